/*
 * Shows the comments of a goods detail as list rows: b gives the comment_list_item layout for any
 * view type, and a wraps each inflated view in a CommentHolder.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.a.j;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.GoodDetailsResponse;
import com.dalvito.youtamall.mvp.ui.holder.CommentHolder;

import java.util.List;

public class CommentAdapter extends j<GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean> {

    public CommentAdapter(List<GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean> infos) {
        // The comment list is passed straight to the superclass.
        super(infos);
    }

    @Override
    public int b(int viewType) {
        return R.layout.comment_list_item;
    }

    @Override
    public BaseHolder<GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean> a(View v, int viewType) {
        return new CommentHolder(v);
    }
}
