/*
 * Binds one product of a farm listing into a row: a thumbnail fetched through the app component's
 * image loader, the product name, an optional brief line, and two prices that each start with a
 * yen sign. The constructor looks up the image loader once, and each bind goes through convert
 * into convertGoods. FarmListAdapter creates one instance per farm card and gives it that farm's
 * goods list.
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
import com.dalvito.youtamall.mvp.model.entity.FarmListResponse;

import java.util.List;

public class FarmGoodsAdapter extends BaseQuickAdapter<FarmListResponse.ListBean.GoodsListBean, BaseViewHolder> {

    /**
     * Used for image requests and to find the AppComponent; it must be a context from which
     * ArmsUtils can obtain that component.
     */
    private Context context;
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    public FarmGoodsAdapter(int layoutResId, @Nullable List<FarmListResponse.ListBean.GoodsListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // The component is looked up once here, so every later bind reuses the same loader instead
        // of looking it up again for each row.
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();

    }

    @Override
    protected void convert(BaseViewHolder helper, FarmListResponse.ListBean.GoodsListBean item) {
        convertGoods(helper,item);
    }

    protected void convertGoods(BaseViewHolder helper, FarmListResponse.ListBean.GoodsListBean item) {
        String img_url=item.getGoods_thumb();
        ImageView imageView=helper.getView(R.id.iconFarmGoodsOne);
        // An empty or null thumbnail URL skips the request, so no image load is started for that
        // row.
        if(!TextUtils.isEmpty(img_url)){
            imageLoader.loadImage(context, ImageConfigImpl.builder()
                    .c(R.drawable.icon_list_default)
                    .url(img_url)
                    .a(R.drawable.icon_list_default)
                    .imageView(imageView).build());
        }
        if(!TextUtils.isEmpty(item.getGoods_name())){
            helper.setText(R.id.tvFarmGoodsTitleOne, item.getGoods_name());
        }
        TextView tvFarmGoodsMsOne=helper.getView(R.id.tvFarmGoodsMsOne);
        if(!TextUtils.isEmpty(item.getGoods_brief())){
            // The brief is switched between VISIBLE and INVISIBLE rather than GONE, so the row
            // keeps the same height whether or not a brief exists.
            tvFarmGoodsMsOne.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvFarmGoodsMsOne, item.getGoods_brief());
        }else{
            tvFarmGoodsMsOne.setVisibility(View.INVISIBLE);
        }
        // Whether the VIP price is written depends on the goods name being non-empty. For example,
        // name "Apple" with VIP price 9.9 gives "¥9.9", while an empty name sets the text to "".
        if(!TextUtils.isEmpty(item.getGoods_name())){
            helper.setText(R.id.tvFarmGoodsVipPriceOne, "¥"+item.getGoods_vip_price());
        }else{
            helper.setText(R.id.tvFarmGoodsVipPriceOne, "");
        }
        TextView tvFarmGoodsPriceOne=helper.getView(R.id.tvFarmGoodsPriceOne);
        // The same name-based check decides whether the shop price is shown with its yen prefix or
        // set to an empty string.
        if(!TextUtils.isEmpty(item.getGoods_name())){
            tvFarmGoodsPriceOne.setText("¥"+item.getShop_price());
        }else{
            tvFarmGoodsPriceOne.setText("");
        }
    }
}
