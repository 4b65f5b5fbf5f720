/*
 * Adds no behaviour of its own and only offers the constructor that XML inflation calls.
 */
package com.dalvito.youtamall.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同 DisableScrollViewpager（商品详情页的布局用这个名字）
 */
public class NoScrollViewPager extends DisableScrollViewpager {
    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
