/*
 * Binds a farm product into a small tile with its original image and name, using the app
 * component's image loader, which is looked up once in the constructor. convert passes to
 * convertHomeFarmGoods, and each field is set only when it is non-empty.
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

public class HomeFarmGoodsAdapter extends BaseQuickAdapter<IndexResponse.FarmBean.GoodsListBean, BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    public HomeFarmGoodsAdapter(int layoutResId, @Nullable List<IndexResponse.FarmBean.GoodsListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();

    }

    @Override
    protected void convert(BaseViewHolder helper, IndexResponse.FarmBean.GoodsListBean item) {
        convertHomeFarmGoods(helper,item);
    }

    protected void convertHomeFarmGoods(BaseViewHolder helper, IndexResponse.FarmBean.GoodsListBean item) {
        ImageView ivHomeGoods=helper.getView(R.id.ivHomeGoods);
        String original_img=item.getOriginal_img();
        // original_img is loaded only when present. The drawable given to the builder here is
        // icon_logo rather than the list default used by the other goods adapters.
        if(!TextUtils.isEmpty(original_img)){
            imageLoader.loadImage(context, ImageConfigImpl.builder()
                    .c(R.drawable.icon_logo)
                    .url(original_img)
                    .imageView(ivHomeGoods).build());
             }
        // The name is written only when non-empty; otherwise the TextView keeps its previous text.
        if(!TextUtils.isEmpty(item.getGoods_name())){
            helper.setText(R.id.tvHomeGoodsName, item.getGoods_name());
        }
    }
}
