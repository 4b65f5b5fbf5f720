/*
 * Binds a HomeLikeGoodsResponse product for the home page: name, original image, optional brief,
 * and shop and VIP prices, both with a yen prefix. It binds the same entity type as
 * GoodsListAdapter, but through different view ids and from original_img instead of goods_thumb.
 * The loader is looked up once in the constructor, and convert passes to convertHomeLike.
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

public class HomeLikeGoodsAdapter extends BaseQuickAdapter<HomeLikeGoodsResponse.GoodsListsBean, BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    public HomeLikeGoodsAdapter(int layoutResId, @Nullable List<HomeLikeGoodsResponse.GoodsListsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeLikeGoodsResponse.GoodsListsBean item) {
        convertHomeLike(helper,item);
    }

    protected void convertHomeLike(BaseViewHolder helper, HomeLikeGoodsResponse.GoodsListsBean item) {
        if(!TextUtils.isEmpty(item.getGoods_name())){
            helper.setText(R.id.tvHomeLikeName, item.getGoods_name());
        }
        String original_img=item.getOriginal_img();
        ImageView iconHomeLike=helper.getView(R.id.iconHomeLike);
        if(!TextUtils.isEmpty(original_img)){
            imageLoader.loadImage(context, ImageConfigImpl.builder()
                    .c(R.drawable.icon_list_default)
                    .url(original_img)
                    .a(R.drawable.icon_list_default)
                    .imageView(iconHomeLike).build());
        }
        TextView tvHomeLikeBrief=helper.getView(R.id.tvHomeLikeBrief);
        // When there is no brief, the view is INVISIBLE instead of GONE, so the row keeps its
        // layout.
        if(!TextUtils.isEmpty(item.getGoods_brief())){
            helper.setText(R.id.tvHomeLikeBrief, item.getGoods_brief());
            tvHomeLikeBrief.setVisibility(View.VISIBLE);
        }else {
            tvHomeLikeBrief.setVisibility(View.INVISIBLE);
        }
        if(!TextUtils.isEmpty(item.getShop_price())){
            // The shop price gets a yen prefix. For example, "25" shows as "¥25".
            helper.setText(R.id.tvHomeLikePrice, "¥"+ item.getShop_price());
        }
        TextView tvHomeLikeVipPrice=helper.getView(R.id.tvHomeLikeVipPrice);
        if(!TextUtils.isEmpty(item.getVip_price())){
            // The text is set on the TextView directly rather than through the helper, with the
            // same yen prefix as the shop price.
            tvHomeLikeVipPrice.setText("¥"+item.getVip_price());
        }

    }
}
