/*
 * Binds home-page farm cards with a cover image, title, keyword string and video player, showing
 * either the image or the player depending on type. The image loader is looked up once in the
 * constructor, and convert passes to convertHomeFarm. Here keywords arrive as a single string set
 * on one TextView, and there is no nested list or click handling.
 */
package com.dalvito.youtamall.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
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
import com.dalvito.youtamall.mvp.model.entity.IndexResponse;

import java.util.List;

public class HomeFarmAdapter extends BaseQuickAdapter<IndexResponse.FarmBean, BaseViewHolder> {

    private Context context;
    private ImageLoader imageLoader;
    private AppComponent appComponent;
    public HomeFarmAdapter(int layoutResId, @Nullable List<IndexResponse.FarmBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();

    }

    @Override
    protected void convert(BaseViewHolder helper, IndexResponse.FarmBean item) {
        convertHomeFarm(helper,item);
    }

    protected void convertHomeFarm(BaseViewHolder helper, IndexResponse.FarmBean item) {
        ImageView iconHomeFarm=helper.getView(R.id.iconHomeFarm);
        // The cover is requested only when file_url is non-empty.
        if(!TextUtils.isEmpty(item.getFile_url())){
            imageLoader.loadImage(context, ImageConfigImpl.builder()
                    .c(R.drawable.bg_shop_details_default)
                    .url(item.getFile_url())
                    .a(R.drawable.bg_shop_details_default)
                    .imageView(iconHomeFarm).build());
        }
        if (!TextUtils.isEmpty(item.getTitle())){
            helper.setText(R.id.tvHomeFarmTitle, item.getTitle());
        }
        if (!TextUtils.isEmpty(item.getKeywords())){
            helper.setText(R.id.tvHomeFarmKeywords, item.getKeywords());
        }
        JzvdStd video_Home=helper.getView(R.id.video_Home);
        String video_url=item.getVideo_url();
        // The player is set up only with a video URL. Its thumbnail is the same file_url, loaded
        // with Glide, so one cover image serves both media modes.
        if (!TextUtils.isEmpty(video_url)){
            video_Home.setUp(item.getVideo_url()
                    , "", 1);
            Glide.with(context).load(item.getFile_url()).apply(new RequestOptions()
                    .placeholder(R.drawable.bg_shop_details_default)).into(video_Home.thumbImageView);
        }

        // Type 1 shows the image and hides the player. Any other value, such as 0 or 2, does the
        // reverse. GONE takes the hidden view out of the layout.
        if(item.getType()==1){
            video_Home.setVisibility(View.GONE);
            iconHomeFarm.setVisibility(View.VISIBLE);
        }else {
            iconHomeFarm.setVisibility(View.GONE);
            video_Home.setVisibility(View.VISIBLE);
        }
    }
}
