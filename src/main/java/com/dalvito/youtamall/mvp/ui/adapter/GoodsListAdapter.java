/*
 * Binds a HomeLikeGoodsResponse product into a list row: name, optional brief, VIP price exactly
 * as received, shop price with a yen prefix, and a thumbnail fetched through the app component's
 * image loader. The constructor looks up the loader once, and convert passes each item to
 * convertGoodsList. Every field is guarded by an emptiness check, and only the brief view ever
 * changes visibility.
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
import com.jess.arms.utils.ArmsUtils;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;

import java.util.List;

public class GoodsListAdapter extends BaseQuickAdapter<HomeLikeGoodsResponse.GoodsListsBean, BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    public GoodsListAdapter(int layoutResId, @Nullable List<HomeLikeGoodsResponse.GoodsListsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLikeGoodsResponse.GoodsListsBean item) {
        convertGoodsList(helper,item);
    }

    protected void convertGoodsList(BaseViewHolder helper, HomeLikeGoodsResponse.GoodsListsBean item) {
        if(!TextUtils.isEmpty(item.getGoods_name())){
            helper.setText(R.id.tvGoodsListNmae, item.getGoods_name());
        }
        TextView tvHomeLikeBrief=helper.getView(R.id.tvHomeLikeBrief);
        // When there is no brief, the view is made INVISIBLE, so its space in the row stays
        // reserved.
        if (!TextUtils.isEmpty(item.getGoods_brief())){
            helper.setText(R.id.tvHomeLikeBrief, item.getGoods_brief());
            tvHomeLikeBrief.setVisibility(View.VISIBLE);
        }else {
            tvHomeLikeBrief.setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(item.getVip_price())){
            // The VIP price gets no currency sign, unlike the shop price. For example, VIP "9.90"
            // shows as "9.90", while shop price "12" shows as "¥12".
            helper.setText(R.id.tvGoodsListVipPrice, item.getVip_price());
        }
        TextView tvGoodsListPrice=helper.getView(R.id.tvGoodsListPrice);
        if (!TextUtils.isEmpty(item.getShop_price())){
            helper.setText(R.id.tvGoodsListPrice, "¥"+ item.getShop_price());
        }
        ImageView ivGoodsList=helper.getView(R.id.ivGoodsList);
        String goods_thumb=item.getGoods_thumb();
        // The thumbnail is requested only when goods_thumb is non-empty.
        if(!TextUtils.isEmpty(goods_thumb)){
            imageLoader.loadImage(context, ImageConfigImpl.builder()
                    .c(R.drawable.icon_list_default)
                    .url(goods_thumb)
                    .a(R.drawable.icon_list_default)
                    .imageView(ivGoodsList).build());
        }
    }
}
