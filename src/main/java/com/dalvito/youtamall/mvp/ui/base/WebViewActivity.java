/*
 * Shows a web page in a WebView and lets that page drive native screens and payments. initWebView
 * reads the url and title extras, configures the WebView, and loads the URL with a privatekey
 * header and query parameters from UserSession. It also exposes JsBridge to scripts as "yt". The
 * page's Active call can open goods, login or search screens, share, or ask the presenter for
 * WeChat or Alipay order data. showWxPay and showAlipay then start the SDK on a worker thread and
 * remember orderId. Alipay results return via handler and Integer EventBus events reach
 * getEventBus; both can make the presenter confirm orderId, answered in showResult.
 */
package com.dalvito.youtamall.mvp.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.component.DaggerBaseWebViewActivityComponent;
import com.dalvito.youtamall.di.factory.BaseWebViewModule;
import com.dalvito.youtamall.app.utils.LogUtils;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.PaymentContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.InteractiveResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayWxResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.PayZfbResponse;
import com.dalvito.youtamall.mvp.model.entity.pay.ZfbResultBean;
import com.dalvito.youtamall.mvp.presenter.BaseWebViewActivityPresenter;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodsListActivity;
import com.dalvito.youtamall.mvp.ui.activity.LoginActivity;
import com.dalvito.youtamall.mvp.ui.activity.PaymentSuccessfulActivity;
import com.dalvito.youtamall.mvp.ui.helper.DeviceUtil;
import com.dalvito.youtamall.mvp.ui.helper.ShareHelper;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WebViewActivity extends BaseActivity<BaseWebViewActivityPresenter> implements View.OnClickListener, PaymentContract.View2 {


    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    public static String URL_KEY = "webView_url";
    private String url;
    private String title;
    String pendingUrl;
    String pendingTitle;
    private String bodyHtml;
    private static final int PAY_RESULT_WHAT = 1;
    private Gson gson;
    String reservedText1 = "";
    String reservedText2 = "";
    String reservedText3 = "";
    String reservedText4 = "";
    /**
     * This is the order of the payment in progress. It is set by showWxPay or showAlipay and read
     * when a result arrives through handler or getEventBus, so only one payment is tracked at a
     * time.
     */
    String orderId = "";
    /**
     * Holds the raw UserSession private key, or "0" when none is stored; it is appended to the
     * page URL as a query parameter.
     */
    private String privateKey;
    /**
     * Kept as a field because the runnable in payWithWeixin uses it on another thread.
     */
    private IWXAPI wxApi;

    /**
     * Created with the activity on the main thread, so it runs there and receives the result map
     * posted from PayWithAlipay's worker thread. Only "9000" triggers a server check of orderId;
     * "6001" and "6002" toast, and other statuses are ignored. Returning false lets the Handler's
     * own handleMessage run as well.
     */
    private Handler handler = new Handler(msg -> {
        if (msg.what == PAY_RESULT_WHAT) {
            // msg.obj is the Map returned by PayTask.payV2; the cast is unchecked.
            ZfbResultBean payResult = new ZfbResultBean((Map<String, String>) msg.obj, true);
            payResult.getResult();//同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            switch (resultStatus) {
                case "9000":    //支付成功
                    mPresenter.queryPayResult(UserSession.getPrivateKey(), UserSession.getToken(), orderId);
                    break;
                case "6001"://取消支付
                    ToastUtils.show("取消支付");
                    break;
                case "6002"://网络连接出错
                    ToastUtils.show("网络连接出错");
                    break;
            }
        }
        return false;
    });
    /**
     * Extra HTTP headers, filled in initWebView and sent with the initial loadUrl only.
     */
    HashMap<String, String> headers = new HashMap<String, String>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with BaseWebViewModule holding this activity as the view, then
        // injects mPresenter.
        DaggerBaseWebViewActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .baseWebViewModule(new BaseWebViewModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBar(this, false, false);
        // The returned layout must contain every view bound by the @BindView fields above.
        return R.layout.activity_base_web_view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registration is needed for getEventBus to receive Integer events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initWebView();

    }


    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }


    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    //初始化界面
    private void initWebView() {
        adjustStatusBar();
        //用Gson 解析str
        gson = new Gson();
        //获取bodyHtml
        bodyHtml = getIntent().getStringExtra("bodyHTML");


        // Both extras may be null. An empty title keeps the layout's default text, and an empty
        // url skips the query parameters below.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(title)) {
            toolbar_txt_title.setText(title);
        }
        toolbar_img_bank.setOnClickListener(this);

        //设置不支持缩放
        WebSettings webSettings = webView.getSettings();
        // Several settings below are set more than once. Each later call replaces the earlier
        // value, so the last one is in effect: zoom ends enabled, cache mode ends LOAD_NO_CACHE,
        // and the layout algorithm ends NARROW_COLUMNS.
        webSettings.setSupportZoom(false);

        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.supportMultipleWindows();
        webView.requestFocusFromTouch();
        //用于显示操作
        //支持js
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //android 5.0
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Mixed-content mode exists only from API 21. Compatibility mode lets an HTTPS page load
        // some HTTP resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取本地文件，默认值 false
        webSettings.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript读取全部资源(包括文件,http,https)，默认值 false
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //开启JavaScript支持
        webSettings.setJavaScriptEnabled(true);
        // 支持缩放
        webSettings.setSupportZoom(true);

        //访问文件         .setAllowFileAccess()
        webSettings.setAllowFileAccess(true);
        //支持缩放         .setSupportZoom()
        webSettings.setSupportZoom(true);
        //启用内置缩放装置 .setBuiltInZoomControls()
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //优先使用缓存     .setCacheMode()
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDatabaseEnabled(true);
        //不缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("utf-8");
        ///优先加载，如果是低于2.3的机子，可能不兼容
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        //页面100%自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //WebView在安卓3.0以前默认使用软件加速，3.0以后为提高性能启动了硬件加速。
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        }
        //启动浏览器支持插件    PluginState
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webView.setWebChromeClient(new WebChromeClient());

        // This replaces the software layer set above; the last setLayerType call wins, so the
        // WebView ends up hardware-layered.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        if (!TextUtils.isEmpty(UserSession.getPrivateKey())) {
            // The header value Base64-encodes the private key bytes without line wraps, prefixes
            // the literal "YTSC", then Base64-encodes that whole string again. For example, key
            // "abc" gives "YTSCYWJj" before the outer encoding.
            String key = "YTSC" + Base64.encodeToString(UserSession.getPrivateKey().getBytes(), Base64.NO_WRAP);
            String str1 = Base64.encodeToString(key.getBytes(), Base64.NO_WRAP);
            // clear() only runs on this branch; the else branch adds to whatever the map already
            // holds.
            headers.clear();
            headers.put("privatekey", str1);
        } else {
            headers.put("privatekey", "0");

        }

        // Sent on every load regardless of login state.
        headers.put("isapp", "2");
        if (TextUtils.isEmpty(UserSession.getPrivateKey())) {
            privateKey = "0";
        } else {
            privateKey = UserSession.getPrivateKey();
        }

        if (!TextUtils.isEmpty(url))
            if (url.indexOf("?") != -1) {
                url += "&jumpType=2&privatekey=" + privateKey;
            } else {
                url += "?jumpType=2&privatekey=" + privateKey;
            }


        // Headers passed here apply to this request only; pages navigated to afterwards do not
        // carry them.
        webView.loadUrl(url, headers);


        // Loading is asynchronous, so getUrl may not yet report the URL just requested.
        LogUtils.log("url==" + webView.getUrl());
        webView.getSettings().setJavaScriptEnabled(true);
        //添加客户端支持
        webView.addJavascriptInterface(new JsBridge(), "yt");
        // Installs the keyboard resize listener on the content view; onDestroy releases it.
        KeyboardHeightHelper.assist(this).initListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through WebView history first and leaves the activity only when there is no
        // earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        try {
            if (webView != null) {
                // Blanks the page, clears history, detaches the WebView from its parent and only
                // then destroys it. Any exception is swallowed so the rest of onDestroy still
                // runs.
                webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
                webView.clearHistory();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
        }
        // Removes the global layout listener and drops the static helper, which holds this
        // activity.
        KeyboardHeightHelper.release();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Shrinks the activity's content view when the visible window height drops, so the WebView
     * stays above the soft keyboard. One instance is kept statically so release() can reach its
     * listener; assist replaces that instance.
     */
    public static class KeyboardHeightHelper {

        private Activity activity;
        private static KeyboardHeightHelper instance;
        private int usableHeightPrevious;
        private FrameLayout.LayoutParams frameLayoutParams;
        private View contentView;
        private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

        public static KeyboardHeightHelper assist(Activity a) {
            instance = new KeyboardHeightHelper(a);
            return instance;
        }

        private static void release() {
            if (instance != null && instance.contentView != null && instance.layoutListener != null) {
                instance.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(instance.layoutListener);
            }
            instance = null;
        }

        public KeyboardHeightHelper(Activity activity) {
            this.activity = activity;
        }

        public void initListener() {

            // The first child of android.R.id.content is the activity's own layout. Its parent is
            // that FrameLayout, so its params are FrameLayout.LayoutParams.
            contentView = ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
            layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    adjustContentHeight();
                }
            };
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            frameLayoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
        }

        private void adjustContentHeight() {
            int usableHeightNow = computeUsableHeight();
            // Acts only when the visible height differs from the last pass. usableHeightPrevious
            // starts at 0, so the first layout always runs this block.
            if (usableHeightNow != usableHeightPrevious) {
                DeviceUtil.init(MyApplication.getContext());
                // Uses display height, except on device model "MIX 2S", where the root view height
                // is used instead.
                int mOriginScreenRealHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
                String mBrand = DeviceUtil.getDeviceModel();
                if (mBrand.equals("MIX 2S")) {
                    mOriginScreenRealHeight = contentView.getRootView().getHeight();
                }
                int heightDifference = mOriginScreenRealHeight - usableHeightNow;
                // A drop of more than a quarter of the screen counts as the keyboard being open,
                // and the content is sized to the visible height. Example: screen 2000, visible
                // 1100 gives a difference of 900 > 500, so height 1100; visible 1900 gives 100, so
                // height returns to 2000.
                if (heightDifference > (mOriginScreenRealHeight / 4)) {
                    frameLayoutParams.height = mOriginScreenRealHeight - heightDifference;
                } else {
                    frameLayoutParams.height = mOriginScreenRealHeight;
                }
                contentView.requestLayout();
                usableHeightPrevious = usableHeightNow;
            }
        }

        private int computeUsableHeight() {
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);

            // The visible frame excludes the area covered by the keyboard and, through r.top, the
            // status bar.
            return (r.bottom - r.top);
        }

    }

    /**
     * Page JavaScript calls these methods on a WebView background thread, not the UI thread, so
     * view changes are posted with runOnUiThread.
     */
    public class JsBridge {
        @JavascriptInterface
        public void Back() {
            finish();
        }

        @JavascriptInterface
        public void Active(final String interactive) {

            LogUtils.log("interactive:" + interactive);

            if (!TextUtils.isEmpty(interactive)) {

                // The page passes a JSON string that Gson maps onto InteractiveResponse fields.
                final InteractiveResponse response = gson.fromJson(interactive, InteractiveResponse.class);

                if (response != null) {
                    // A null jump type is mapped to "" so it matches no case; the UI update after
                    // the switch still runs.
                    switch (response.getJump_type() == null ? "" : response.getJump_type()) {
                        case "2":
                            Intent intent2 = new Intent(WebViewActivity.this, GoodDetailsActivity.class);
                            // For jump type "2", url carries the numeric goods id; a non-numeric
                            // value throws NumberFormatException.
                            intent2.putExtra("goods_id", Integer.parseInt(response.getUrl()));
                            startActivity(intent2);
                            break;
                        // Jump type "3" may open login or search by appPage name and,
                        // independently, request WeChat or Alipay order data for orderid, so one
                        // call can do both.
                        case "3":
                            if (!TextUtils.isEmpty(response.getAppPage())) {
                                if (response.getAppPage().equals("LoginActivity")) {
                                    Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                } else if (!TextUtils.isEmpty(response.getAppPage()) && response.getAppPage().equals("SearchActivity")) {
                                    Intent intent = new Intent(WebViewActivity.this, GoodsListActivity.class);
                                    intent.putExtra("title_app", response.getTitle());
                                    intent.putExtra("coupon_id", response.getUrl());
                                    startActivity(intent);
                                }

                            }
                            if (!TextUtils.isEmpty(response.getPaycode()) && response.getPaycode().equals("weixin")) {
                                mPresenter.requestWxPay(UserSession.getPrivateKey(), UserSession.getToken(), response.getOrderid(), "weixin");
                            } else if (!TextUtils.isEmpty(response.getPaycode()) && response.getPaycode().equals("alipay")) {
                                mPresenter.requestAlipay(UserSession.getPrivateKey(), UserSession.getToken(), response.getOrderid(), "alipay");
                            }
                            break;
                        case "998":
                            // The share dialog needs the UI thread, so it is posted there.
                            runOnUiThread(() -> ShareHelper.share(WebViewActivity.this, response.getShareURL(), response.getTitle(), response.getImg_url(), response.getDes()));
                            break;
                    }
                    // Runs after any case, including unmatched ones. It sets the title, shows the
                    // toolbar for isHidenNav "0" and hides it otherwise, and opens the dialer when
                    // tel is set.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(response.getTitle())) {
                                LogUtils.log("网页title：" + response.getTitle());
                                toolbar_txt_title.setText(response.getTitle());

                            }
                            if (!TextUtils.isEmpty(response.getIsHidenNav())) {
                                if (response.getIsHidenNav().equals("0")) {
                                    toolbar.setVisibility(View.VISIBLE);
                                } else {
                                    toolbar.setVisibility(View.GONE);
                                }


                            }
                            if (!TextUtils.isEmpty(response.getAppPage())) {
                            }
                            if (!TextUtils.isEmpty(response.getTel())) {
                                // ACTION_DIAL only opens the dialer with the number filled in, so
                                // no call permission is needed.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + response.getTel());
                                intent.setData(data);
                                startActivity(intent);
                            }

                            if ("998".equals(response.getJump_type()) && !TextUtils.isEmpty(response.getTil()) //
                                    && !TextUtils.isEmpty(response.getImg_url()) && !TextUtils.isEmpty(response.getDes())) {
                            }

                        }
                    });
                }
            }
            LogUtils.log("interactive:" + interactive);
        }
    }

    /**
     * Wraps an HTML fragment in a page with a non-scalable device-width viewport and CSS that caps
     * images at the page width.
     */
    private String buildHtml(String body) {
        String head = "<html>" +
                "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; " +
                "height:auto!important;}</style></head>" +
                "<body>";
        String foot = "</body></html>";


        return head + body + foot;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_img_bank:
                finish();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to Umeng's share SDK, which needs them to deliver share callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showWxPay(PayWxResponse payWxResponse) {
        if (payWxResponse != null) {
            // orderId is stored before the payment starts, so the later result query uses this
            // order.
            orderId = payWxResponse.getOrder_id();
            payWithWeixin(payWxResponse.getPay_info());

        }

    }

    @Override
    public void showAlipay(PayZfbResponse payZfbResponse) {
        // orderId is stored even when pay_info is empty; in that case no payment starts.
        orderId = payZfbResponse.getOrder_id();

        if (!TextUtils.isEmpty(payZfbResponse.getPay_info())) {
            PayWithAlipay(payZfbResponse.getPay_info());

        }
    }

    @Override
    public void showResult(BaseResponse baseResponse) {
        // Code 200 opens the success screen; any other code toasts the server message. Both
        // branches finish this activity.
        if (200 == baseResponse.getCode()) {
            launchActivity(new Intent(this, PaymentSuccessfulActivity.class));
            finish();
        } else {
            ToastUtils.show(baseResponse.getMsg());
            finish();
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * 利用微信进行支付
     */
    private void payWithWeixin(PayWxResponse.PayInfoBean payInfoBean) {
        // The API is registered with the app id from the server response. If WeChat is not
        // installed, the user sees a toast and no request is sent.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp(payInfoBean.getAppid());
        boolean wxIsInstalled = wxApi.isWXAppInstalled();
        if (!wxIsInstalled) {
            ToastUtils.show("请安装微信客户端后使用微信支付，谢谢合作~");
            return;
        }

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = payInfoBean.getAppid();
                request.partnerId = payInfoBean.getPartnerid();
                request.prepayId = payInfoBean.getPrepayid();
                // Fixed package value that WeChat app payment expects.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = payInfoBean.getNoncestr();
                request.timeStamp = payInfoBean.getTimestamp() + "";
                request.sign = payInfoBean.getSign();
                wxApi.sendReq(request);

            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    private void PayWithAlipay(String payInfo) {
        Runnable payRunnable = () -> {
            PayTask alpay = new PayTask(WebViewActivity.this);
            // payV2 blocks until the Alipay flow ends, which is why it runs off the UI thread;
            // false asks the SDK not to show its loading dialog.
            Map<String, String> result = alpay.payV2(payInfo, false);
            Message msg = new Message();
            msg.what = PAY_RESULT_WHAT;
            msg.obj = result;
            //子线程中的操作需要使用handler传递消息给UI
            handler.sendMessage(msg);
        };
        //new一个线程将支付信息传递到payTask 异步发起支付请求
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    //Eventbus 事件
    @Subscriber
    public void getEventBus(Integer evnent_type) {
        // Event 1 asks the server to confirm orderId; events 2 to 4 only show a toast, and other
        // values are ignored.
        switch (evnent_type) {
            case 1:
                mPresenter.queryPayResult(UserSession.getPrivateKey(), UserSession.getToken(), orderId);
                break;
            case 2:
                ToastUtils.show("已取消支付！");
                break;
            case 3:
                ToastUtils.show("您的支付中断啦！");

                break;
            case 4:
                ToastUtils.show("支付异常,请稍后再试！");

                break;
        }
    }

    /**
     * Shows a long toast on share success or error; start and cancel do nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(WebViewActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WebViewActivity.this, "分享失败", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * 状态栏与ActionBar高度自适应处理
     */
    private void adjustStatusBar() {

        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        // ll_bar is sized to the status bar height so the toolbar below it starts under the status
        // bar.
        int statusHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = statusHeight;
        ll_bar.setLayoutParams(layoutParams);

    }
}
