/*
 * Shows a start-up advertisement image in a dialog and, when the image is tapped, sends the user
 * to the destination described by the response's AppStartBean. showAdvert must run before any
 * click, because it stores the bean in appStart and installs the click listener. onClick then
 * branches on link type and banner link id: it opens a web page, starts an activity through
 * launchIntent, or asks the hosting MainActivity to switch tabs through jumpToTab. The themed
 * constructor prepares the context, image loader and content view that showAdvert relies on.
 */
package com.dalvito.youtamall.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.ui.activity.GoodsListActivity;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.activity.ShopDetailsActivity;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;
import com.dalvito.youtamall.mvp.ui.view.DisableScrollViewpager;
import com.dalvito.youtamall.mvp.ui.view.IFragmentJump;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

public class AdvertDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;
    private ImageView adImage;
    AppStartResponse.AppStartBean appStart;

    public AdvertDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Gets the app component from the context to reach its shared image loader. It inflates the
     * content view here so showAdvert can find ivAdvertPic, and it stops outside touches from
     * dismissing the dialog.
     */
    public AdvertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        appComponent = ArmsUtils.obtainAppComponentFromContext(context);
        imageLoader = appComponent.imageLoader();
        setContentView(R.layout.activity_activity_dialog);
        setCanceledOnTouchOutside(false);//用户点击是否可以取消dialog
    }

    /**
     * Dismisses a visible instance first. It then returns without change if the response is null
     * or its ad_code, used as the image URL, is empty, which leaves any earlier appStart in place.
     * It does not call show itself.
     */
    public void showAdvert(AppStartResponse response) {
        if (isShowing()) {
            dismiss();
        }
        if (response == null) {
            return;
        }
        AppStartResponse.AppStartBean startBean = response.getApp_start();
        if (TextUtils.isEmpty(startBean.getAd_code())) {
            return;
        }
        appStart = startBean;
        adImage = findViewById(R.id.ivAdvertPic);
        // The image is sized from the screen width. On a 1080-pixel-wide display it becomes 864
        // wide (80 percent) and 1296 tall (864 times 1.5), a 2:3 width-to-height shape.
        int width = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams imageParams = adImage.getLayoutParams();
        imageParams.width = (int) (width * 0.80);
        imageParams.height = (int) (width * 0.80 * 1.5);
        adImage.setLayoutParams(imageParams);
        // icon_list_default is passed through both builder options around the URL.
        imageLoader.loadImage(context, ImageConfigImpl.builder().c(R.drawable.icon_list_default).url(startBean.getAd_code())
                .a(R.drawable.icon_list_default).imageView(adImage).build());
        // The listener is attached only after appStart is set, because onClick reads it.
        adImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Link type 1 opens link_url in a web view titled with ad_name. Any other type dispatches
        // on banner_link_id, and ids not listed below do nothing.
        if (v.getId() == R.id.ivAdvertPic) {
            if (appStart.getLink_type() == 1) {
                openWebPage(appStart.getLink_url(), appStart.getAd_name());
            } else {
                switch (appStart.getBanner_link_id()) {
                    case 1: // 商品详情页
                        Intent shopIntent = new Intent(context, ShopDetailsActivity.class);
                        // key_value must be a numeric string here, since Integer.parseInt throws
                        // NumberFormatException otherwise.
                        shopIntent.putExtra("goods_id", Integer.parseInt(appStart.getKey_value()));
                        launchIntent(shopIntent);
                        break;
                    case 2: // 分类页
                        Intent goodListIntent = new Intent(context, GoodsListActivity.class);
                        // key_name decides which extras GoodsListActivity receives: cat_id sends a
                        // parsed integer, tag_name sends the raw value as the title, and coupon_id
                        // sends the value as a string. Any other key_name launches the list with
                        // no extras.
                        if (appStart.getKey_name().equals("cat_id")) {
                            goodListIntent.putExtra("title_app", "商品列表");//title_app
                            goodListIntent.putExtra("cat_id", Integer.parseInt(appStart.getKey_value()));// categoryId
                        } else if (appStart.getKey_name().equals("tag_name")) {
                            goodListIntent.putExtra("title", appStart.getKey_value());
                        } else if (appStart.getKey_name().equals("coupon_id")) {
                            goodListIntent.putExtra("coupon_id", appStart.getKey_value());
                            goodListIntent.putExtra("title_app", "商品列表");//title_app
                        }
                        launchIntent(goodListIntent);
                        break;
                    // Ids 4, 6 and 10 switch to MainActivity tabs 2, 1 and 4. Only id 6 passes
                    // key_value, so only that tab is refreshed before switching.
                    case 4:
                        jumpToTab("", 2);
                        break;
                    case 6:
                        jumpToTab(appStart.getKey_value(), 1);
                        break;
                    case 10:
                        jumpToTab("", 4);
                        break;
                }
            }
        }
    }

    /**
     * 打开网页
     */
    public void openWebPage(String webUrl, String title) {
        // Passes the url and title as extras to WebViewActivity and starts it through
        // launchIntent.
        Intent loginIntent = new Intent(context, WebViewActivity.class);
        loginIntent.putExtra("url", webUrl);
        loginIntent.putExtra("title", title);
        launchIntent(loginIntent);
    }

    /**
     * tab跳转
     */
    public void jumpToTab(final String value, final int tabIndex) {
        // The context is cast to MainActivity, so this works only when the dialog was built with
        // that activity; any other context throws ClassCastException. The jump is registered as a
        // callback and then fired by notifyFragmentJump. Inside the callback, a non-empty value
        // makes refreshFarmFragment run before switchTab.
        final MainActivity mainActivity = (MainActivity) context;
        mainActivity.setFragmentJump(new IFragmentJump() {
            @Override
            public void setFragmentJump(DisableScrollViewpager viewPager) {
                if (!TextUtils.isEmpty(value)) {
                    mainActivity.refreshFarmFragment(tabIndex, value);
                }
                mainActivity.switchTab(tabIndex);
            }
        });
        mainActivity.notifyFragmentJump();
    }

    public void launchIntent(Intent intent) {
        // Fails fast on a null intent before handing it to ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
