/*
 * Both touch hooks check one flag before delegating to ViewPager.
 */
package com.dalvito.youtamall.mvp.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁止手势翻页的 ViewPager（setCurrentItem 仍可切换页面）
 */
public class DisableScrollViewpager extends ViewPager {
    private boolean noScroll = false;

    public DisableScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param noScroll true 时不响应滑动
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With noScroll set, super is not called and false is returned, so the pager never
        // intercepts and child views still get their touches.
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false here also declines the gesture, so it is not consumed as a swipe.
        return !noScroll && super.onTouchEvent(ev);
    }
}
