/*
 * Binds the home page's top goods: product image, name, VIP price, and a background image shared
 * by every row. The background URL is adapter state set through setBackgroundUrl and read on every
 * bind. It must therefore be set before rows are bound, or the list must be refreshed afterwards,
 * for the background to appear.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.IndexResponse;

import java.util.List;

public class HomeGoodsHrAdapter extends BaseQuickAdapter<IndexResponse.TopGoodsBean, BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    /**
     * One URL shared by all rows; if it is null or empty, no background is loaded.
     */
    private String backgroundUrl;
    public HomeGoodsHrAdapter(int layoutResId, @Nullable List<IndexResponse.TopGoodsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();

    }

    /**
     * This only stores the URL. Rows already on screen keep their old background until they are
     * bound again.
     */
    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexResponse.TopGoodsBean item) {
        convertHomeGoodsHr(helper,item);
    }

    protected void convertHomeGoodsHr(BaseViewHolder helper, IndexResponse.TopGoodsBean item) {
        ImageView iconHomeGoodsHR=helper.getView(R.id.iconHomeGoodsHR);
        String original_img=item.getOriginal_img();
        if(!TextUtils.isEmpty(original_img)){
            imageLoader.loadImage(context, ImageConfigImpl.builder()
                    .c(R.drawable.icon_list_default)
                    .url(original_img)
                    .a(R.drawable.icon_list_default)
                    .imageView(iconHomeGoodsHR).build());
        }
        if(!TextUtils.isEmpty(item.getGoods_name())){
            helper.setText(R.id.tvHomeGoodsHRName, item.getGoods_name());
        }
        if(!TextUtils.isEmpty(item.getVip_price())){
            // The VIP price is shown exactly as received, with no currency prefix.
            helper.setText(R.id.tvHomeGoodsHRVipPrice, item.getVip_price());
        }
        ImageView iconHomeGoodsHRBg=helper.getView(R.id.iconHomeGoodsHRBg);
        // Each row loads the same background URL into its own view. For example, ten bound rows
        // start ten requests for that one URL.
        if(!TextUtils.isEmpty(backgroundUrl)){
            imageLoader.loadImage(context, ImageConfigImpl.builder()
                    .c(R.drawable.icon_list_default)
                    .url(backgroundUrl)
                    .a(R.drawable.icon_list_default)
                    .imageView(iconHomeGoodsHRBg).build());
                 }

    }
}
