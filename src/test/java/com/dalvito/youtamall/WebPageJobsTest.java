/*
 * Robolectric tests that open the in-app web page and drive it the way a page script would. A page
 * is reached either through Main's Mine tab as a signed-in user, or by starting WebViewActivity
 * directly with a url extra. page() feeds JSON to the activity's `yt` bridge on a separate thread
 * and then runs the main looper. The tests then check the started intents, toasts, toolbar state
 * and whether the page finishes. Every opened page goes into `pages` so that closePages can
 * unregister it from the shared default EventBus. The order and payment helpers need signInNewUser
 * to have run first, because they send the saved private_key and token.
 */
package com.dalvito.youtamall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodsListActivity;
import com.dalvito.youtamall.mvp.ui.activity.LoginActivity;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/** In-app web pages, the page's `yt` bridge, paying and sharing from a page. */
@RunWith(ShopTestRunner.class)
public class WebPageJobsTest {
    private Application app;

    /**
     * The default EventBus is shared by the whole process. A page left registered here would react
     * to the integers that a later test posts.
     */
    private final List<WebViewActivity> pages = new ArrayList<>();

    @Before
    public void setUp() {
        TestSupport.resetButterKnifeDebounce();
        app = RuntimeEnvironment.getApplication();
    }

    /** Signed in: Main, Mine, "全部订单" opens the orders page in the web view. */
    private WebViewActivity openOrdersPage() {
        MainActivity main = TestSupport.startMain();
        main.findViewById(R.id.bottom_bar_ll_mine).performClick();
        TextView all = main.findViewById(R.id.my_text_orderAll);
        // performClick on a view with no listener does nothing, so the test polls until the Mine
        // screen has attached one.
        TestSupport.waitFor("order links", all::hasOnClickListeners);
        all.performClick();
        // The cast fails the test if the screen that opened is not the web page.
        WebViewActivity web = (WebViewActivity) TestSupport.next(main);
        pages.add(web);
        return web;
    }

    private WebViewActivity openPage(String url) {
        // setup() takes the activity through create, start and resume, so the page has loaded its
        // address before the asserts run.
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("url", url).putExtra("title", "页面");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        pages.add(web);
        return web;
    }

    /** Pages this test opened stop hearing payment answers meant for later tests. */
    @After
    public void closePages() {
        for (WebViewActivity web : pages) {
            EventBus.getDefault().unregister(web);
        }
    }

    private static WebView webView(WebViewActivity web) {
        return web.findViewById(R.id.webView);
    }

    /** The page calls `yt.Active(json)` (or `yt.Back()` for null) on a thread of its own, as WebView's JavaBridge thread does. */
    private static void page(WebViewActivity web, String json) throws InterruptedException {
        // The cast requires the object registered under "yt" to be the activity's JsBridge.
        WebViewActivity.JsBridge yt = (WebViewActivity.JsBridge) shadowOf(webView(web)).getJavascriptInterface("yt");
        // A one-element array lets the lambda pass an error back, because locals captured by a
        // lambda must be effectively final.
        Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                if (json == null) {
                    yt.Back();
                } else {
                    yt.Active(json);
                }
            } catch (Throwable t) {
                failed[0] = t;
            }
        }, "JavaBridge");
        bridge.start();
        // join lets the bridge call finish, so anything it posted to the main thread is already
        // queued when the looper is idled below.
        bridge.join();
        // An exception on the bridge thread would otherwise be lost and the test would still pass.
        if (failed[0] != null) {
            throw new AssertionError("bridge call failed", failed[0]);
        }
        // Runs what the bridge handed to the main thread, such as starting screens or changing the
        // toolbar, so the asserts after page() can see it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pressBack(Activity activity) {
        // Activity acts on Back only at key up, and only for a press whose key down it tracked, so
        // both events are needed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    private String form() {
        // Both values come from preferences saved at sign-in; when signed out, both are empty.
        return "private_key=" + PreferenceHelper.get(app, "private_key", "") + "&token=" + PreferenceHelper.get(app, "token", "");
    }

    /** An unpaid order of the signed-in user, placed on the stand-in as checkout does. */
    private String newOrder() {
        // Puts one of goods 103 in the cart and keeps the cart row id returned under data.rec_id.
        String rec = TestSupport.post("api/cart/addToCart", form() + "&goods_id=103&number=1&goods_attr_id=&type_code=")
                .getAsJsonObject("data").get("rec_id").getAsString();
        TestSupport.post("api/user/addressSave", form() + "&consignee=Li&mobile=13912345678&province=2&city=52&district=500&address=Road+1");
        // Places the order from that cart row and returns data.order_id as text.
        return TestSupport.post("api/flow/done", form() + "&rec_id_str=" + rec + "&pay_code=weixin")
                .getAsJsonObject("data").get("order_id").getAsString();
    }

    private static String started(Activity from, Class<?> expected) {
        // Each call takes the next intent off the shadow's queue, so repeated calls check
        // successive starts. If nothing was started, the null intent fails the test at
        // getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The extras come back as text, so callers check them with contains, for example
        // "goods_id=103".
        return String.valueOf(intent.getExtras());
    }

    @Test
    public void openPageWithKeyThenBackThroughHistoryThenClose() {
        TestSupport.signInNewUser();
        String key = (String) PreferenceHelper.get(app, "private_key", "");
        WebViewActivity web = openOrdersPage();
        WebView view = webView(web);
        assertEquals("全部订单", ((TextView) web.findViewById(R.id.toolbar_txt_title)).getText().toString());
        // The first argument is the message shown on failure, so the actual address is printed.
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().endsWith("/h5/orders?status=all&jumpType=2&privatekey=" + key));
        // The header is Base64 of "YTSC" followed by Base64 of the key. For a key "k", Base64("k")
        // is "aw==", which gives "YTSCaw==", and the header is then "WVRTQ2F3PT0=".
        String sent = Base64.getEncoder().encodeToString(("YTSC" + Base64.getEncoder().encodeToString(key.getBytes())).getBytes());
        assertEquals(sent, shadowOf(view).getLastAdditionalHttpHeaders().get("privatekey"));
        assertEquals("2", shadowOf(view).getLastAdditionalHttpHeaders().get("isapp"));

        // the page is shown, then the user follows one of its links
        shadowOf(view).pushEntryToHistory(shadowOf(view).getLastLoadedUrl());
        // With two history entries the view can go back. The first Back should then step back
        // inside the page, and only the second should close the activity.
        shadowOf(view).pushEntryToHistory(System.getProperty("api.base.url").replace("index.php/", "h5/order/1"));
        pressBack(web);
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertFalse(web.isFinishing());
        pressBack(web);
        assertTrue(web.isFinishing());
    }

    @Test
    public void signedOutPageGetsNoKey() {
        WebViewActivity web = openPage("http://127.0.0.1/h5/page/spring");
        // When signed out, privatekey is "0" in both the query and the header. The query starts
        // with "?" because the address had none of its own.
        assertEquals("http://127.0.0.1/h5/page/spring?jumpType=2&privatekey=0", shadowOf(webView(web)).getLastLoadedUrl());
        assertEquals("0", shadowOf(webView(web)).getLastAdditionalHttpHeaders().get("privatekey"));
        web.findViewById(R.id.toolbar_img_bank).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void pageOpensScreensSetsTitleHidesBarDials() throws InterruptedException {
        TestSupport.signInNewUser();
        WebViewActivity web = openOrdersPage();
        // jump_type 2 opens the goods screen with url as goods_id. The title replaces the toolbar
        // text, and isHidenNav "1" hides the toolbar.
        page(web, "{\"jump_type\":\"2\",\"url\":\"103\",\"title\":\"好物\",\"isHidenNav\":\"1\"}");
        assertTrue(started(web, GoodDetailsActivity.class).contains("goods_id=103"));
        assertEquals("好物", ((TextView) web.findViewById(R.id.toolbar_txt_title)).getText().toString());
        assertEquals(View.GONE, web.findViewById(R.id.toolbar).getVisibility());
        // As coded, an appPage of SearchActivity starts GoodsListActivity, with url as coupon_id
        // and the title as title_app. An isHidenNav of "0" shows the toolbar again.
        page(web, "{\"jump_type\":\"3\",\"appPage\":\"SearchActivity\",\"url\":\"7\",\"title\":\"券商品\",\"isHidenNav\":\"0\"}");
        String extras = started(web, GoodsListActivity.class);
        assertTrue(extras, extras.contains("coupon_id=7") && extras.contains("title_app=券商品"));
        assertEquals(View.VISIBLE, web.findViewById(R.id.toolbar).getVisibility());
        page(web, "{\"jump_type\":\"3\",\"appPage\":\"LoginActivity\"}");
        started(web, LoginActivity.class);
        // jump_type 1 opens the dialer with ACTION_DIAL rather than placing a call.
        page(web, "{\"jump_type\":\"1\",\"tel\":\"4000000000\"}");
        Intent dial = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // A null json makes page() call yt.Back() instead of Active.
        page(web, null);
        assertTrue(web.isFinishing());
    }

    @Test
    public void payOrderFromPageWithWeChatAndAlipay() throws InterruptedException {
        TestSupport.signInNewUser();
        String order = newOrder();
        WebViewActivity web = openOrdersPage();
        page(web, "{\"jump_type\":\"3\",\"paycode\":\"weixin\",\"orderid\":\"" + order + "\"}");
        // The payment answer arrives asynchronously, so the test polls for the "install WeChat"
        // toast.
        TestSupport.waitFor("WeChat message", () -> "请安装微信客户端后使用微信支付，谢谢合作~".equals(ShadowToast.getTextOfLatestToast()));
        page(web, "{\"jump_type\":\"3\",\"paycode\":\"alipay\",\"orderid\":\"" + order + "\"}");
        // PayTask in this build always answers resultStatus 6001, so Alipay ends with the cancel
        // toast and starts nothing.
        TestSupport.waitFor("Alipay cancelled", () -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(web).getNextStartedActivity());
        assertFalse(web.isFinishing());
    }

    @Test
    public void weChatAnswerChecksOrderAndRefusedPaymentShowsServerMessage() throws InterruptedException {
        TestSupport.signInNewUser();
        WebViewActivity web = openPage(System.getProperty("api.base.url").replace("index.php/", "h5/orders?status=waitpay"));
        // For an unknown order the server's refusal is shown in a view, not a toast, so the test
        // scans every visible text in the window.
        page(web, "{\"jump_type\":\"3\",\"paycode\":\"weixin\",\"orderid\":\"999999\"}");
        TestSupport.waitFor("server message", () -> {
            StringBuilder texts = new StringBuilder();
            TestSupport.visibleTexts(web.getWindow().getDecorView(), texts);
            return texts.toString().contains("订单不存在");
        });
        page(web, "{\"jump_type\":\"3\",\"paycode\":\"weixin\",\"orderid\":\"" + newOrder() + "\"}");
        // showedToast matches any toast shown so far, not only the latest one.
        TestSupport.waitFor("WeChat message", () -> ShadowToast.showedToast("请安装微信客户端后使用微信支付，谢谢合作~"));
        // The page hears plain Integer payment answers on the EventBus. An answer of 2 shows the
        // cancel message and leaves the page open.
        EventBus.getDefault().post(2);
        TestSupport.waitFor("cancelled message", () -> "已取消支付！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(web.isFinishing());
        // An answer of 1 makes the page check the order. The order was never paid, so the page
        // shows "订单未支付" and closes once the check returns, which is why the test waits.
        EventBus.getDefault().post(1);
        TestSupport.waitFor("unpaid order closes the page", web::isFinishing);
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharePageFromBridgeThread() throws InterruptedException {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        // Registers a package named com.tencent.mm so the share path sees WeChat as installed.
        shadowOf(app.getPackageManager()).installPackage(weChat);
        TestSupport.signInNewUser();
        WebViewActivity web = openOrdersPage();
        page(web, "{\"jump_type\":\"998\",\"shareURL\":\"http://127.0.0.1/h5/page/spring\",\"title\":\"春季鲜果节\",\"img_url\":\"http://127.0.0.1/files/img/green.png\",\"des\":\"鲜果\"}");
        // No wait is needed because page() has already run the main looper by the time the failure
        // toast is checked.
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
