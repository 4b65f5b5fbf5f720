/*
 * Drives the shopping cart UI against the test server and checks what the screen shows against
 * what the server stores. Each test signs in a new user, seeds cart lines straight through the
 * cart API with add, opens the cart (through the main screen's tab or GoodCartActivity), acts on
 * it, and reads the server's copy with serverCart and serverCount. The fields main and list are
 * shared by the rows, row and total helpers and must be set before those are called.
 * ResultTakenAtFinish keeps the result code an activity had when it finished, so the settle test
 * can hand it back to the cart.
 */
package com.dalvito.youtamall;

import static com.dalvito.youtamall.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.ui.activity.FirmOrderActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodCartActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/** The shopping cart, from the launcher (signed in) against the stand-in server. */
@RunWith(ShopTestRunner.class)
@Config(shadows = CartJobsTest.ResultTakenAtFinish.class)
public class CartJobsTest {
    /**
     * Form-encoded credential pair prefixed to every direct server post in these tests.
     */
    private String auth;
    /**
     * Set by openCart or by a test that opens GoodCartActivity itself; rows, row and total read
     * these two fields.
     */
    private Activity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        resetButterKnifeDebounce();
        signInNewUser();
        // Must follow signInNewUser, so the pair carries the session that sign-in just stored.
        auth = "private_key=" + UserSession.getPrivateKey() + "&token=" + UserSession.getToken();
    }

    @Test
    public void cartTabListsTheLines() {
        // The expected type and price come from the server's own line rather than fixed strings,
        // so the row is compared with the server's formatting.
        int apple = add(101, "2288,2290", 2);
        JsonObject line = serverCart().get(apple);
        View row = openCart(1);
        assertEquals("烟台红富士苹果", text(row, R.id.shopping_text_content));
        assertEquals(line.get("goods_attr").getAsString(), text(row, R.id.shopping_text_type));
        assertEquals(line.get("goods_price").getAsString(), text(row, R.id.shopping_text_money));
        assertEquals("2", text(row, R.id.shopping_text_count));
        // The image loads asynchronously, so it is polled rather than asserted at once.
        waitFor("line image", () -> ((ImageView) row.findViewById(R.id.shopping_img)).getDrawable() != null);
    }

    @Test
    public void goodCartShowsTheEmptyViewAfterAPullFindsTheCartEmpty() throws Exception {
        int rec = add(103, "", 1);
        main = Robolectric.buildActivity(GoodCartActivity.class).setup().get();
        list = main.findViewById(R.id.shopping_recyclerView);
        // Only the toolbar's visibility is checked here; the row count proves the first load
        // arrived.
        waitFor("cart row", () -> rows() == 1);
        assertEquals(View.GONE, main.findViewById(R.id.shopping_toolbar).getVisibility());
        // The line is deleted on the server behind the screen's back, so only the pull's reload
        // can reveal the empty cart.
        post("api/cart/delCartGoods", auth + "&rec_id=" + rec);
        pull(main.findViewById(R.id.shopping_swipeRefresh));
        waitFor("empty view", () -> main.findViewById(R.id.empty_cart).isShown());
        assertEquals(0, rows());
        assertFalse(((SwipeRefreshLayout) main.findViewById(R.id.shopping_swipeRefresh)).isRefreshing());
        main.findViewById(R.id.shopping_linearLayout).performClick();
        assertEquals("亲，没有商品选择", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.shopping_btn_balance).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkingLinesAndSelectAllSumTheCheckedLines() throws Exception {
        add(105, "", 1);
        add(103, "", 2);
        openCart(2);
        CheckBox all = main.findViewById(R.id.shopping_check);
        row(0).findViewById(R.id.shopping_holder_linearLayout).performClick();
        assertTrue(((CheckBox) row(0).findViewById(R.id.shopping_holder_check)).isChecked());
        // Rows list the newest line first, so row 0 is the two broccoli at 12.80 each: 2 × 12.80 =
        // 25.60; select-all stays unticked while another line is unchecked.
        assertEquals("25.60", total());
        assertFalse(all.isChecked());
        row(1).findViewById(R.id.shopping_holder_linearLayout).performClick();
        // Adding the pork line at 58.00 gives 25.60 + 58.00 = 83.60, and with every line checked
        // select-all ticks itself.
        assertEquals("83.60", total());
        assertTrue(all.isChecked());

        // Select-all tapped while everything is checked clears every line, so the total falls to
        // 0.00.
        main.findViewById(R.id.shopping_linearLayout).performClick();
        assertEquals("0.00", total());
        assertFalse(((CheckBox) row(1).findViewById(R.id.shopping_holder_check)).isChecked());
        main.findViewById(R.id.shopping_btn_balance).performClick();
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.shopping_linearLayout).performClick();
        assertEquals("83.60", total());

        // a reload unticks select-all; the next tap selects every line again
        RecyclerView.Adapter<?> before = list.getAdapter();
        pull(main.findViewById(R.id.shopping_swipeRefresh));
        waitFor("reloaded cart", () -> list.getAdapter() != before);
        assertFalse(all.isChecked());
        main.findViewById(R.id.shopping_linearLayout).performClick();
        assertTrue(all.isChecked());
        assertEquals("83.60", total());
    }

    @Test
    public void plusMinusDialogAndAmountViewChangeTheCountOnTheServer() {
        int rec = add(103, "", 2);
        openCart(1);
        // The line is checked first so the total follows its count: 3 × 12.80 = 38.40 after the
        // plus.
        row(0).findViewById(R.id.shopping_holder_linearLayout).performClick();
        row(0).findViewById(R.id.shopping_text_add).performClick();
        waitFor("+ on the server", () -> serverCount(rec) == 3);
        assertEquals("3", text(row(0), R.id.shopping_text_count));
        assertEquals("38.40", total());
        row(0).findViewById(R.id.shopping_text_jian).performClick();
        waitFor("- on the server", () -> serverCount(rec) == 2);
        assertEquals("25.60", total());

        // A zero and a non-number are both refused by the count dialog, leaving the shown count at
        // 2.
        for (String bad : new String[] {"0", "x"}) {
            typeInCountDialog(bad);
            assertEquals("2", text(row(0), R.id.shopping_text_count));
        }
        typeInCountDialog("5");
        waitFor("dialog count on the server", () -> serverCount(rec) == 5);
        assertEquals("5", text(row(0), R.id.shopping_text_count));
        // 5 × 12.80 = 64.00; the AmountView's own plus then gives 6 × 12.80 = 76.80.
        assertEquals("64.00", total());

        amountPlus(row(0));
        waitFor("AmountView count on the server", () -> serverCount(rec) == 6);
        waitFor("shown count", () -> text(row(0), R.id.shopping_text_count).equals("6"));
        assertEquals("76.80", total());
    }

    @Test
    public void aRefusedChangeRestoresThatLinesCountAndTotal() {
        int stock = post("api/goods/goodsDetail", "goods_id=103").getAsJsonObject("data")
                .getAsJsonObject("goods_detail").get("goods_number").getAsInt();
        int pork = add(105, "", 1);
        // Filling the broccoli line to the whole stock makes any further increase exceed it.
        int broccoli = add(103, "", stock);
        openCart(2);
        main.findViewById(R.id.shopping_linearLayout).performClick();
        // The pork line is raised to 2 first, so the check below shows a refusal restores only its
        // own line.
        row(1).findViewById(R.id.shopping_text_add).performClick();
        waitFor("pork + on the server", () -> serverCount(pork) == 2);

        row(0).findViewById(R.id.shopping_text_add).performClick();
        waitFor("refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // With a stock of 10, for example, this is 10 × 12.80 + 2 × 58.00 = 244.00.
        String expected = String.format("%.2f", stock * 12.80 + 2 * 58.00);
        waitFor("restored count", () -> text(row(0), R.id.shopping_text_count).equals("" + stock));
        assertEquals("2", text(row(1), R.id.shopping_text_count));
        assertEquals(expected, total());

        // Clearing the last toast makes the wait below see a new refusal, not the previous one.
        ShadowToast.reset();
        amountPlus(row(0));
        waitFor("AmountView refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("AmountView restored", () -> amountField(row(0)).getText().toString().equals("" + stock));
        assertEquals(stock, serverCount(broccoli));
        assertEquals(expected, total());

        // after an AmountView change, a refused dialog count restores the count the server took
        find(row(0).findViewById(R.id.shopping_amountView), TextView.class, "-").performClick();
        waitFor("AmountView - on the server", () -> serverCount(broccoli) == stock - 1);
        ShadowToast.reset();
        // Asking for stock + 1 is refused, and the row must come back to stock - 1 (the server's
        // count after the AmountView minus), not to the older full stock.
        typeInCountDialog("" + (stock + 1));
        waitFor("dialog refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("server's count", () -> text(row(0), R.id.shopping_text_count).equals("" + (stock - 1)));
        assertEquals(String.format("%.2f", (stock - 1) * 12.80 + 2 * 58.00), total());
    }

    @Test
    public void deleteAsksThenRemovesTheLineOnTheServer() {
        int pork = add(105, "", 1);
        int broccoli = add(103, "", 1);
        openCart(2);
        row(0).findViewById(R.id.shopping_img_delete).performClick();
        // Each tap on delete opens a new dialog, so the latest one is the prompt for this tap.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(visible(ask.getWindow().getDecorView()).contains("确定删除吗？"));
        click(ask.getWindow().getDecorView(), "取消");
        assertFalse(ask.isShowing());
        assertEquals(2, rows());

        // Row 0 is the broccoli line, added last, so it is the one expected to disappear.
        row(0).findViewById(R.id.shopping_img_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.getWindow().getDecorView(), "确定");
        assertFalse(confirm.isShowing());
        waitFor("deleted on the server", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, rows());
        assertEquals("黑猪五花肉 500g", text(row(0), R.id.shopping_text_content));
        assertFalse(serverCart().containsKey(broccoli));
        assertTrue(serverCart().containsKey(pork));
    }

    @Test
    public void settlingOpensTheOrderForTheCheckedLinesAndTheCartReloadsAfterIt() {
        post("api/user/addressSave", auth + "&consignee=Li&province=2&city=52&district=500&address=1 Road&zipcode=100000&mobile=13900000000");
        add(105, "", 1);
        int broccoli = add(103, "", 1);
        openCart(2);
        // Only row 0 (broccoli) is checked, so the order is opened for that single rec_id.
        row(0).findViewById(R.id.shopping_holder_linearLayout).performClick();
        main.findViewById(R.id.shopping_btn_balance).performClick();
        Activity order = next(main);
        assertTrue(order instanceof FirmOrderActivity);
        assertEquals("" + broccoli, order.getIntent().getStringExtra("rec_id_str"));
        waitFor("order screen", () -> visible(order.getWindow().getDecorView()).contains("有机西兰花"));

        order.findViewById(R.id.firm_order_payBalance).performClick();
        waitFor("order paid and closed", order::isFinishing);
        // the platform hands the cart the result the order screen had when it finished
        shadowOf(main).receiveResult(order.getIntent(), ResultTakenAtFinish.result, null);
        // After payment the broccoli line leaves the cart, so the reload leaves just the pork row.
        waitFor("reloaded cart", () -> rows() == 1);
        assertEquals("黑猪五花肉 500g", text(row(0), R.id.shopping_text_content));
    }

    @Test
    public void tappingALineOpensItsProduct() {
        add(103, "", 1);
        openCart(1);
        row(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The product screen is started with the line's goods id (103) as an int extra.
        assertEquals(103, intent.getIntExtra("goods_id", 0));
    }

    /** Records the result code as Activity.finish() hands it to the caller on a device. */
    @Implements(Activity.class)
    public static class ResultTakenAtFinish extends ShadowActivity {
        /**
         * Static, so it holds the code from the most recent finish across activities; read only
         * after the awaited finish.
         */
        static int result;

        @Implementation
        protected void finish() {
            // Read before the real finish runs, the moment a device takes the result for the
            // caller.
            result = getResultCode();
            super.finish();
        }
    }

    // ---- helpers ----

    /** From the launcher, past the launch advert, to the main screen's cart tab showing {@code lines} rows. */
    private View openCart(int lines) {
        // startMain goes past the launch advert to the main screen; the cart tab is then tapped to
        // show the list.
        main = startMain();
        main.findViewById(R.id.bottom_bar_ll_shopping_cart).performClick();
        list = main.findViewById(R.id.shopping_recyclerView);
        waitFor("cart rows", () -> rows() == lines);
        // Several loads (tab, creation, resume) may each replace the adapter; rows are only read
        // after the last one lands.
        settle();
        return row(0);
    }

    /** Lets the cart loads the screen started (tab, creation, resume) all arrive. */
    private void settle() {
        // Loops until one 500 ms idle passes with the same adapter shown; a load arriving during
        // the wait forces another pass.
        RecyclerView.Adapter<?> shown;
        do {
            shown = list.getAdapter();
            idleFor(500);
        } while (shown != list.getAdapter());
    }

    private int rows() {
        // Before the first load there is no adapter, which counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private View row(int i) {
        // Pending layout runs first; without it the view holder for a new or rebound row can be
        // null and itemView would throw.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private String total() {
        // the rows' price fields share the total's id: look next to the settle button
        return text((View) main.findViewById(R.id.shopping_btn_balance).getParent(), R.id.shopping_text_money);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the count dialog by tapping the row's count text, types the value, confirms with the
     * positive button, then runs the main looper so the dialog's action is handled.
     */
    private void typeInCountDialog(String value) {
        row(0).findViewById(R.id.shopping_text_count).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_number_editText)).setText(value);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText amountField(View row) {
        // A null label matches any EditText, giving the first one inside the AmountView.
        return (EditText) find(row.findViewById(R.id.shopping_amountView), EditText.class, null);
    }

    private static void amountPlus(View row) {
        find(row.findViewById(R.id.shopping_amountView), TextView.class, "+").performClick();
    }

    private static void click(View root, String label) {
        find(root, TextView.class, label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first view of the given type whose text equals label, or
     * null when none matches; with a non-null label the type must be TextView or a subclass, since
     * the view is cast to read its text.
     */
    private static View find(View v, Class<?> type, String label) {
        if (type.isInstance(v) && (label == null || label.contentEquals(((TextView) v).getText()))) {
            return v;
        }
        // The ViewGroup test is in the loop condition, so leaf views end the search at once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), type, label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String visible(View root) {
        StringBuilder out = new StringBuilder();
        visibleTexts(root, out);
        return out.toString();
    }

    /**
     * A finger pulling the list down and letting go: the spinner starts; Robolectric draws no frames, so the
     * end of its settling animation, which calls the layout's refresh listener, is done here.
     */
    private static void pull(SwipeRefreshLayout layout) throws ReflectiveOperationException {
        // Down at y 10, moves in 40 px steps to y 800, then up, with rising timestamps, so the
        // layout sees a long downward drag.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 40; y <= 800; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 800, 0));
        // The spinner proves the drag passed the refresh threshold before the listener is fired by
        // hand.
        assertTrue("spinner", layout.isRefreshing());
        // The listener is a private field of SwipeRefreshLayout, read by reflection and called
        // directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * attrs is a comma-separated list of attribute ids or empty; returns the server's rec_id for
     * the new line.
     */
    private int add(int goodsId, String attrs, int number) {
        return post("api/cart/addToCart", auth + "&goods_id=" + goodsId + "&goods_attr_id=" + attrs + "&number=" + number
                + "&type_code=").getAsJsonObject("data").get("rec_id").getAsInt();
    }

    /**
     * Keyed by rec_id; a line missing from the map means the server no longer holds it.
     */
    private Map<Integer, JsonObject> serverCart() {
        Map<Integer, JsonObject> lines = new HashMap<>();
        for (JsonElement e : post("api/cart/cartList", auth).getAsJsonObject("data").getAsJsonArray("cart_list")) {
            lines.put(e.getAsJsonObject().get("rec_id").getAsInt(), e.getAsJsonObject());
        }
        return lines;
    }

    private int serverCount(int rec) {
        // Throws a NullPointerException if rec is no longer in the cart, so it only suits lines
        // still expected there.
        return serverCart().get(rec).get("goods_number").getAsInt();
    }
}
