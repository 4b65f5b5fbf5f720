/*
 * Shows one product's detail page: a banner of gallery images, name, brief, prices, a preview of
 * the first buyer comment, a voucher row and an HTML description in a WebView, laid out as a
 * scrolling goods and comment page above a second details page inside a two-page container.
 * initData wires the tab and scroll listeners, reads the goods id from the intent and asks the
 * presenter for the goods detail and the vouchers. The presenter's results come back through the
 * View2 callbacks, which fill the views and open popups. Three header tabs are recoloured by
 * switchTab, driven by both the container's page switch and the inner scroll position. Cart,
 * voucher, spec and buy actions send users with no stored private key to login; otherwise the spec
 * popup collects a count and selected attributes, and buyAction, set before the popup opens,
 * decides what its confirm button does.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.LogUtils;
import com.dalvito.youtamall.component.ShopDetailsComponent;
import com.dalvito.youtamall.di.factory.ShopDetailsModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.GoodsDetailContract;
import com.dalvito.youtamall.mvp.model.entity.AddShopCartResponse;
import com.dalvito.youtamall.mvp.model.entity.GetCouponResponse;
import com.dalvito.youtamall.mvp.model.entity.GetVoucherResponse;
import com.dalvito.youtamall.mvp.model.entity.GoodDetailsBean;
import com.dalvito.youtamall.mvp.model.entity.GoodDetailsResponse;
import com.dalvito.youtamall.mvp.model.entity.GoodsAttrBean;
import com.dalvito.youtamall.mvp.model.entity.ShopDetailsBean;
import com.dalvito.youtamall.mvp.presenter.ShopDetailsPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.ShopVoucherAdapter;
import com.dalvito.youtamall.mvp.ui.adapter.VoucherAdapter;
import com.dalvito.youtamall.mvp.ui.fragment.GoodsInfoFragment;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.view.GlideImageLoader;
import com.dalvito.youtamall.mvp.ui.view.scollshop.GradationScrollView;
import com.dalvito.youtamall.mvp.ui.view.scollshop.ScrollViewContainer;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import static com.jess.arms.utils.Preconditions.checkNotNull;
import com.jess.arms.utils.ArmsUtils;

/**
 * Serves as both the click listener for the ButterKnife-bound header, cart and buy views and the
 * View2 contract, so the presenter's results are handled on this activity.
 */
@Deprecated
public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements View.OnClickListener, GoodsDetailContract.View2 {

    /**
     * Chooses the spec popup's confirm action: 0 (spec row) only writes the chosen count into the
     * summary line, 1 (add to cart) calls addToCart, and 2 (buy now) calls addToCart and then, in
     * showAddCartResult, opens FirmOrderActivity. It is set before showSpecPopup and read at click
     * time.
     */
    private int buyAction;

    /**
     * Intent extra key for the integer goods id; initData reads it with a default of 0, so a
     * missing extra requests goods 0.
     */
    public static final String GOODS_ID="goods_id";
    /**
     * Rebuilt on each showSpecPopup call. showAddCartResult dismisses it without a null check,
     * which relies on addToCart being called only from this popup's confirm button.
     */
    private PopupWindow specPopup;
    /**
     * Assigned only by showShopDetails. The comment, phone and spec handlers read it; while it or
     * its details is null they do nothing, except the phone handler, which shows a toast.
     */
    private ShopDetailsBean shopDetails;
    /**
     * Taken from the intent in initData and passed to the detail, voucher and cart requests and to
     * CommentActivity under "goods_id".
     */
    private int goodsId;
    /**
     * These spec views are looked up again in a fresh inflation on every showSpecPopup call, so
     * they always refer to the most recently opened popup.
     */
    private RecyclerView specRecycler;
    private TextView specMinus, specPlus, specCount;
    private ImageView specImage;
    private TextView specName;
    private TextView specPrice;
    private Button specConfirmButton;
    /**
     * Created lazily by the first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;
    /**
     * The inner goods and comment scroller; its Y offset drives switchTab through the listener set
     * in initData.
     */
    @BindView(R.id.gradationScroll)
    GradationScrollView gradationScroll;
    /**
     * Rebuilt by each showVoucherPopup call; showCoupon dismisses it if it is still showing before
     * requesting vouchers again.
     */
    private PopupWindow voucherPopup;
    private RecyclerView voucherRecycler;
    /**
     * Comma-separated attribute ids sent to addToCart. The confirm button resets it to empty, then
     * collectSelectedAttrs appends to it; for example, selected ids 12 and 34 give "12,34", and no
     * selection leaves "".
     */
    String attrIds;

    /**
     * Builds the Dagger component from the app component and a module holding this view, then
     * injects this activity; mPresenter, which initData uses, comes from this injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        ShopDetailsComponent
                .builder()
                .appComponent((AppComponent) appComponent)
                .shopDetailsModule(new ShopDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_shop_details;
    }
    /**
     * Builds an intent carrying the goods id under GOODS_ID, starts GoodDetailsActivity from the
     * given context and returns nothing.
     */
    public static void start2(Context mContext, int goodID ) {
        Intent intent = new Intent(mContext, GoodDetailsActivity.class);
        intent.putExtra(GOODS_ID,goodID);
        mContext.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initToolbar("商品详情",toolbar,toolbar_img_bank,toolbar_txt_title);
        gradationScroll = (GradationScrollView) findViewById(R.id.gradationScroll);
        // The container reports which of its two pages is showing: true highlights tab 1 (comment)
        // and false highlights tab 2 (details).
        container.setOntoYou(new ScrollViewContainer.OntoYou() {
            @Override
            public void ontoYou(boolean onto) {
                if (onto){
                    switchTab(1);
                }else{
                    switchTab(2);
                }
            }
        });
        // The WebView settings must be in place before showShopDetails or showGoodDetail loads
        // description HTML, so this runs before the data requests below.
        initWebView();
        // Measured once here. The scroll listener reads these offsets to map scroll positions to
        // sections.
        scrollOffsets[0]=measureHeight(shop_linear_shop);
        // Both heights come from measureHeight's UNSPECIFIED specs and are taken before
        // fetchGoodsDetail is called, so they reflect the views' wrap-content size before goods
        // data fills them.
        scrollOffsets[1]=measureHeight(shop_linear_comment);
        //bar上的按钮重叠到头部
        gradationScroll.setScrollViewListener(new GradationScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (y >= scrollOffsets[0] + scrollOffsets[1]) {
                    switchTab(2);
                } else if (y >= scrollOffsets[0]/3) {
                    switchTab(1);
                } else {
                    switchTab(0);
                }
            }
        });
        // Defaults to 0 when the extra is absent.
        goodsId = getIntent().getIntExtra(GOODS_ID,0);
        // The two requests go out together. Passing true marks the voucher query as automatic, so
        // showVoucher only updates the voucher row and does not open the popup.
        mPresenter.fetchGoodsDetail(goodsId);
        mPresenter.requestVoucher(goodsId, true);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    //返回键
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    //导航文字
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    /**
     * ButterKnife routes these ids here. shop_linear_comment is given its own listener in
     * showShopDetails and showGoodDetail once comments exist; setOnClickListener replaces the
     * routing set here for that view.
     */
    @OnClick({
            R.id.shop_De_linear_custom,
             R.id.shop_details_linearCart, R.id.shop_de_relative_voucher,
            R.id.shop_de_text_details, R.id.shop_de_text_comment, R.id.shop_de_text_shop,
            R.id.shop_linear_comment, R.id.shop_de_relative_spec,R.id.shop_De_btn_addCart, R.id.shop_de_btn_buyNow})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the full comment list only when detail data has loaded and its comment count
            // is non-zero.
            case R.id.shop_linear_comment: {
                if (null != shopDetails && null != shopDetails.details) {
                    if (shopDetails.details.comment_count != 0) {
                        Intent intent = new Intent(this, CommentActivity.class);
                        intent.putExtra("goods_id",goodsId);
                        launchActivity(intent);
                    }
                }
                break;
            }
            // An empty stored private key counts as logged out; the same check guards the voucher,
            // spec, add-to-cart and buy-now taps.
            case R.id.shop_details_linearCart: {
                if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
                    launchActivity(new Intent(this, LoginPasswordActivity.class));
                } else {
                    launchActivity(new Intent(this, GoodCartActivity.class));
                }
                break;
            }
            case R.id.shop_De_linear_custom:
                // Uses the dial action, which opens the dialer with the shop's number filled in
                // but does not place the call. With no number, a toast says the service phone is
                // currently unavailable.
                if (shopDetails != null && shopDetails.details != null && !TextUtils.isEmpty(shopDetails.details.tel)) {
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + shopDetails.details.tel));
                    phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(phoneIntent);
                } else {
                    Toast.makeText(ShopDetailsActivity.this,"暂时无法获取客服电话",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.shop_de_relative_voucher:
                if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
                    launchActivity(new Intent(this, LoginPasswordActivity.class));
                } else {
                    // Passing false marks the query as user-triggered, so showVoucher opens the
                    // voucher popup with the result.
                    mPresenter.requestVoucher(goodsId, false);
                }
                break;
            //评论
            case R.id.shop_de_text_comment:
                // Shows the container's first page, scrolled to the top of the comment block.
                container.scrollTo(0,0);
                gradationScroll.scrollTo(0,shop_linear_comment.getTop());
                break;
            //详情
            case R.id.shop_de_text_details:
                // The details WebView is the container's second page, one page height down.
                container.scrollTo(0,container.getHeight());
                break;
            //商品
            case R.id.shop_de_text_shop:
                // Returns the container to its first page and the inner scroller to its top, where
                // the scroll mapping gives the goods tab.
                container.scrollTo(0,0);
                gradationScroll.scrollTo(0,0);
                break;
            //选择规约
            case R.id.shop_de_relative_spec:
                if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
                    launchActivity(new Intent(this, LoginPasswordActivity.class));
                } else {
                    // Opening from the spec row means confirm only records the count and does not
                    // touch the cart.
                    buyAction = 0;
                    showSpecPopup();
                }
                break;
            case R.id.shop_De_btn_addCart:
                if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
                    launchActivity(new Intent(this, LoginPasswordActivity.class));
                } else {
                    buyAction = 1;
                    showSpecPopup();
                }
                break;
            case R.id.shop_de_btn_buyNow:
                if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
                    launchActivity(new Intent(this, LoginPasswordActivity.class));
                } else {
                    buyAction = 2;
                    showSpecPopup();
                }
                break;
        }
    }

    //    bar上的重叠按钮
    private void switchTab(int index){
        // Highlights one of the three header texts in the accent colour and greys the other two.
        // Any index other than 1 or 2, including 0, falls to default and highlights the goods tab.
        switch (index){
            default:
                shop_de_text_shop.setTextColor(getResources().getColor(R.color.color_FF5000));
                shop_de_text_comment.setTextColor(getResources().getColor(R.color.color_363636));
                shop_de_text_details.setTextColor(getResources().getColor(R.color.color_363636));
                break;
            case 1:
                shop_de_text_comment.setTextColor(getResources().getColor(R.color.color_FF5000));
                shop_de_text_shop.setTextColor(getResources().getColor(R.color.color_363636));
                shop_de_text_details.setTextColor(getResources().getColor(R.color.color_363636));
                break;
            case 2:
                shop_de_text_details.setTextColor(getResources().getColor(R.color.color_FF5000));
                shop_de_text_comment.setTextColor(getResources().getColor(R.color.color_363636));
                shop_de_text_shop.setTextColor(getResources().getColor(R.color.color_363636));
                break;
        }
    }

    /**
     * @param sectionOffsets must be increasing order
     * @return index of the section containing yPosition, otherwise the last index
     */
    private int findSectionIndex(int yPosition, ArrayList<Integer> sectionOffsets) {
        // Tests each half-open range [offset i, offset i+1). A position below the first offset or
        // past the last one reaches the final index and returns it. For example, with [0, 500,
        // 900], y=600 gives 1, while y=1000 and y=-5 both give 2. An empty list returns 0.
        int index = 0;
        for (int i = 0; i < sectionOffsets.size(); i ++) {
            // The last-index check comes before the range test, so get(i + 1) is never read past
            // the end of the list.
            if (i == sectionOffsets.size() - 1) {
                index = i;
                break;
            }

            if (yPosition >= sectionOffsets.get(i) && yPosition < sectionOffsets.get(i + 1)) {
                    index = i;
                    break;
            }
        }
        return index;
    }

    public int measureHeight (View child){
            // UNSPECIFIED in both directions lets the view report the size it wants with no parent
            // limit. The call overwrites the view's measured size until the next layout pass
            // measures it again.
            child.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            LogUtils.d(TAG,"getMeasureHeight "+ child.getMeasuredHeight());
            return  child.getMeasuredHeight();
    }

    @BindView(R.id.shop_WebView)
    WebView shop_WebView;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.evaluate_linearLayout)
    LinearLayout evaluate_linearLayout;
    @BindView(R.id.shop_de_text_voucherName)
    TextView shop_de_text_voucherName;
    @BindView(R.id.shop_de_text_voucher)
    TextView shop_de_text_voucher;
    @BindView(R.id.shop_de_img_commentHead)
    ImageView shop_de_img_commentHead;
    @BindView(R.id.shop_de_text_commentName)
    TextView shop_de_text_commentName;
    @BindView(R.id.shop_de_text_commentTime)
    TextView shop_de_text_commentTime;
    @BindView(R.id.shop_de_text_commentContent)
    TextView shop_de_text_commentContent;
    @BindView(R.id.shop_de_relative_commentContent)
    RelativeLayout shop_de_relative_commentContent;
    @BindView(R.id.shop_de_text_buyerComment)
    TextView shop_de_text_buyerComment;
    @BindView(R.id.shop_linear_comment)
    LinearLayout shop_linear_comment;
    @BindView(R.id.shop_linear_shop)
    LinearLayout shop_linear_shop;
    /**
     * Market price, written with a currency sign by the detail callbacks.
     */
    @BindView(R.id.shop_de_text_oldMoney)
    TextView shop_de_text_oldMoney;
    @BindView(R.id.shop_de_text_newMoney)
    TextView shop_de_text_newMoney;
    /**
     * Spec summary line, written by the confirm button when buyAction is 0. It is a different view
     * from shop_De_text_content below, which holds the goods brief.
     */
    @BindView(R.id.shop_de_text_content)
    TextView shop_de_text_content;
    @BindView(R.id.shop_De_text_content)
    TextView shop_De_text_content;
    @BindView(R.id.shop_De_text_name)
    TextView shop_De_text_name;
    @BindView(R.id.shop_de_text_shop)
    TextView shop_de_text_shop;
    //评论
    @BindView(R.id.shop_de_text_comment)
    TextView shop_de_text_comment;
    //详情
    @BindView(R.id.shop_de_text_details)
    TextView shop_de_text_details;
    @BindView(R.id.shop_de_relative_spec)
    RelativeLayout shop_de_relative_spec;
    @BindView(R.id.shop_de_relative_voucher)
    RelativeLayout shop_de_relative_voucher;
    /**
     * Divider shown and hidden together with the voucher row in showVoucher.
     */
    @BindView(R.id.shop_de_relative_voucherView)
    View shop_de_relative_voucherView;
    @BindView(R.id.shop_de_banner)
    Banner shop_de_banner;
    @BindView(R.id.sv_container)
    ScrollViewContainer container;
    //[0] 商品区高度, [1] 评论区高度, [2] 详情WebView的测量值
    private int[] scrollOffsets = new int[3];


    //处理webiview
    private void initWebView() {
        // With a plain WebViewClient set, links followed in the description load inside this
        // WebView instead of being handed to a browser.
        shop_WebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = shop_WebView.getSettings();
        // Mixed content mode exists only from API 21. Allowing it lets an https page load http
        // resources such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Lets scripts inside the description HTML run.
        webSettings.setJavaScriptEnabled(true);
        // Wide viewport and overview mode make the WebView honour the device-width viewport tag
        // that wrapHtml adds; all zoom controls are turned off.
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webSettings.setLoadWithOverviewMode(true);
    }

    //页面加载完成后计算高度
    private class MeasuringWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Both specs are UNSPECIFIED with size 0, so measure lets the WebView take its full
            // content size once the page has finished loading.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED);
            scrollOffsets[2]= heightSpec;
            view.measure(widthSpec, heightSpec);
        }
    }

    /**
     * Image URLs for the banner. Both detail callbacks append to this list and then hand it to the
     * banner.
     */
    private List<String> bannerImages = new ArrayList<>();
    @Override
    public void showShopDetails(ShopDetailsBean shopDetailsBean) {
        // Stored even when null, so a null result also keeps the spec popup from opening and the
        // comment tap from navigating.
        shopDetails=shopDetailsBean;
        LogUtils.i(TAG, "updateGoodDetails shopDetailsBean:" + (shopDetailsBean != null ? shopDetailsBean.details : null));
        if (shopDetailsBean != null && shopDetailsBean.details != null) {
            final GoodDetailsBean details = shopDetailsBean.details;
            final List<ShopDetailsBean.GoodsGalleryBean> goods_gallery = shopDetailsBean.goods_gallery;
            // Uses each gallery image's original URL. With no gallery, the main image is added
            // instead, so the banner always gets at least one entry.
            if (goods_gallery != null && goods_gallery.size() > 0) {
                for (int i = 0; i < goods_gallery.size(); i++) {
                    bannerImages.add(goods_gallery.get(i).img_original);
                }
            } else {
                bannerImages.add(details.original_img);
            }

            shop_de_banner.setImages(bannerImages).setImageLoader(new GlideImageLoader()).start();
            shop_de_banner.updateBannerStyle(2);

            shop_De_text_name.setText(details.goods_name);

            shop_De_text_content.setText(details.goods_brief);

            shop_de_text_newMoney.setText("¥" + details.shop_price);
            setTextValue(shop_de_text_oldMoney, "¥" + details.market_price);
            final List<GoodDetailsBean.GoodsComment> comments = details.goods_comment;
            // With a count of 0 or less, the label keeps whatever text the layout gave it.
            if (details.comment_count > 0) {
                shop_de_text_buyerComment.setText("买家评论 " + details.comment_count);
            }
            // Only the first comment is previewed. The listener set here replaces the ButterKnife
            // one for this view and opens CommentActivity without the comment_count check that
            // onClick makes.
            if (comments != null && comments.size() > 0) {
                shop_linear_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (comments != null) {
                            Intent intent = new Intent(ShopDetailsActivity.this, CommentActivity.class);
                            intent.putExtra("goods_id",goodsId);
                            launchActivity(intent);
                        }
                    }
                });
                final GoodDetailsBean.GoodsComment goodsComment = comments.get(0);
                if (goodsComment != null) {
                    shop_de_relative_commentContent.setVisibility(View.VISIBLE);
                    shop_de_text_commentName.setText(goodsComment.user_name);
                    shop_de_text_commentTime.setText(goodsComment.add_time);
                    shop_de_text_commentContent.setText(goodsComment.content);
                    Glide.with(this).load(goodsComment.user_headimg).into(shop_de_img_commentHead);
                    // The comment's rank picks how many stars are lit; see showEvaluateStars.
                    showEvaluateStars(goodsComment.comment_rank);

                }
            } else {
                shop_de_relative_commentContent.setVisibility(View.GONE);
            }
            // An empty description leaves the WebView unchanged.
            if (!TextUtils.isEmpty(details.goods_desc)) {
                // The base URL is null, so relative links in the description have nothing to
                // resolve against. wrapHtml adds the viewport and image-width rules.
                shop_WebView.loadDataWithBaseURL(null, wrapHtml(details.goods_desc), "text/html", "utf-8", null);
            }
        }
    }

    private void showEvaluateStars(int commentRank) {
        ImageView evaluate_img_1 = (ImageView) findViewById(R.id.evaluate_img_1);
        ImageView evaluate_img_2 = (ImageView) findViewById(R.id.evaluate_img_2);
        ImageView evaluate_img_3 = (ImageView) findViewById(R.id.evaluate_img_3);
        ImageView evaluate_img_4 = (ImageView) findViewById(R.id.evaluate_img_4);
        ImageView evaluate_img_5 = (ImageView) findViewById(R.id.evaluate_img_5);
        // For a rank r from 1 to 5, stars 1 through r get the selected icon and the rest get the
        // empty icon; for example, 3 gives three selected and two empty. Zero, negative values and
        // values above 5 leave all five empty.
        switch (commentRank) {
            case 1: {
                evaluate_img_1.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_2.setImageResource(R.drawable.icon_evaluate_no);
                evaluate_img_3.setImageResource(R.drawable.icon_evaluate_no);
                evaluate_img_4.setImageResource(R.drawable.icon_evaluate_no);
                evaluate_img_5.setImageResource(R.drawable.icon_evaluate_no);
                break;
            }
            case 2: {
                evaluate_img_1.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_2.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_3.setImageResource(R.drawable.icon_evaluate_no);
                evaluate_img_4.setImageResource(R.drawable.icon_evaluate_no);
                evaluate_img_5.setImageResource(R.drawable.icon_evaluate_no);
                break;
            }
            case 3: {
                evaluate_img_1.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_2.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_3.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_4.setImageResource(R.drawable.icon_evaluate_no);
                evaluate_img_5.setImageResource(R.drawable.icon_evaluate_no);
                break;
            }
            case 4: {
                evaluate_img_1.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_2.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_3.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_4.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_5.setImageResource(R.drawable.icon_evaluate_no);
                break;
            }
            case 5: {
                evaluate_img_1.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_2.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_3.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_4.setImageResource(R.drawable.icon_evaluate_select);
                evaluate_img_5.setImageResource(R.drawable.icon_evaluate_select);
                break;
            }
            default: {
                evaluate_img_1.setImageResource(R.drawable.icon_evaluate_no);
                evaluate_img_2.setImageResource(R.drawable.icon_evaluate_no);
                evaluate_img_3.setImageResource(R.drawable.icon_evaluate_no);
                evaluate_img_4.setImageResource(R.drawable.icon_evaluate_no);
                evaluate_img_5.setImageResource(R.drawable.icon_evaluate_no);
                break;
            }
        }
    }

    @Override
    public void showVoucher(GetVoucherResponse response, boolean autoQuery) {
        // A null response hides both the voucher row and its divider. Any non-null response shows
        // them, even one with an empty list.
        if (response == null) {
            shop_de_relative_voucher.setVisibility(View.GONE);
            shop_de_relative_voucherView.setVisibility(View.GONE);
        } else {
            shop_de_relative_voucher.setVisibility(View.VISIBLE);
            shop_de_relative_voucherView.setVisibility(View.VISIBLE);
            // Only user-triggered queries (autoQuery false) open the popup; the automatic query
            // from initData just fills the row.
            if (!autoQuery) {
                showVoucherPopup(response);
            }

            // The row label becomes the first voucher's description. If the list is null or empty,
            // or its first entry is null, the label keeps its previous text.
            if (response.getList() != null
                    && response.getList().size() > 0 && response.getList().get(0) != null) {
                shop_de_text_voucherName.setText(response.getList().get(0).getDescription());
            }
        }
    }

    @Override
    public void showAddCartResult(AddShopCartResponse response) {
        if (response != null) {
            // Only buyAction 2 continues to FirmOrderActivity, passing the returned cart record id
            // as rec_id_str; for 1, adding to the cart is the whole result.
            switch (buyAction) {
                case 2: {
                    Intent intent = new Intent(this, FirmOrderActivity.class);
                    intent.putExtra("rec_id_str", response.rec_id);
                    launchActivity(intent);
                    break;
                }
            }
        }
        // The popup is closed whether or not the response is null.
        specPopup.dismiss();
    }

    @Override
    public void showCoupon(GetCouponResponse response) {
        // After a coupon is claimed, the open voucher popup is closed and vouchers are requested
        // again with autoQuery false, so a new popup opens with the updated list.
        if (voucherPopup != null && voucherPopup.isShowing()) {
            voucherPopup.dismiss();
        }
        mPresenter.requestVoucher(goodsId, false);
    }

    public void receiveVoucher(GetVoucherResponse.ListBean voucher) {
        // Asks the presenter to claim the given voucher by its id; voucher must be non-null.
        mPresenter.requestCoupon(voucher.getId());
    }

    @Override
    public void showLoading() {
        // Only one dialog is created and it is reused by later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message instead of showing a toast.
        checkNotNull(message);
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // The instance handlers route their navigation through here, except the dialer intent,
        // which calls startActivity directly.
        checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showGoodDetail(GoodDetailsResponse result) {
        // Fills the same views as showShopDetails, but from a GoodDetailsResponse. It does not set
        // shopDetails or the star rank, and it adds a banner click that shows the tapped position
        // in a snackbar.
        if (result != null) {
            final GoodDetailsResponse.GoodsDetailBean goodsDetail = result.goods_detail;
            final List<GoodDetailsResponse.GoodsGalleryBean> goods_gallery = result.goods_gallery;
            if (goods_gallery != null && goods_gallery.size() > 0) {
                for (int i = 0; i < goods_gallery.size(); i++) {
                    bannerImages.add(goods_gallery.get(i).img_original);
                }
            } else {
                bannerImages.add(goodsDetail.original_img);
            }
            shop_de_banner.setImages(bannerImages).setImageLoader(new GlideImageLoader()).start();
            shop_de_banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    ArmsUtils.snackbarText(position + "");
                }
            });
            shop_De_text_name.setText(goodsDetail.goods_name);
            shop_De_text_content.setText(goodsDetail.goods_brief);
            shop_de_text_newMoney.setText("¥" + goodsDetail.shop_price);
            setTextValue(shop_de_text_oldMoney, "¥" + goodsDetail.market_price);
            final List<GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean> comments = goodsDetail.goods_comment;
            if (goodsDetail.comment_count > 0) {
                shop_de_text_buyerComment.setText("买家评论 " + goodsDetail.comment_count);
            }
            // As in showShopDetails, only the first comment is previewed, and the listener set
            // here replaces the ButterKnife click for this view.
            if (comments != null && comments.size() > 0) {
                shop_linear_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (comments != null) {
                            Intent intent = new Intent(ShopDetailsActivity.this, CommentActivity.class);
                            intent.putExtra("goods_id", goodsId);
                            launchActivity(intent);
                        }
                    }
                });
                final GoodDetailsResponse.GoodsDetailBean.GoodsCommentBean goodsComment = comments.get(0);
                if (goodsComment != null) {
                    shop_de_relative_commentContent.setVisibility(View.VISIBLE);
                    shop_de_text_commentName.setText(goodsComment.user_name);
                    shop_de_text_commentTime.setText(goodsComment.add_time);
                    shop_de_text_commentContent.setText(goodsComment.content);
                    Glide.with(this).load(goodsComment.user_headimg).into(shop_de_img_commentHead);
                }
            } else {
                shop_de_relative_commentContent.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(goodsDetail.goods_desc)) {
                shop_WebView.loadDataWithBaseURL(null, wrapHtml(goodsDetail.goods_desc), "text/html", "utf-8", null);
            }
        }
    }




    private void showVoucherPopup(GetVoucherResponse result) {
        // Inflated anew on each call; voucherPopup and voucherRecycler are reassigned to the new
        // instance.
        final View localView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_voucher,null);
        voucherPopup = new PopupWindow(localView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Setting a background drawable is what lets outside touches and the back key dismiss the
        // popup on older platform versions.
        voucherPopup.setBackgroundDrawable(new BitmapDrawable());
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dims the activity window to 60% opacity while the popup shows; the dismiss listener sets
        // alpha back to 1.0.
        params.alpha = 0.6f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        voucherPopup.setFocusable(true);
        voucherPopup.setOutsideTouchable(true);
        voucherPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                voucherPopup.dismiss();
                params.alpha = 1.0f;
                getWindow().setAttributes(params);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        });
        final ImageView iv_cancel = (ImageView) localView.findViewById(R.id.iv_cancel);
        voucherRecycler = (RecyclerView) localView.findViewById(R.id.voucher_recyclerView);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                voucherPopup.dismiss();
            }
        });
        // With a null list, the recycler gets no adapter and stays empty.
        if (result.getList() != null) {
            ArmsUtils.configRecyclerView(voucherRecycler, new LinearLayoutManager(this));
            VoucherAdapter voucherAdapter = new VoucherAdapter(result.getList());
            voucherRecycler.setAdapter(voucherAdapter);
        }
        // Shown full width at the bottom of the root layout, with its height set by its content.
        voucherPopup.showAtLocation(main, Gravity.BOTTOM, 0, 0);
    }
    public void changeCount(TextView countView, int step, int goodsNum) {
        // Reads the current count from the view's text, so the text must be a plain integer or
        // valueOf throws NumberFormatException.
        Integer count = Integer.valueOf(countView.getText().toString().trim());
        // A decrease is allowed only while the count is above 1, so with step -1 the floor is 1.
        // An increase is allowed only while count + step stays within goodsNum. For example, with
        // stock 5, 5 stays 5 on plus, 1 stays 1 on minus, and 3 becomes 4 on plus.
        if (step < 0) {
            if (count > 1) {
                Integer temp = count + step;
                countView.setText(temp + "");
            }
        } else if (count + step <= goodsNum) {
            Integer temp = count + step;
            countView.setText(temp + "");
        }
    }
    public void showSpecPopup() {
        // Does nothing until showShopDetails has stored a result whose details are non-null.
        if (shopDetails != null && shopDetails.details != null) {
            final View localView = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popu_spec_layout, null);
            final ImageView iv_cancel = (ImageView) localView.findViewById(R.id.iv_cancel);
            specImage = (ImageView) localView.findViewById(R.id.pou_spec_img_shopImage);
            specName = (TextView) localView.findViewById(R.id.pou_spec_text_name);
            specPrice = (TextView) localView.findViewById(R.id.popu_spec_text_money);
            specRecycler = (RecyclerView) localView.findViewById(R.id.popu_spec_recyclerView);
            final LinearLayout specLinear = (LinearLayout) localView.findViewById(R.id.popu_spec_linear_spec);
            specMinus = (TextView) localView.findViewById(R.id.popu_spec_text_jian);
            specPlus = (TextView) localView.findViewById(R.id.popu_spec_text_add);
            specConfirmButton = (Button) localView.findViewById(R.id.popu_spec_btn);
            specCount = (TextView) localView.findViewById(R.id.popu_spec_text_count);
            // The stock is read once when the popup opens; the plus button cannot go past it.
            final int goodsNum = shopDetails.details.goods_number;
            specPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCount(specCount, 1, goodsNum);
                }
            });
            specMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCount(specCount, -1, goodsNum);
                }
            });
            // Passing true for focusable lets the popup take key events, so the back key closes
            // it.
            specPopup = new PopupWindow(localView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    specPopup.dismiss();
                }
            });
            specConfirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cleared on every confirm so that ids from an earlier confirm are not
                    // appended again.
                    attrIds = "";
                    final String goodsCount = specCount.getText().toString().trim();
                    final GoodsAttrBean spec =  shopDetails.details.godos_attr;
                    if (null != spec && null != spec.guige && spec.guige.size() >
                            0) {
                        // collectSelectedAttrs fills attrIds and its boolean result is not
                        // checked, so a set with no selections sends an empty attrIds.
                        collectSelectedAttrs(spec.guige);
                    }
                    switch (buyAction) {
                        case 1:
                        case 2: {
                            // Both cart actions send the count text as shown in the popup;
                            // showAddCartResult later tells them apart by buyAction.
                            mPresenter.addToCart(goodsId, attrIds, goodsCount);
                            break;
                        }
                        case 0:
                        default: {
                            // The default "1" is kept only if reading the text throws. The chosen
                            // count is written to the summary line as "selected n".
                            String count = "1";
                            try {
                                count = specCount.getText().toString().trim();
                            } catch (Exception e) {

                            }
                            shop_de_text_content.setText("已选\t" + count + "个");
                            specPopup.dismiss();
                            break;
                        }
                    }
                }
            });

            specPopup.setBackgroundDrawable(new BitmapDrawable());
            // Same dimming as the voucher popup: 60% opacity while it shows, restored to 1.0 on
            // dismiss.
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 0.6f;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            specPopup.setFocusable(true);
            specPopup.setOutsideTouchable(true);
            specPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    specPopup.dismiss();
                    params.alpha = 1.0f;
                    getWindow().setAttributes(params);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            });

            specName.setText(shopDetails.details.goods_name);
            // shop_price is set directly as text. The adapter below also receives specPrice and
            // this base price.
            specPrice.setText(shopDetails.details.shop_price);
            Glide.with(this).load(shopDetails.details.goods_thumb).apply(new RequestOptions().placeholder(R.drawable.bg_shop_details_default)).into(specImage);
            final GoodsAttrBean spec = shopDetails.details.godos_attr;
            //设置选择规约的RecycleView
            if (null != spec && null != spec.guige && spec.guige.size() > 0) {
                // Picks of an earlier popup are cleared, as this one starts with none shown.
                GoodsInfoFragment.resetAttrSelection(spec.guige);
                ArmsUtils.configRecyclerView(specRecycler, new LinearLayoutManager(this));
                // The adapter gets the same guige list that the confirm button later scans for
                // isSelect, so selections have to be recorded on those objects to reach attrIds.
                ShopVoucherAdapter shopVoucherAdapter = new ShopVoucherAdapter(spec.guige, this, specPrice, shopDetails.details.shop_price);
                specRecycler.setAdapter(shopVoucherAdapter);
                specRecycler.setVisibility(View.VISIBLE);
            } else {
                specRecycler.setVisibility(View.GONE);
            }

            // Shown full width at the bottom of the root layout.
            specPopup.showAtLocation(main, Gravity.BOTTOM, 0, 0);

        }
    }

    /**
     * Appends the goods_attr_id of every selected option, one per group, comma-joined. Null groups
     * and null entries are skipped, and false means nothing was selected.
     */
    private boolean collectSelectedAttrs(List<List<GoodsAttrBean.GoodsAttrLei>> guige) {

        // Starts false and becomes true at the first selected entry found.
        boolean ret = false;
        if (null != guige && (guige.size() > 0)) {
            for (int i = 0; i < guige.size(); i++) {
                List<GoodsAttrBean.GoodsAttrLei> goodsAttrLeis = guige.get(i);
                if (goodsAttrLeis != null) {
                    for (int j = 0; j < goodsAttrLeis.size(); j++) {
                        GoodsAttrBean.GoodsAttrLei goodsAttrLei = goodsAttrLeis.get(j);
                        if (goodsAttrLei != null) {
                            if (goodsAttrLei.isSelect) {
                                // A comma is added only between ids. Every selected entry is
                                // appended, so groups [[3 selected, 4], [7 selected]] give "3,7",
                                // and two selections within one group both appear. This relies on
                                // the caller having reset attrIds to empty first.
                                if (TextUtils.isEmpty(attrIds)) {
                                    attrIds = attrIds + goodsAttrLei.goods_attr_id;
                                } else {
                                    attrIds = attrIds + "," + goodsAttrLei.goods_attr_id;
                                }
                                ret = true;
                            }
                        }
                    }
                }
            }
        }
        return ret;
    }

    /**
     * First-selected scan of attr_id, for the GoodDetailsResponse attribute
     * type. Returns true once an id has been appended.
     */
    private boolean addNonEmptyGroupBeans(List<GoodDetailsResponse.GoodsDetailBean.GodosAttrBean.GoodsBean> godosAttrBean, boolean result1) {
        // A null list returns false without touching attrIds.
        if (godosAttrBean != null) {
            for (int k = 0; k < godosAttrBean.size(); k++) {
                GoodDetailsResponse.GoodsDetailBean.GodosAttrBean.GoodsBean goodsBean = godosAttrBean.get(k);
                if (goodsBean != null && goodsBean.isSelect) {
                    if (attrIds.indexOf(",") == -1) {
                        attrIds = attrIds + goodsBean.attr_id;
                    } else {
                        attrIds = attrIds + "," + goodsBean.attr_id;
                    }
                    // Stops at the first selected bean, so each call adds at most one id.
                    return true;
                }
            }
        }
        return false;
    }

    private void addNonEmptyGroup(List<List<GoodDetailsResponse.GoodsDetailBean.GodosAttrBean.GoodsBean>> listGroup, List<GoodDetailsResponse.GoodsDetailBean.GodosAttrBean.GoodsBean> godosAttrBean) {
        // Only non-null, non-empty lists are added, so listGroup never gains a null or empty
        // group.
        if (godosAttrBean != null && godosAttrBean.size() > 0) {
           listGroup.add(godosAttrBean);
        }
    }

    private String wrapHtml(String content) {
        // Wraps the fragment in a page with a device-width, non-zoomable viewport and a style that
        // caps images at 100% of the container width with auto height, so wide images shrink to
        // fit the screen instead of overflowing.
        return "<html><head><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head><body>" + content + "</body></html>";

    }
    private void setTextValue(TextView tv, String value) {
        tv.setText(value);
    }
}
