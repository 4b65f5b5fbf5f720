/*
 * Robolectric tests for the two product pages, GoodDetailsActivity and the older
 * ShopDetailsActivity. They cover details, reviews, vouchers, the spec popup and its count rules,
 * add to cart, buy now, the customer-service call and the sign-in gate. Expected values are mostly
 * read from the same API through detail, price and cart, so the checks follow the server's data
 * rather than fixed numbers. Every tap goes through click, which idles the main looper so layout
 * and ButterKnife's click re-enable run before the next step. Popups are found as the
 * application's latest PopupWindow, and waitPopup waits for a newer one after a reload.
 */
package com.dalvito.youtamall;

import static com.dalvito.youtamall.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.model.entity.ShopDetailsBean;
import com.dalvito.youtamall.mvp.ui.activity.CommentActivity;
import com.dalvito.youtamall.mvp.ui.activity.FirmOrderActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodCartActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.LoginPasswordActivity;
import com.dalvito.youtamall.mvp.ui.activity.ShopDetailsActivity;
import com.dalvito.youtamall.mvp.ui.fragment.GoodsDetailFragment;
import com.dalvito.youtamall.mvp.ui.view.NoScrollViewPager;
import com.dalvito.youtamall.mvp.ui.view.flowlayout.TagFlowLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Product page, reviews, vouchers, spec and quantity, add to cart, buy now, shortcuts, old page. */
@RunWith(ShopTestRunner.class)
public class ProductJobsTest {

    @Before
    public void setUp() {
        TestSupport.resetButterKnifeDebounce();
    }

    @Test
    public void viewProductShowsDetailsAndTabsSwitch() {
        JsonObject d = detail(102);
        Activity a = open(GoodDetailsActivity.class, 102);
        assertEquals(d.get("goods_brief").getAsString(), text(a, R.id.shop_De_text_content));
        // The gallery count comes from the raw answer, and the banner's first child is its
        // ViewPager.
        int gallery = TestSupport.post("api/goods/goodsDetail", "goods_id=102").getAsJsonObject("data").getAsJsonArray("goods_gallery").size();
        assertEquals(gallery, ((ViewPager) ((ViewGroup) a.findViewById(R.id.shop_de_banner)).getChildAt(0)).getAdapter().getCount());
        // promote_price goes through getAsDouble, so "12.50" is expected as "¥12.5". shop_price is
        // compared as the raw string.
        assertEquals("¥" + d.get("promote_price").getAsDouble(), text(a, R.id.shop_de_text_newMoney));
        assertEquals("¥" + d.get("shop_price").getAsString(), text(a, R.id.shop_de_text_oldMoney));
        assertEquals("买家评论 " + d.get("comment_count").getAsInt(), text(a, R.id.shop_de_text_buyerComment));
        JsonObject first = d.getAsJsonArray("goods_comment").get(0).getAsJsonObject();
        assertEquals(first.get("content").getAsString(), text(a, R.id.shop_de_text_commentContent));
        // promotion countdown ticks each second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(text(a, R.id.good_text_timeDay).matches("\\d+天\\d+小时\\d+分\\d+秒"));
        // the description goes into the details page's WebView
        WebView desc = fragment(a, GoodsDetailFragment.class).getView().findViewById(R.id.shop_WebView);
        // The goods_desc HTML must be inside the data passed to loadDataWithBaseURL.
        assertTrue(shadowOf(desc).getLastLoadDataWithBaseURL().data.contains(d.get("goods_desc").getAsString()));

        NoScrollViewPager pager = a.findViewById(R.id.vp_content);
        click(a.findViewById(R.id.shop_de_text_details));
        assertEquals(1, pager.getCurrentItem());
        assertHighlighted(a, R.id.shop_de_text_details);
        click(a.findViewById(R.id.shop_de_text_shop));
        assertEquals(0, pager.getCurrentItem());
        assertHighlighted(a, R.id.shop_de_text_shop);
        // scrolling down to the reviews highlights their tab
        a.findViewById(R.id.gradationScroll).scrollTo(0, 100000);
        assertHighlighted(a, R.id.shop_de_text_comment);
    }

    @Test
    public void reviewBlockOpensAllReviews() {
        Activity a = open(GoodDetailsActivity.class, 101);
        // first review: 3 of 5 stars
        int filled = 0;
        // A star counts as filled when its drawable was created from icon_evaluate_select.
        for (int id : new int[]{R.id.evaluate_img_1, R.id.evaluate_img_2, R.id.evaluate_img_3, R.id.evaluate_img_4, R.id.evaluate_img_5}) {
            ImageView star = a.findViewById(id);
            filled += shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.icon_evaluate_select ? 1 : 0;
        }
        assertEquals(3, filled);
        click(a.findViewById(R.id.shop_linear_comment));
        Activity comments = TestSupport.next(a);
        assertTrue(comments instanceof CommentActivity);
        RecyclerView list = comments.findViewById(R.id.comment_recyclerView);
        TestSupport.waitFor("reviews", () -> list.getAdapter() != null && list.getChildCount() > 0);
        // The review screen lists all comment_count reviews of goods 101.
        assertEquals(detail(101).get("comment_count").getAsInt(), list.getAdapter().getItemCount());
        assertTrue(texts(list).startsWith("晓雨 | 2024-05-12 21:40:00 | 有两个磕碰，其它不错。"));
    }

    @Test
    public void voucherListClaimAndClaimAgain() {
        TestSupport.signInNewUser();
        Activity a = open(GoodDetailsActivity.class, 101);
        // Waits until the row shows the first voucher's name before opening the list.
        TestSupport.waitFor("voucher row", () -> "全场满99可用".equals(text(a, R.id.shop_de_text_voucherName)));
        click(a.findViewById(R.id.shop_de_relative_voucher));
        PopupWindow list = waitPopup(null);
        assertTrue(texts(list.getContentView()).startsWith("满99减10"));
        // Claiming reloads the list as a new popup. The old popup is closed, and the first row's
        // background becomes normal_voucher_yes.
        claimFirst(list);
        PopupWindow reloaded = waitPopup(list);
        assertFalse(list.isShowing());
        View row = ((RecyclerView) reloaded.getContentView().findViewById(R.id.voucher_recyclerView)).getChildAt(0);
        assertEquals(R.drawable.normal_voucher_yes, shadowOf(row.findViewById(R.id.relative_bg).getBackground()).getCreatedFromResId());
        // A second claim of the same voucher gets the server's refusal as a toast.
        claimFirst(reloaded);
        TestSupport.waitFor("refusal", () -> "您已领取过该优惠券".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void specPopupPricesCountAndChoiceCheck() {
        TestSupport.signInNewUser();
        Activity a = open(GoodDetailsActivity.class, 101);
        click(a.findViewById(R.id.shop_de_relative_spec));
        PopupWindow spec = popup();
        View v = spec.getContentView();
        assertTrue(texts(v).contains("规格 | 5斤装 | 10斤装 | 等级 | 一级 | 特级"));
        click(v.findViewById(R.id.popu_spec_btn));
        // Confirming with no option picked shows the choose-attributes toast, and the popup stays
        // open.
        assertEquals("请选择属性", ShadowToast.getTextOfLatestToast());
        // Picking the second option in both groups selects attribute ids 2289 and 2291, the same
        // ids that price sends.
        pick(spec, 1, 1);
        String price = price("2289,2291");
        TestSupport.waitFor("price", () -> price.equals(text(v, R.id.popu_spec_text_money)));
        // count: -, + buttons and typing; never below 1
        TextView count = v.findViewById(R.id.popu_spec_text_count);
        // Minus at 1 stays at 1. Typed text is normalised: "0" becomes 1, "03" becomes 3, and plus
        // on an empty field gives 1.
        click(v.findViewById(R.id.popu_spec_text_jian));
        assertEquals("1", count.getText().toString());
        click(v.findViewById(R.id.popu_spec_text_add));
        assertEquals("2", count.getText().toString());
        count.setText("0");
        assertEquals("1", count.getText().toString());
        count.setText("03");
        assertEquals("3", count.getText().toString());
        count.setText("");
        click(v.findViewById(R.id.popu_spec_text_add));
        assertEquals("1", count.getText().toString());
        count.setText("3");
        click(v.findViewById(R.id.popu_spec_btn));
        assertFalse(spec.isShowing());
        // The chosen count, 3, appears in the page's content line after a tab.
        assertEquals("已选\t3个", text(a, R.id.shop_de_text_content));
    }

    @Test
    public void specGroupsAreTitledFromTheirOwnOptions() throws Exception {
        TestSupport.signInNewUser();
        Activity a = open(GoodDetailsActivity.class, 103);
        // an answer with two one-option groups: the second group's title must not index past its options
        ((GoodDetailsActivity) a).showShopDetails(new ShopDetailsBean("{\"code\":200,\"data\":{\"goods_detail\":{\"goods_id\":103,"
                + "\"goods_name\":\"试样\",\"shop_price\":\"9.00\",\"vip_price\":\"8.00\",\"user_is_vip\":\"0\",\"goods_number\":5,\"godos_attr\":{"
                + "\"1\":[{\"goods_attr_id\":1,\"attr_name\":\"颜色\",\"attr_value\":\"红\"}],"
                + "\"2\":[{\"goods_attr_id\":2,\"attr_name\":\"尺寸\",\"attr_value\":\"大\"}]}}}}"));
        click(a.findViewById(R.id.shop_de_relative_spec));
        assertTrue(texts(popup().getContentView()).contains("颜色 | 红 | 尺寸 | 大"));
    }

    @Test
    public void addToCartClosesPopupAndCartHoldsTheLine() {
        TestSupport.signInNewUser();
        Activity a = open(GoodDetailsActivity.class, 101);
        click(a.findViewById(R.id.shop_De_btn_addCart));
        PopupWindow spec = popup();
        // The first option of group one and the second of group two give the attribute ids
        // 2288,2291, and one tap on plus makes the count 2.
        pick(spec, 0, 1);
        click(spec.getContentView().findViewById(R.id.popu_spec_text_add));
        click(spec.getContentView().findViewById(R.id.popu_spec_btn));
        TestSupport.waitFor("popup closed", () -> !spec.isShowing());
        JsonObject line = cart().get(0).getAsJsonObject();
        assertEquals(101, line.get("goods_id").getAsInt());
        assertEquals("2288,2291", line.get("goods_attr_id").getAsString());
        assertEquals(2, line.get("goods_number").getAsInt());
        // the cart icon opens the cart screen, which lists the line
        click(a.findViewById(R.id.shop_details_linearCart));
        Activity cart = TestSupport.next(a);
        assertTrue(cart instanceof GoodCartActivity);
        TestSupport.waitFor("cart line", () -> texts(cart.getWindow().getDecorView()).contains("烟台红富士苹果"));
    }

    @Test
    public void buyNowOpensOrderWithTheNewLine() {
        TestSupport.signInNewUser();
        Activity a = open(GoodDetailsActivity.class, 102);
        click(a.findViewById(R.id.shop_de_btn_buyNow));
        PopupWindow spec = popup();
        pick(spec, 1);
        click(spec.getContentView().findViewById(R.id.popu_spec_btn));
        // Buy now adds the line and starts FirmOrderActivity with its rec_id_str. A checkOut with
        // that id must include the product's name.
        TestSupport.waitFor("order screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(FirmOrderActivity.class.getName(), order.getComponent().getClassName());
        String recId = order.getStringExtra("rec_id_str");
        JsonObject checkout = TestSupport.post("api/flow/checkOut", session() + "&rec_id_str=" + recId);
        assertTrue(checkout.toString().contains("赣南脐橙"));
        assertFalse(spec.isShowing());
    }

    @Test
    public void addToCartBeyondStockIsRefused() {
        TestSupport.signInNewUser();
        Activity a = open(GoodDetailsActivity.class, 105);
        click(a.findViewById(R.id.shop_De_btn_addCart));
        PopupWindow spec = popup();
        TextView count = spec.getContentView().findViewById(R.id.popu_spec_text_count);
        count.setText("4");
        // Starting from 4, two taps on plus stop at 5. Typing 6 gets past the buttons, so
        // confirming brings the server's refusal and the popup stays open.
        click(spec.getContentView().findViewById(R.id.popu_spec_text_add));
        click(spec.getContentView().findViewById(R.id.popu_spec_text_add));
        assertEquals("5", count.getText().toString()); // goods 105 has 5 in stock
        count.setText("6");
        click(spec.getContentView().findViewById(R.id.popu_spec_btn));
        TestSupport.waitFor("refusal", () -> "库存不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(spec.isShowing());
    }

    @Test
    public void customerServiceDialsTheShopNumberOrSaysThereIsNone() {
        String tel = detail(101).get("tel").getAsString();
        Activity a = open(GoodDetailsActivity.class, 101);
        click(a.findViewById(R.id.shop_De_linear_custom));
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getData().toString());
        // a product the shop does not have: no number, and no voucher row
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodDetailsActivity.class).putExtra("goods_id", 999);
        Activity missing = Robolectric.buildActivity(GoodDetailsActivity.class, i).setup().get();
        // Waiting for the voucher row to hide, then idling, lets the failed detail load finish
        // before the tap.
        TestSupport.waitFor("voucher row hidden", () -> missing.findViewById(R.id.shop_de_relative_voucher).getVisibility() == View.GONE);
        TestSupport.idleFor(500);
        click(missing.findViewById(R.id.shop_De_linear_custom));
        assertEquals("暂时无法获取客服电话", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(missing).getNextStartedActivity());
    }

    @Test
    public void signedOutActionsGoToPasswordSignIn() {
        Activity a = open(GoodDetailsActivity.class, 101);
        // Tapped while signed out, each of these controls opens LoginPasswordActivity instead of
        // its popup or screen.
        for (int id : new int[]{R.id.shop_de_relative_voucher, R.id.shop_de_relative_spec, R.id.shop_De_btn_addCart,
                R.id.shop_de_btn_buyNow, R.id.shop_details_linearCart}) {
            click(a.findViewById(id));
            assertEquals(LoginPasswordActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        // popup() is null when no popup was ever created during the test.
        assertTrue(popup() == null || !popup().isShowing());
    }

    @Test
    public void oldProductPageClaimsVouchersPricesAddsToCartAndTabsScroll() {
        TestSupport.signInNewUser();
        Activity a = open(ShopDetailsActivity.class, 101);
        click(a.findViewById(R.id.shop_de_relative_voucher));
        PopupWindow vouchers = waitPopup(null);
        assertTrue(texts(vouchers.getContentView()).contains("水果满50减8"));
        claimFirst(vouchers);
        View claimed = ((RecyclerView) waitPopup(vouchers).getContentView().findViewById(R.id.voucher_recyclerView)).getChildAt(0);
        assertEquals(R.drawable.normal_voucher_yes, shadowOf(claimed.findViewById(R.id.relative_bg).getBackground()).getCreatedFromResId());
        assertFalse(vouchers.isShowing());
        // The reloaded voucher popup is dismissed by hand so the spec popup opened next becomes
        // the latest one.
        popup().dismiss();
        click(a.findViewById(R.id.shop_de_relative_spec));
        PopupWindow spec = popup();
        // Picking the second option of group one and the first of group two gives attribute ids
        // 2289,2290.
        pick(spec, 1, 0);
        String price = price("2289,2290");
        TestSupport.waitFor("price", () -> price.equals(text(spec.getContentView(), R.id.popu_spec_text_money)));
        click(spec.getContentView().findViewById(R.id.popu_spec_btn));
        assertEquals("已选\t1个", text(a, R.id.shop_de_text_content));
        // a new popup sends its own picks only, one per group
        click(a.findViewById(R.id.shop_De_btn_addCart));
        PopupWindow add = popup();
        pick(add, 0, 1);
        click(add.getContentView().findViewById(R.id.popu_spec_text_add));
        click(add.getContentView().findViewById(R.id.popu_spec_btn));
        TestSupport.waitFor("popup closed", () -> !add.isShowing());
        JsonObject line = cart().get(0).getAsJsonObject();
        assertEquals(101, line.get("goods_id").getAsInt());
        assertEquals("2288,2291", line.get("goods_attr_id").getAsString());
        assertEquals(2, line.get("goods_number").getAsInt());
        // header tabs bring their section into view: details is the second page
        View pages = a.findViewById(R.id.sv_container);
        click(a.findViewById(R.id.shop_de_text_details));
        // sv_container scrolls by its own height to reach the details page, so after the tap
        // scrollY equals getHeight.
        assertEquals(pages.getHeight(), pages.getScrollY());
        assertFalse(shown(a, R.id.shop_linear_shop));
        click(a.findViewById(R.id.shop_de_text_comment));
        assertTrue(shown(a, R.id.shop_linear_comment));
        click(a.findViewById(R.id.shop_de_text_shop));
        assertTrue(shown(a, R.id.shop_linear_shop));
        assertFalse(shown(a, R.id.shop_linear_comment));
    }

    // ---- helpers ----

    private static Activity open(Class<? extends Activity> cls, int goodsId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("goods_id", goodsId);
        Activity a = Robolectric.buildActivity(cls, i).setup().get();
        // Waits for the product name so that callers start from a loaded page.
        TestSupport.waitFor("details of " + goodsId, () -> text(a, R.id.shop_De_text_name).length() > 0);
        return a;
    }

    /** Taps a view, then lets the main looper run (layout, ButterKnife's click re-enable). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject detail(int goodsId) {
        // Makes the same goodsDetail call the page makes and returns its goods_detail object.
        return TestSupport.post("api/goods/goodsDetail", "goods_id=" + goodsId).getAsJsonObject("data").getAsJsonObject("goods_detail");
    }

    private static String session() {
        return "private_key=" + UserSession.getPrivateKey() + "&token=" + UserSession.getToken();
    }

    /** The unit price the stand-in gives goods 101 with these options, as the popup shows it. */
    private static String price(String attrIds) {
        // Reads finale_price as a double and turns it into text as Java prints a double, so 25
        // becomes "25.0", the form the popup's price text is compared in.
        return "" + TestSupport.post("api/goods/goods_price", session() + "&goods_id=101&number=1&goods_attr_id=" + attrIds)
                .getAsJsonObject("data").get("finale_price").getAsDouble();
    }

    private static JsonArray cart() {
        return TestSupport.post("api/cart/cartList", session()).getAsJsonObject("data").getAsJsonArray("cart_list");
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static PopupWindow waitPopup(PopupWindow previous) {
        // A popup counts only when it differs from previous and is showing. Passing null accepts
        // the first one shown.
        TestSupport.waitFor("popup", () -> popup() != null && popup() != previous && popup().isShowing());
        return popup();
    }

    private static void claimFirst(PopupWindow list) {
        RecyclerView rows = list.getContentView().findViewById(R.id.voucher_recyclerView);
        // Taps the claim button on the first row of the voucher list.
        click(rows.getChildAt(0).findViewById(R.id.text_get));
    }

    /** Taps, in each attribute group of the spec popup, the option at the given index. */
    private static void pick(PopupWindow spec, int... options) {
        RecyclerView groups = spec.getContentView().findViewById(R.id.popu_spec_recyclerView);
        for (int g = 0; g < options.length; g++) {
            // options[g] is the option index within group g. With fewer indexes than groups, the
            // later groups stay unpicked.
            click(((TagFlowLayout) groups.getChildAt(g).findViewById(R.id.good_spec_tagFlowLayout)).getChildAt(options[g]));
        }
    }

    private static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
        // Searches the support fragment manager and throws an AssertionError when no fragment of
        // the class is attached.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static void assertHighlighted(Activity a, int tab) {
        // A highlighted header tab is drawn in color_FF5000.
        assertEquals(a.getResources().getColor(R.color.color_FF5000), ((TextView) a.findViewById(tab)).getCurrentTextColor());
    }

    private static boolean shown(Activity a, int id) {
        // True when any part of the view is on screen, which shows how far the page has scrolled.
        return a.findViewById(id).getGlobalVisibleRect(new Rect());
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

}
