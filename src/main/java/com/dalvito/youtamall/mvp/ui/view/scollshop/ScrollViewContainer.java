/*
 * Pages are stacked vertically and switched by scrolling this container itself, so getScrollY is 0
 * on the upper page and the container height on the lower one. dispatchTouchEvent sees every
 * gesture before the children do. Once a pull past a page edge starts, it cancels the child's
 * gesture, drags the container instead, and snaps on release. onTop, dragging and lastY carry the
 * gesture state from one event to the next.
 */
package com.dalvito.youtamall.mvp.ui.view.scollshop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * 上下两页的容器（“上拉查看详情”）：第一个子 view 是上页，第二个是下页，每页占满容器。
 * 上页滚到底后继续上拉、或下页在顶部时继续下拉，松手超过容器高度的 1/5 即切换页面，
 * 否则回到原页；切换后回调 OntoYou（true = 现在显示上页，false = 现在显示下页）。
 * 只有一个子 view 时就是普通的单页容器。
 */
public class ScrollViewContainer extends RelativeLayout {
    private OntoYou ontoYou;
    /**
     * True while the upper page is showing; it is re-read from the scroll offset on every
     * ACTION_DOWN.
     */
    private boolean onTop = true;
    private boolean dragging;
    private float lastY;

    public ScrollViewContainer(Context context) {
        super(context);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOntoYou(OntoYou ontoYou) {
        this.ontoYou = ontoYou;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are used whatever the mode, and every child is measured to exactly the
        // container's size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int pageWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int pageHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(pageWidthSpec, pageHeightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Each child is placed one container height below the previous one, so the second page
        // starts at y = height.
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            page.layout(0, top, page.getMeasuredWidth(), top + page.getMeasuredHeight());
            top += page.getMeasuredHeight();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getChildCount() < 2) {
            return super.dispatchTouchEvent(ev);
        }
        int pageHeight = getHeight();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A page may also have been switched by scrollTo (the header tabs).
                onTop = getScrollY() < pageHeight;
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE: {
                // dy is measured from the previous event, not from DOWN, and is negative when the
                // finger moves up.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                if (!dragging) {
                    // canScrollVertically(1) returning false means the upper page is at its
                    // bottom; canScrollVertically(-1) returning false means the lower page is at
                    // its top.
                    boolean pullUp = onTop && dy < 0 && !getChildAt(0).canScrollVertically(1);
                    boolean pullDown = !onTop && dy > 0 && !getChildAt(1).canScrollVertically(-1);
                    if (pullUp || pullDown) {
                        dragging = true;
                        // The child already saw DOWN and earlier MOVEs; a CANCEL copy ends its
                        // gesture. Later MOVEs no longer reach it because this branch returns
                        // true.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (dragging) {
                    // Moving the finger up by 10 px raises scrollY by 10; the clamp to
                    // 0..pageHeight keeps the drag from going past either page.
                    int y = Math.max(0, Math.min(pageHeight, getScrollY() - (int) dy));
                    scrollTo(0, y);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean wasOnTop = onTop;
                    if (onTop) {
                        // The switch threshold is a fifth of the height, measured from the
                        // starting page. With a height of 1000, a release at scrollY 250 from the
                        // top page is at least 200, so the lower page shows; a release at 850 from
                        // the lower page is at least 800, so it stays.
                        onTop = getScrollY() < pageHeight / 5;
                    } else {
                        onTop = getScrollY() < pageHeight - pageHeight / 5;
                    }
                    // The snap is instant; scrollTo does not animate.
                    scrollTo(0, onTop ? 0 : pageHeight);
                    if (onTop != wasOnTop && ontoYou != null) {
                        ontoYou.ontoYou(onTop);
                    }
                    // The UP is consumed here, so the cancelled child never receives it.
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OntoYou {
        void ontoYou(boolean onTop);
    }
}
