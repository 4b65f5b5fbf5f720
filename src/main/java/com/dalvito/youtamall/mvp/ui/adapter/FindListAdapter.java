/*
 * Binds the articles of a discovery feed, picking one of two layouts from each item's item type: 1
 * is an article with a side image and 2 is a video article. Both layouts show the title, view
 * count, like count and comment count. In both, tapping the root LinearLayout opens
 * WebViewActivity with the article URL and a fixed title. BaseMultiItemQuickAdapter reads the type
 * from the entity, so the type-to-layout mapping has to be registered in the constructor before
 * any item is bound.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.ArmsUtils;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.ArticlebestResponse;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;

import java.util.List;

public class FindListAdapter extends BaseMultiItemQuickAdapter<ArticlebestResponse.DataBean.ListBean, BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    public FindListAdapter(List<ArticlebestResponse.DataBean.ListBean> data, Context context) {
        super(data);
        this.context = context;
        //一定要加addItemType，否则下面加入的多种item布局将不会被显示
        addItemType(1, R.layout.itemoptimization);
        // Only types 1 and 2 are mapped, and each maps to its own layout resource.
        addItemType(2, R.layout.itemfindvideo);
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticlebestResponse.DataBean.ListBean item) {
        convertFind(helper,item);
    }


    /**
     * item is final because both click listeners below capture it.
     */
    protected void convertFind(BaseViewHolder helper, final ArticlebestResponse.DataBean.ListBean item) {
        String img_url=item.getFile_url();

        // This switch uses the same type value that chose the layout, so each case touches only
        // view ids from its own layout. A type with no case binds nothing.
        switch (item.getItemType()) {
            case 1:
                //这里是对第一种item布局的视图数据的处理
                helper.setText(R.id.tvFindItemTitle, item.getTitle());
                // The count is joined to the suffix text. For example, a click_count of 120 gives
                // "120" followed by that suffix.
                helper.setText(R.id.tvFindItemBrowse, item.getClick_count()+"人浏览量");
                // Joining with "" makes a String whatever type the count has, so the text form of
                // setText is the one called.
                helper.setText(R.id.tvFindItemThumbs, ""+item.getLikenum());
                helper.setText(R.id.tvFindItemEvaluate, ""+item.getComments());
                ImageView iconFindRight=helper.getView(R.id.iconFindRight);
                // The side image is requested only when file_url is non-empty.
                if(!TextUtils.isEmpty(img_url)){
                    imageLoader.loadImage(context, ImageConfigImpl.builder()
                            .c(R.drawable.icon_list_default)
                            .url(img_url)
                            .a(R.drawable.icon_list_default)
                            .b(false)
                            .imageView(iconFindRight).build());
                }
                LinearLayout ll_findlist=helper.getView(R.id.ll_findlist);
                // Each bind sets a new listener, so a recycled row always opens the article of the
                // item currently bound to it.
                ll_findlist.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       Intent intent=new Intent(context,WebViewActivity.class);
                                       intent.putExtra("url",item.getArticle_url());
                                       intent.putExtra("title","发现详情");
                                       context.startActivity(intent);
                                   }
                               });
                break;
            case 2:
                //这里是对第二种item布局的视图数据的处理
                helper.setText(R.id.tvFindItemVideoTitle, item.getTitle());
                helper.setText(R.id.tvFindItemVideoBrowse, item.getClick_count()+"人浏览量");
                helper.setText(R.id.tvFindItemVideoThumbs, ""+item.getLikenum());
                helper.setText(R.id.tvFindItemVideoEvaluate, ""+item.getComments());

                JzvdStd videoplayerStandard=helper.getView(R.id.itemFindVideo);
                // The player is set up only when a video URL exists. Its thumbnail is the
                // article's file_url, loaded with Glide directly.
                if (!TextUtils.isEmpty(item.getVideo_url())){
                    videoplayerStandard.setUp(item.getVideo_url()
                            , "", 1);
                    Glide.with(context).load(img_url).apply(new RequestOptions()
                            .placeholder(R.drawable.bg_shop_details_default)).into(videoplayerStandard.thumbImageView);
                }
                LinearLayout ll_findVideo=helper.getView(R.id.ll_findVideo);
                // Set again on every bind for the same reason as the article layout: a recycled
                // row must open its current item's URL.
                ll_findVideo.setOnClickListener(new View.OnClickListener() {
                                   @Override
                                   public void onClick(View v) {
                                       Intent intent=new Intent(context,WebViewActivity.class);
                                       intent.putExtra("url",item.getArticle_url());
                                       intent.putExtra("title","发现详情");
                                       context.startActivity(intent);
                                   }
                               });

                break;
        }
    }
}
