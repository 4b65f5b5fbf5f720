/*
 * Builds one child per adapter item, skipping items whose view is null, and keeps a single
 * selection by remembering the selected position and view. Each rebuild clears the selection
 * without calling unSelected. A click goes first to the OnTagClickListener, and only then moves
 * the selected state and notifies the adapter's listener.
 */
package com.dalvito.youtamall.mvp.ui.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 标签流式布局：由 TagAdapter 提供标签，单选（点中一个标签时取消上一个），点击回调 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * -1 means nothing is selected; selectedView is null in exactly that case, since both are
     * always set together.
     */
    private int selectedPosition = -1;
    private View selectedView;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        // attach runs before the build so that later setTagDatas calls rebuild this layout; a null
        // adapter throws here.
        adapter.attach(this);
        onDataChanged();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    void onDataChanged() {
        removeAllViews();
        selectedPosition = -1;
        selectedView = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.makeTagView(this, i);
            if (tagView == null) {
                continue;
            }
            // The position is the data index, so it still matches the adapter when null views were
            // skipped, even though it can then differ from the child index.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClicked(v, position);
                }
            });
            addView(tagView);
        }
    }

    /**
     * 先回调 OnTagClickListener，返回 true 表示已处理、不改变选中状态
     */
    private void onTagClicked(View view, int position) {
        if (onTagClickListener != null && onTagClickListener.onTagClick(view, position, this)) {
            return;
        }
        // Tapping the selected tag again does nothing; a tap never clears the selection.
        if (position == selectedPosition) {
            return;
        }
        // The old tag is unselected and reported before the new one is selected, so listeners see
        // unSelected first and then onSelected.
        if (selectedView != null) {
            selectedView.setSelected(false);
            adapter.notifyUnSelected(selectedPosition, selectedView);
        }
        selectedPosition = position;
        selectedView = view;
        view.setSelected(true);
        adapter.notifySelected(position, view);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
