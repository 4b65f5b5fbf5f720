/*
 * Binds search result goods into BaseQuickAdapter rows: convert hands each item to bindGoods,
 * which writes the name, brief, VIP price and shop price and loads the thumbnail through the image
 * loader obtained once in the constructor. Each text is written only when its value is non-empty,
 * so an empty value leaves the recycled view's old text. The brief is the exception: when it is
 * empty, the brief view is hidden.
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
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;

import java.util.List;
import com.jess.arms.utils.ArmsUtils;

public class SearchGoodsAdapter extends BaseQuickAdapter<HomeLikeGoodsResponse.GoodsListsBean, BaseViewHolder> {

    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    /**
     * 搜索结果
     */
    public SearchGoodsAdapter(int layoutResId, @Nullable List<HomeLikeGoodsResponse.GoodsListsBean> data, Context context) {
        super(layoutResId, data);

        this.context = context;
        // The context must lead to the app component; the loader taken from it serves every row.
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLikeGoodsResponse.GoodsListsBean item) {
        bindGoods(helper, item);
    }

    protected void bindGoods(BaseViewHolder helper, HomeLikeGoodsResponse.GoodsListsBean item) {

        //商品名称
        if (!TextUtils.isEmpty(item.getGoods_name())) {
            helper.setText(R.id.tvGoodsListNmae, item.getGoods_name());
        }

        //商品简介
        TextView tvBrief = helper.getView(R.id.tvHomeLikeBrief);
        if (!TextUtils.isEmpty(item.getGoods_brief())) {
            helper.setText(R.id.tvHomeLikeBrief, item.getGoods_brief());

            tvBrief.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the brief's space, so the row layout does not shift
            // when a brief is missing.
            tvBrief.setVisibility(View.INVISIBLE);
        }

        //商品vip价格
        if (!TextUtils.isEmpty(item.getVip_price())) {
            helper.setText(R.id.tvGoodsListVipPrice, item.getVip_price());
        }

        //商品价格
        TextView tv = helper.getView(R.id.tvGoodsListPrice);
        if (!TextUtils.isEmpty(item.getShop_price())) {
            // The shop price gets a ¥ prefix, so 99.00 shows as ¥99.00, while the VIP price above
            // is shown as given.
            helper.setText(R.id.tvGoodsListPrice, "¥" + item.getShop_price());
        }

        //商品图标
        ImageView ivIcon = helper.getView(R.id.ivGoodsList);
        String imgUrl = item.getGoods_thumb();
        if (!TextUtils.isEmpty(imgUrl)) {
            // icon_list_default goes to two builder options; with an empty thumbnail URL no load
            // starts and the image view keeps its earlier picture.
            imageLoader.loadImage(context, ImageConfigImpl.builder().c(R.drawable.icon_list_default).url(imgUrl).a(R.drawable.icon_list_default).imageView(ivIcon).build());
        }
    }
}
