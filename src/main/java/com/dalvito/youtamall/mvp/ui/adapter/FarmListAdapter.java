/*
 * Turns each farm entry into a card with a title, a three-column grid of keyword labels, a nested
 * goods list that does not scroll, and either a cover image or a video player. Every bind creates
 * new FarmNameAdapter and FarmGoodsAdapter instances for the two nested RecyclerViews. The type
 * value picks the media slot: 1 shows the image and any other value shows the player. Tapping a
 * product row opens GoodDetailsActivity with that product's goods_id.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.FarmListResponse;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;

import java.util.List;

public class FarmListAdapter extends BaseQuickAdapter<FarmListResponse.ListBean, BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    /**
     * Replaced on every bind, so it always refers to the nested adapter of the row bound most
     * recently, not to any particular farm.
     */
    private FarmGoodsAdapter goodsAdapter;
    public FarmListAdapter(int layoutResId, @Nullable List<FarmListResponse.ListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();

    }

    @Override
    protected void convert(BaseViewHolder helper, FarmListResponse.ListBean item) {
        convertFarm(helper,item);
    }

    protected void convertFarm(BaseViewHolder helper, FarmListResponse.ListBean item) {
        if(!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tvFarmTitle, item.getTitle());
        }
        List<String> namelists=item.getKeywords();

        RecyclerView rvFarmName=helper.getView(R.id.rvFarmName);
        // Keywords are laid out three per row. For example, five keywords fill two rows: three in
        // the first and two in the second.
        rvFarmName.setLayoutManager(new GridLayoutManager(mContext,3));
        FarmNameAdapter mAdapter=new FarmNameAdapter(R.layout.item_farmname,namelists);
        rvFarmName.setAdapter(mAdapter);

        RecyclerView rvFarmList=helper.getView(R.id.rvFarmList);
              /*设置禁止滑动*/
        rvFarmList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Declared final because the click listener below captures it to find the tapped product's
        // id by position.
        final List<FarmListResponse.ListBean.GoodsListBean> goodsLists=item.getGoods_list();
        goodsAdapter = new FarmGoodsAdapter(R.layout.itemfarmgoods, goodsLists, context);
        rvFarmList.setAdapter(goodsAdapter);

        ImageView imageView=helper.getView(R.id.iconFarmFile);
        JzvdStd videoplayerStandard=helper.getView(R.id.videoplayerFarm);

        String img_url=item.getFile_url();
        // With a URL, the image loader fetches the cover. Without one, any Glide request still
        // attached to this recycled ImageView is cleared first, so an earlier load cannot finish
        // into it, and then the default background is set.
        if (!TextUtils.isEmpty(img_url)){
            imageLoader.loadImage(context, ImageConfigImpl.builder()
                    .c(R.drawable.bg_shop_details_default)
                    .url(img_url)
                    .a(R.drawable.bg_shop_details_default)
                    .imageView(imageView)
                    .build());
        }else {
            Glide.with(context).clear(imageView);
            imageView.setImageResource(R.drawable.bg_shop_details_default);
        }

        // The player is set up only when a video URL exists. Its thumbnail reuses the cover's
        // file_url and is loaded with Glide directly.
        if (!TextUtils.isEmpty(item.getVideo_url())){
            videoplayerStandard.setUp(item.getVideo_url()
                    , "", 1);
            Glide.with(context).load(img_url).apply(new RequestOptions()
                    .placeholder(R.drawable.bg_shop_details_default)).into(videoplayerStandard.thumbImageView);
        }

        // Only type 1 shows the static image. For example, type 2 sets the image to GONE and shows
        // the player.
        if(item.getType()==1){
            imageView.setVisibility(View.VISIBLE);
            videoplayerStandard.setVisibility(View.GONE);
        }else {
            imageView.setVisibility(View.GONE);
            videoplayerStandard.setVisibility(View.VISIBLE);
        }


        // The listener is attached to the adapter created in this same bind, so position indexes
        // into this farm's goodsLists.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {//通用类型Item监听
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(context, GoodDetailsActivity.class);
                intent.putExtra("goods_id", goodsLists.get(position).getGoods_id());
                context.startActivity(intent);
            }
        });
    }
}
