/*
 * Drives the checkout screens against a live API server. Static helpers first build the
 * server-side state by posting forms directly: sign-in, cart rows, addresses and coupons. The
 * tests then start activities with Robolectric and poll the main looper until network results
 * land. Calls must come in order: sign in first, because auth() reads the key and token stored at
 * sign-in, then seed data, then open screens. Activities started by a screen are built with
 * TestSupport.next, and returnTo hands a finished child's result back to its parent.
 */
package com.dalvito.youtamall;

import static com.dalvito.youtamall.TestSupport.post;
import static com.dalvito.youtamall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.ui.activity.AddAddressActivity;
import com.dalvito.youtamall.mvp.ui.activity.AddressSelectActivity;
import com.dalvito.youtamall.mvp.ui.activity.FirmOrderActivity;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.activity.PaymentSuccessfulActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Order review, delivery addresses, coupons, gift card and note. */
@RunWith(ShopTestRunner.class)
public class CheckoutJobsTest {

    @Before
    public void setUp() {
        // A previous test can leave ButterKnife's shared click flag disabled, so it is forced back
        // on before each test; otherwise the first click of this test could be swallowed.
        TestSupport.resetButterKnifeDebounce();
    }

    // ---- helpers, shared with PaymentJobsTest ----

    static String auth() {
        // Reads the stored key and token, so it only works after a sign-in has saved them; neither
        // value is URL-encoded.
        return "private_key=" + UserSession.getPrivateKey() + "&token=" + UserSession.getToken();
    }

    /** Puts goods into the signed-in user's cart; returns the rec_id. */
    static String addToCart(int goodsId, int number, String attrIds) {
        // post fails the test unless the server answers code 200. attrIds is empty or
        // comma-separated, as in "2288,2290", and the returned rec_id is what openOrder passes to
        // the order screen.
        return post("api/cart/addToCart", auth() + "&goods_id=" + goodsId + "&number=" + number + "&goods_attr_id=" + attrIds)
                .getAsJsonObject("data").get("rec_id").getAsString();
    }

    /** Saves an address in 北京 北京市 东城区 for the signed-in user. */
    static void addAddress(String name) {
        // The name doubles as consignee and street prefix, so "赵六" yields street "赵六路1号", which
        // editAddressKeepsItsRegion later checks is kept.
        post("api/user/addressSave", auth() + "&consignee=" + name + "&mobile=13700000000&province=2&city=52&district=500&address="
                + name + "路1号&zipcode=100000");
    }

    /** Opens the order screen the way the cart's settle button does and waits for the preview. */
    static FirmOrderActivity openOrder(String recIdStr) {
        // Builds the same extra, rec_id_str, that the cart passes, so the order screen loads its
        // preview for just these cart rows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FirmOrderActivity.class).putExtra("rec_id_str", recIdStr);
        FirmOrderActivity order = Robolectric.buildActivity(FirmOrderActivity.class, intent).setup().get();
        // The payable total only starts with "¥" once the preview answer has been applied, so
        // tests read prices only after this wait.
        waitFor("order preview", () -> text(order, R.id.firm_order_text_moneyNumber).startsWith("¥"));
        return order;
    }

    /** Hands the finished {@code child}'s result back to {@code parent}. */
    static void returnTo(Activity parent, Activity child) {
        // The child must already be finishing. Its own intent is passed so the shadow can match it
        // to the request the parent recorded when it started the child.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * Visible TextView texts under the view, depth first, joined by " | ". Hidden subtrees and
     * empty texts are skipped, so assertions see only what the user would see.
     */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        TestSupport.visibleTexts(view, out);
        return out.toString();
    }

    static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks a view once the main looper is idle (ButterKnife re-enables clicks from a posted task). */
    static void click(Activity activity, int id) {
        // Idling first runs the posted task that re-enables ButterKnife clicks; without it, a
        // second click soon after the first is ignored.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    static void waitForToast(String text) {
        // Polls only the most recent toast, so the expected text must be the last toast shown.
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The page at url (the order page the payment screens open), as the signed-in user. */
    static String page(String url) {
        // The page needs the user's key as a query parameter. An IOException becomes an
        // AssertionError so the test fails instead of declaring checked exceptions.
        try (InputStream in = new URL(url + "?privatekey=" + UserSession.getPrivateKey()).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Pays with the balance and returns the order page the success screen links to. */
    static String payByBalance(FirmOrderActivity order) {
        // Balance payment finishes the order screen; the next started activity is the success
        // screen, whose "url" extra is the placed order's page.
        click(order, R.id.firm_order_payBalance);
        waitFor("payment", order::isFinishing);
        PaymentSuccessfulActivity done = (PaymentSuccessfulActivity) TestSupport.next(order);
        return page(done.getIntent().getStringExtra("url"));
    }

    static View row(Activity activity, int list, int index) {
        RecyclerView rv = activity.findViewById(list);
        // Rows appear only after the list's data arrives and is laid out, so this waits until the
        // child at index exists.
        waitFor("list row " + index, () -> rv.getChildCount() > index);
        return rv.getChildAt(index);
    }

    // ---- review the order ----

    @Test
    public void reviewOrderFromTheCart() {
        TestSupport.signInNewUser();
        addToCart(103, 2, "");
        addToCart(101, 1, "2288,2290");
        MainActivity main = TestSupport.startMain();
        click(main, R.id.bottom_bar_ll_shopping_cart);
        TestSupport.idleFor(1000); // the cart loads twice: when created and when its tab is chosen
        waitFor("cart", () -> texts(main).contains("有机西兰花"));
        main.findViewById(R.id.shopping_btn_balance).getRootView().findViewById(R.id.shopping_linearLayout).performClick();
        click(main, R.id.shopping_btn_balance);
        FirmOrderActivity order = (FirmOrderActivity) TestSupport.next(main);
        waitFor("order preview", () -> texts(order).contains("有机西兰花"));
        String shown = texts(order);
        // Goods total traced: 12.80 × 2 + 39.90 = 65.50. The payable 75.50 is 10.00 more.
        assertTrue(shown, shown.contains("烟台红富士苹果 | 规格:5斤装 等级:一级 | ¥39.90 | x1 | 有机西兰花 | ¥12.80 | x2"));
        assertTrue(shown, shown.contains("添加收货地址"));
        assertEquals("¥65.50", text(order, R.id.firm_order_text_cartMoneyAll));
        assertEquals("¥75.50", text(order, R.id.firm_order_text_moneyNumber));
        // A newly registered user's balance appears here as 500.00.
        assertEquals("余额支付（500.00）", text(order, R.id.firm_order_payBalance));
        // A new user gets no VIP relief row.
        assertEquals(View.GONE, order.findViewById(R.id.rlVipRelief).getVisibility());
    }

    @Test
    public void vipOrderShowsTheRelief() {
        // Signs in a fixed existing account instead of a new one, then stores key and token the
        // same way TestSupport.signIn does.
        String key = post("api/Register/signIn", "method=mobile_password&mobile_phone=13800000000&password=123456")
                .getAsJsonObject("data").get("private_key").getAsString();
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "private_key", key);
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "token",
                post("api/token/index", "private_key=" + key).getAsJsonObject("data").get("token").getAsString());
        FirmOrderActivity order = openOrder(addToCart(103, 1, ""));
        // Traced: 12.80 − 1.30 = 11.50, plus the same 10.00 seen in the cart test, gives 21.50.
        assertTrue(order.findViewById(R.id.rlVipRelief).isShown());
        assertEquals("-¥1.30", text(order, R.id.tvVipRelief));
        assertEquals("¥21.50", text(order, R.id.firm_order_text_moneyNumber));
    }

    // ---- choose the delivery address ----

    @Test
    public void chosenAddressIsShownAndUsedForPayment() {
        TestSupport.signInNewUser();
        addAddress("张三");
        addAddress("李四");
        FirmOrderActivity order = openOrder(addToCart(103, 1, ""));
        // With two addresses saved, the first one saved is preselected.
        assertEquals("收件人：张三", text(order, R.id.firm_order_text_name));
        click(order, R.id.firm_order_frameLayout_order);
        AddressSelectActivity select = (AddressSelectActivity) TestSupport.next(order);
        // Row 1 is the second address saved.
        View li = row(select, R.id.address_select_recyclerView, 1);
        assertTrue(texts(li), texts(li).startsWith("李四"));
        li.performClick();
        returnTo(order, select);
        assertEquals("收件人：李四", text(order, R.id.firm_order_text_name));
        String placed = payByBalance(order);
        // The placed order page shows the chosen consignee with the mobile number from addAddress.
        assertTrue(placed, placed.contains("李四 13700000000"));
    }

    // ---- add an address ----

    @Test
    public void addAddressWithTheRegionPicker() {
        TestSupport.signInNewUser();
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
        // A new user has no addresses, so the list shows its empty view.
        waitFor("empty view", () -> select.findViewById(R.id.empty_address).isShown());
        click(select, R.id.address_select_btn);
        AddAddressActivity add = (AddAddressActivity) TestSupport.next(select);
        // Submitting the blank form shows the server's error text and leaves the screen open.
        click(add, R.id.add_address_btn);
        waitFor("server's message", () -> texts(add).contains("请填写收货人"));
        assertFalse(add.isFinishing());
        click(add, R.id.add_address_linearArea);
        waitFor("region picker", () -> dialog() != null && dialog().isShowing());
        // The picker's root is the first child of the dialog content; its first child holds the
        // header buttons.
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick(); // 确定: the first province, city, district
        // The picker's area text has no "中国" prefix; the saved row does, as checked below.
        assertEquals("北京北京市东城区", text(add, R.id.add_address_editArea));
        ((EditText) add.findViewById(R.id.add_address_edit_name)).setText("王五");
        ((EditText) add.findViewById(R.id.add_address_edit_phone)).setText("13911112222");
        ((EditText) add.findViewById(R.id.add_address_edit_address)).setText("长安街8号");
        ((EditText) add.findViewById(R.id.add_address_edit_zipCode)).setText("100010");
        click(add, R.id.add_address_btn);
        waitFor("saved", add::isFinishing);
        returnTo(select, add);
        String saved = texts(row(select, R.id.address_select_recyclerView, 0));
        // A tab separates consignee and phone in the saved row's first text.
        assertTrue(saved, saved.startsWith("王五\t13911112222 | 中国北京北京市东城区长安街8号"));
    }

    // ---- edit an address ----

    @Test
    public void editAddressKeepsItsRegion() {
        TestSupport.signInNewUser();
        addAddress("赵六");
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
        // Opens the edit form through the row's own edit button rather than a row click, which
        // would select the address.
        row(select, R.id.address_select_recyclerView, 0).findViewById(R.id.select_item_textEdit).performClick();
        AddAddressActivity edit = (AddAddressActivity) TestSupport.next(select);
        assertEquals("赵六", text(edit, R.id.add_address_edit_name));
        assertEquals("13700000000", text(edit, R.id.add_address_edit_phone));
        // When editing, the area includes "中国", unlike text filled by the picker.
        assertEquals("中国北京北京市东城区", text(edit, R.id.add_address_editArea));
        ((EditText) edit.findViewById(R.id.add_address_edit_name)).setText("赵六六");
        click(edit, R.id.add_address_btn);
        waitFor("saved", edit::isFinishing);
        returnTo(select, edit);
        waitFor("list reloaded", () -> texts(select).contains("赵六六"));
        // Only the name changed; region and street "赵六路1号" survive the save.
        assertTrue(texts(select), texts(select).contains("中国北京北京市东城区赵六路1号"));
    }

    // ---- default, delete ----

    @Test
    public void setDefaultThenDeleteAddresses() {
        TestSupport.signInNewUser();
        addAddress("甲");
        addAddress("乙");
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class).setup().get();
        // Making row 1 the default moves it to the top with its box checked, so 乙 is row 0
        // afterwards.
        row(select, R.id.address_select_recyclerView, 1).findViewById(R.id.select_item_text_setDefault).performClick();
        waitFor("乙 first", () -> texts(row(select, R.id.address_select_recyclerView, 0)).startsWith("乙"));
        assertTrue(((CheckBox) row(select, R.id.address_select_recyclerView, 0).findViewById(R.id.ads_sl_checkBox)).isChecked());
        // Ticking the other row's box makes 甲 the default again and moves it first.
        row(select, R.id.address_select_recyclerView, 1).findViewById(R.id.ads_sl_checkBox).performClick();
        waitFor("甲 first", () -> texts(row(select, R.id.address_select_recyclerView, 0)).startsWith("甲"));
        row(select, R.id.address_select_recyclerView, 0).findViewById(R.id.select_item_textDelete).performClick();
        waitFor("甲 gone", () -> !texts(select).contains("甲"));
        // After 甲 is deleted, 乙 is row 0; deleting it leaves the list empty.
        row(select, R.id.address_select_recyclerView, 0).findViewById(R.id.select_item_textDelete).performClick();
        waitFor("empty view", () -> select.findViewById(R.id.empty_address).isShown());
    }

    // ---- coupon ----

    @Test
    public void pickAndDropAnOrderCoupon() {
        TestSupport.signInNewUser();
        // The coupon is claimed before the order opens, so the preview's coupon list includes it.
        post("api/coupon/getCoupon", auth() + "&coupon_id=13");
        FirmOrderActivity order = openOrder(addToCart(106, 1, "2320"));
        assertEquals("¥79.90", text(order, R.id.firm_order_text_moneyNumber));
        click(order, R.id.firm_order_relative_coupon);
        waitFor("coupon dialog", () -> dialog() != null && dialog().isShowing());
        Dialog coupons = dialog();
        RecyclerView list = coupons.findViewById(R.id.coupon_dialog_recyclerView);
        // Exactly one usable coupon is expected.
        waitFor("coupon row", () -> list.getChildCount() == 1);
        assertTrue(texts(list), texts(list).startsWith("单品券 | 5.00"));
        list.getChildAt(0).performClick();
        // Traced: 79.90 − 5.00 = 74.90.
        waitFor("re-priced", () -> text(order, R.id.firm_order_text_moneyNumber).equals("¥74.90"));
        assertEquals("5.00", text(order, R.id.firm_order_text_couponMoney));
        // This row in the coupon dialog clears the choice, restoring the 79.90 total.
        coupons.findViewById(R.id.shopping_linearLayout).performClick();
        waitFor("coupon dropped", () -> text(order, R.id.firm_order_text_moneyNumber).equals("¥79.90"));
    }

    // ---- gift card ----

    @Test
    public void giftCardRepricesTheOrder() {
        TestSupport.signInNewUser();
        FirmOrderActivity order = openOrder(addToCart(103, 1, ""));
        // Each pair is a card code and the toast it should raise; null means a valid card with no
        // expected toast. The dialog is reopened on each round.
        String[][] tries = {{"", "请输入礼品卡"}, {"NO-SUCH-CARD", "礼品卡无效"}, {"YT-GIFT-0002", null}};
        for (String[] t : tries) {
            click(order, R.id.firm_order_liPinKa);
            ((EditText) dialog().findViewById(R.id.leave_word_edit)).setText(t[0]);
            dialog().findViewById(R.id.word_dialog_btn).performClick();
            if (t[1] != null) {
                waitForToast(t[1]);
            }
        }
        // Goods 12.80 plus 10.00 gives 22.80. The card covers all of it, so the payable total
        // drops to 0.00.
        waitFor("re-priced", () -> text(order, R.id.firm_order_text_moneyNumber).equals("¥0.00"));
        assertEquals("22.80", text(order, R.id.firm_order_text_couponMoneyKA));
    }

    // ---- note ----

    @Test
    public void noteIsKeptAndSentWithThePayment() {
        TestSupport.signInNewUser();
        addAddress("钱七");
        FirmOrderActivity order = openOrder(addToCart(103, 1, ""));
        click(order, R.id.firm_order_relative_leaveWord);
        Dialog note = dialog();
        // Confirming an empty note only toasts; the dialog stays open.
        note.findViewById(R.id.word_dialog_btn).performClick();
        waitForToast("请输入内容");
        ((EditText) note.findViewById(R.id.leave_word_edit)).setText("请下午送");
        // The counter shows characters typed out of a 100 limit; "请下午送" is 4 characters.
        assertEquals("4/100", ((TextView) note.findViewById(R.id.leave_word_text)).getText().toString());
        note.findViewById(R.id.word_dialog_btn).performClick();
        assertFalse(note.isShowing());
        click(order, R.id.firm_order_relative_leaveWord);
        // Reopening the dialog shows the saved note, proving it is kept on the order screen.
        assertEquals("请下午送", ((TextView) dialog().findViewById(R.id.leave_word_edit)).getText().toString());
        dialog().dismiss();
        String placed = payByBalance(order);
        // The note reaches the placed order, shown after "留言：".
        assertTrue(placed, placed.contains("留言：请下午送"));
    }
}
