/*
 * Robolectric tests for paying an order from FirmOrderActivity by WeChat Pay, Alipay or balance,
 * and for the PaymentSuccessfulActivity that follows. orderScreen signs in a new user, adds an
 * address and one unit of goods 103 through CheckoutJobsTest's helpers, and opens the order
 * screen. Results are checked through the toasts shown, the order screen finishing, and the page
 * at the url extra of the next started screen, fetched with CheckoutJobsTest.page.
 */
package com.dalvito.youtamall;

import static com.dalvito.youtamall.CheckoutJobsTest.addAddress;
import static com.dalvito.youtamall.CheckoutJobsTest.addToCart;
import static com.dalvito.youtamall.CheckoutJobsTest.click;
import static com.dalvito.youtamall.CheckoutJobsTest.openOrder;
import static com.dalvito.youtamall.CheckoutJobsTest.page;
import static com.dalvito.youtamall.CheckoutJobsTest.texts;
import static com.dalvito.youtamall.CheckoutJobsTest.waitForToast;
import static com.dalvito.youtamall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dalvito.youtamall.mvp.ui.activity.FirmOrderActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.activity.PaymentSuccessfulActivity;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;
import com.dalvito.youtamall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** WeChat Pay, Alipay, balance payment and the payment-success screen. */
@RunWith(ShopTestRunner.class)
public class PaymentJobsTest {

    @Before
    public void setUp() {
        TestSupport.resetButterKnifeDebounce();
    }

    /** A signed-in user with an address and one broccoli in the cart, on the order screen. */
    private static FirmOrderActivity orderScreen() {
        TestSupport.signInNewUser();
        addAddress("孙八");
        // addToCart(103, 1, "") adds one unit with no options, and its result opens the order
        // screen.
        return openOrder(addToCart(103, 1, ""));
    }

    /** The screen started last must be {@code screen}; returns the intent that started it. */
    private static Intent started(Activity from, Class<?> screen) {
        // Takes the next started intent off the shadow's list, so a second call checks the
        // following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** WeChat reports a payment result to the app's result screen. */
    private static void weChatReports(int errCode) {
        // Each report goes to a new WXPayEntryActivity, and onResp must finish it for every code
        // these tests send.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
        assertTrue(entry.isFinishing());
    }

    // ---- WeChat Pay ----

    @Test
    public void weChatPayPlacesTheOrderAndTheResultScreenReportsBack() {
        FirmOrderActivity order = orderScreen();
        click(order, R.id.firm_order_payWeChat);
        // The tap shows the install-WeChat prompt, yet the order is still placed, as the unpaid
        // WeChat order page checked below shows.
        waitForToast("请安装微信客户端后使用微信支付，谢谢合作~");
        // Each error code gives its own toast. ERR_OK is the report after which the order screen
        // finishes and the order page opens.
        weChatReports(BaseResp.ErrCode.ERR_COMM);
        waitForToast("支付异常,请稍后再试！");
        weChatReports(BaseResp.ErrCode.ERR_SENT_FAILED);
        waitForToast("您的支付中断啦！");
        weChatReports(BaseResp.ErrCode.ERR_OK);
        waitFor("order check", order::isFinishing);
        String placed = page(started(order, WebViewActivity.class).getStringExtra("url"));
        assertTrue(placed, placed.contains("待付款 · 支付方式：微信支付"));
    }

    // ---- Alipay ----

    @Test
    public void cancelledAlipayShowsTheUnpaidOrder() {
        FirmOrderActivity order = orderScreen();
        // Alipay returns cancelled here: the order screen finishes and opens the unpaid order
        // page.
        click(order, R.id.firm_order_payAliPay);
        waitFor("order check", order::isFinishing);
        String placed = page(started(order, WebViewActivity.class).getStringExtra("url"));
        assertTrue(placed, placed.contains("待付款 · 支付方式：支付宝"));
    }

    // ---- balance ----

    @Test
    public void balancePaysTheOrder() {
        FirmOrderActivity order = orderScreen();
        click(order, R.id.firm_order_payBalance);
        waitFor("order check", order::isFinishing);
        String placed = page(started(order, PaymentSuccessfulActivity.class).getStringExtra("url"));
        assertTrue(placed, placed.contains("已支付，待收货 · 支付方式：余额支付"));
        // The order paid 22.80. A new order screen then shows the remaining balance, 477.20 (22.80
        // + 477.20 = 500.00).
        assertTrue(placed, placed.contains("实付 ¥22.80"));
        assertEquals("余额支付（477.20）", CheckoutJobsTest.text(openOrder(addToCart(103, 1, "")), R.id.firm_order_payBalance));
    }

    @Test
    public void tooLittleBalanceShowsTheServersMessage() {
        TestSupport.signInNewUser();
        addAddress("周九");
        // Eight units of goods 106 with option 2320 cost more than a new user's balance. The
        // server's refusal appears as a toast, and the order screen stays open.
        FirmOrderActivity order = openOrder(addToCart(106, 8, "2320"));
        click(order, R.id.firm_order_payBalance);
        waitForToast("余额不足");
        assertFalse(order.isFinishing());
    }

    // ---- payment success ----

    @Test
    public void successScreenRecommendsGoodsAndLinksOn() {
        TestSupport.signInNewUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentSuccessfulActivity.class).putExtra("url", "http://order/1");
        PaymentSuccessfulActivity done = Robolectric.buildActivity(PaymentSuccessfulActivity.class, intent).setup().get();
        RecyclerView grid = done.findViewById(R.id.rvPaymentSuccessful);
        // Four recommended goods, with at least two rows laid out so that the second can be
        // tapped.
        waitFor("recommended goods", () -> grid.getAdapter().getItemCount() == 4 && grid.getChildCount() >= 2);
        String shown = texts(done);
        assertTrue(shown, shown.contains("烟台红富士苹果 | 脆甜多汁 产地直发 | ¥39.90 | ¥35.00 | 有机西兰花"));
        grid.getChildAt(1).performClick();
        // The second card is goods 103.
        assertEquals(103, started(done, GoodDetailsActivity.class).getIntExtra("goods_id", 0));
        click(done, R.id.btCheckOrder);
        assertEquals("http://order/1", started(done, WebViewActivity.class).getStringExtra("url"));
        // A fresh screen is built for the back-home check, which must start Main and finish this
        // screen.
        done = Robolectric.buildActivity(PaymentSuccessfulActivity.class, intent).setup().get();
        click(done, R.id.bTbackHome);
        started(done, MainActivity.class);
        assertTrue(done.isFinishing());
    }
}
