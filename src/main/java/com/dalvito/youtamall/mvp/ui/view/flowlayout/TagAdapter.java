/*
 * Holds the tag data list and an optional selection listener, and builds one view per item when
 * TagFlowLayout asks. The layout registers itself through attach when it is given the adapter.
 * After that, setTagDatas makes it rebuild every tag. The notify methods pass selection changes
 * from the layout on to the listener.
 */
package com.dalvito.youtamall.mvp.ui.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * TagFlowLayout 的数据适配器：getView 为每条数据生成标签 view（返回 null 的不显示）
 */
public abstract class TagAdapter<T> {
    /**
     * May be null, in which case getCount reports zero and no tags are built.
     */
    private List<T> tagDatas;
    private OnSelectListener onSelectListener;
    private TagFlowLayout tagFlowLayout;

    public TagAdapter(List<T> datas) {
        this.tagDatas = datas;
    }

    /**
     * 替换数据并刷新所在的 TagFlowLayout
     */
    public void setTagDatas(List<T> datas) {
        this.tagDatas = datas;
        // Before attach there is no layout to refresh; setAdapter builds the tags from whatever
        // list is set by then.
        if (tagFlowLayout != null) {
            tagFlowLayout.onDataChanged();
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    void attach(TagFlowLayout layout) {
        this.tagFlowLayout = layout;
    }

    int getCount() {
        return tagDatas == null ? 0 : tagDatas.size();
    }

    View makeTagView(FlowLayout parent, int position) {
        // The list is indexed directly, so position must stay below getCount.
        return getView(parent, position, tagDatas.get(position));
    }

    void notifySelected(int position, View view) {
        if (onSelectListener != null) {
            onSelectListener.onSelected(position, view);
        }
    }

    void notifyUnSelected(int position, View view) {
        if (onSelectListener != null) {
            onSelectListener.unSelected(position, view);
        }
    }

    public interface OnSelectListener {
        void onSelected(int position, View view);

        void unSelected(int position, View view);
    }
}
