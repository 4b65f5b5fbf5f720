/*
 * Forwards every scroll-offset change, in pixels, to one optional listener. It runs after
 * ScrollView's own handling and passes the view itself, so one listener can tell several views
 * apart.
 */
package com.dalvito.youtamall.mvp.ui.view.scollshop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 回调滚动位置变化的 ScrollView（用于标题栏渐变、tab 联动）
 */
public class GradationScrollView extends ScrollView {
    private ScrollViewListener scrollViewListener;

    public GradationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // onScrollChanged runs whenever the offset changes, whether by touch, fling or scrollTo,
        // so the listener sees programmatic scrolls as well as user scrolls.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
