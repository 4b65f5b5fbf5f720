/*
 * A ViewFlipper that cycles through caller-supplied views every three seconds. Each new view
 * slides in from below while the old one slides out the top. setViews replaces all children and
 * wraps each child's click so that the registered listener receives the child's index. The
 * listener field is read at click time, so it may be set before or after setViews.
 */
package com.dalvito.youtamall.mvp.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * 头条滚动：上下轮播 setViews 传入的 view，点击时回调该 view 的位置
 */
public class UPMarqueeView extends ViewFlipper {
    /**
     * Both values are in milliseconds; the 500 ms slide fits well inside the 3000 ms interval.
     */
    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * The offsets are fractions of the view's own height: 1f starts one full height below and -1f
     * ends one height above. X never moves.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * 替换轮播内容，多于一条时开始轮播
     */
    public void setViews(final List<View> views) {
        // Flipping stops before the children are swapped. A null list leaves the flipper empty and
        // stopped.
        stopFlipping();
        removeAllViews();
        if (views == null) {
            return;
        }
        for (int i = 0; i < views.size(); i++) {
            // The index and view are copied into finals so each anonymous listener captures its
            // own pair rather than the loop variable.
            final int position = i;
            final View view = views.get(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, view);
                    }
                }
            });
            addView(view);
        }
        // With zero or one view the flipper stays stopped.
        if (views.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
