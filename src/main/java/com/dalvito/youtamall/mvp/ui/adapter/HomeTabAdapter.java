/*
 * Renders the home screen's top category tabs with BaseQuickAdapter: convert hands each row to
 * updateTabView, which writes the category name and styles the tab by its position. Only the tab
 * at layout position 0 shows its underline and the color_01D95C text; every other tab gets
 * color_535252 with the underline gone, so the styling depends on position alone and not on any
 * selection state.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.IndexResponse;

import java.util.List;

public class HomeTabAdapter extends BaseQuickAdapter<IndexResponse.TopCatBean, BaseViewHolder> {

    private Context context;

    public HomeTabAdapter(int layoutResId, @Nullable List<IndexResponse.TopCatBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexResponse.TopCatBean item) {
        //顶部标签
        updateTabView(helper, item);
    }

    protected void updateTabView(BaseViewHolder helper, IndexResponse.TopCatBean item) {
        // An empty name leaves whatever text the recycled view held before.
        if(!TextUtils.isEmpty(item.getCat_name())) {
            helper.setText(R.id.tabName, item.getCat_name());
        }

        ImageView tabLine = helper.getView(R.id.tabLine);
        TextView tabName = helper.getView(R.id.tabName);
        // Both branches set visibility and colour because a recycled view may carry the other
        // branch's styling.
        if(helper.getLayoutPosition() == 0) {
            tabLine.setVisibility(View.VISIBLE);
            tabName.setTextColor(context.getResources().getColor(R.color.color_01D95C));
        } else {
            tabName.setTextColor(context.getResources().getColor(R.color.color_535252));
            tabLine.setVisibility(View.GONE);
        }
    }
}
