/*
 * Robolectric tests that drive the account screens end to end. They click through the main
 * activity's bottom bar and the login screens, type into fields, and use waitFor to wait for
 * replies from the server whose address comes from the api.base.url property. Users are created or
 * signed in through TestSupport. Most checks look at the UserSession keys, the next started
 * activity, or the text gathered by shown. The helpers at the end read the visible texts, type
 * into fields, click dialog buttons and check WebViewActivity launches.
 */
package com.dalvito.youtamall;

import static com.dalvito.youtamall.TestSupport.newPhone;
import static com.dalvito.youtamall.TestSupport.next;
import static com.dalvito.youtamall.TestSupport.registered;
import static com.dalvito.youtamall.TestSupport.signIn;
import static com.dalvito.youtamall.TestSupport.smsCode;
import static com.dalvito.youtamall.TestSupport.startMain;
import static com.dalvito.youtamall.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.ui.activity.ForgetPasswordActivity;
import com.dalvito.youtamall.mvp.ui.activity.LoginActivity;
import com.dalvito.youtamall.mvp.ui.activity.LoginPasswordActivity;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.activity.RegisterActivity;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;
import com.dalvito.youtamall.mvp.ui.dialog.QrCodeDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Sign in (password / SMS code), register, reset password, my account, sign out. */
@RunWith(ShopTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Clears ButterKnife's click debouncing before every test, so the first click in a test is
        // not dropped.
        TestSupport.resetButterKnifeDebounce();
    }

    @Test
    public void signInWithPassword() {
        String phone = registered("123456");
        MainActivity main = startMain();
        // Without a session, the cart tab opens the password login screen.
        main.findViewById(R.id.bottom_bar_ll_shopping_cart).performClick();
        Activity login = next(main);
        assertTrue(login instanceof LoginPasswordActivity);
        type(login, R.id.login_edit_phone, phone);
        type(login, R.id.login_edit_code, "123456");
        login.findViewById(R.id.login_btn_login).performClick();
        // peek leaves the intent in place so that next(login) below can take it.
        waitFor("main after sign-in", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(login.isFinishing());
        assertFalse(UserSession.getPrivateKey().isEmpty());
        assertFalse(UserSession.getToken().isEmpty());
        MainActivity signedIn = (MainActivity) next(login);
        signedIn.findViewById(R.id.bottom_bar_ll_mine).performClick();
        // Once signed in, the mine tab starts no activity and shows page 4 of the main pager
        // instead.
        assertNull(shadowOf(signedIn).getNextStartedActivity());
        assertEquals(4, ((ViewPager) signedIn.findViewById(R.id.vpMain)).getCurrentItem());
        // The expected display name is "u" followed by the phone number.
        waitFor("my account", () -> ((TextView) signedIn.findViewById(R.id.my_text_name)).getText().toString().equals("u" + phone));
    }

    @Test
    public void passwordSignInRejectsEmptyFieldsAndWrongPassword() {
        String phone = registered("123456");
        Activity login = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        type(login, R.id.login_edit_phone, phone);
        login.findViewById(R.id.login_btn_login).performClick();
        // Only the phone is typed, so the code field is still empty.
        waitFor("empty-field message", () -> shown(login).contains("用户名验证码不可以为空"));
        type(login, R.id.login_edit_code, "654321");
        login.findViewById(R.id.login_btn_login).performClick();
        waitFor("server message", () -> shown(login).contains("密码错误"));
        assertFalse(login.isFinishing());
        // A rejected sign-in leaves the stored key empty.
        assertEquals("", UserSession.getPrivateKey());
    }

    @Test
    public void signInWithSmsCode() {
        String phone = registered("123456");
        MainActivity main = startMain();
        main.findViewById(R.id.bottom_bar_ll_mine).performClick();
        Activity pwd = next(main);
        // This link leads from the password screen to the SMS-code screen.
        pwd.findViewById(R.id.login_text_password_login).performClick();
        Activity login = next(pwd);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.login_edit_phone, phone);
        Button send = login.findViewById(R.id.login_btn_code);
        send.performClick();
        waitFor("code message", () -> shown(login).contains("测试码"));
        // smsCode takes the code out of the text shown after sending.
        type(login, R.id.login_edit_code, smsCode(shown(login)));
        // Advancing the main looper by 2 s runs the resend countdown. The button then shows a
        // count in the fifties and cannot be clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(send.getText().toString(), send.getText().toString().matches("\\(5\\d\\) 秒"));
        assertFalse(send.isClickable());
        login.findViewById(R.id.login_btn_login).performClick();
        waitFor("main after sign-in", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(UserSession.getPrivateKey().isEmpty());
        assertFalse(UserSession.getToken().isEmpty());
    }

    @Test
    public void codeSignInShowsFailuresAndStays() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Button send = login.findViewById(R.id.login_btn_code);
        send.performClick();
        waitFor("empty-phone message", () -> shown(login).contains("手机号不可以为空"));
        type(login, R.id.login_edit_phone, newPhone());
        send.performClick();
        waitFor("server message", () -> shown(login).contains("该手机号未注册"));
        // Unlike a successful send, this failed one leaves the button clickable after the same 2
        // s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(send.isClickable());
        type(login, R.id.login_edit_phone, registered("123456"));
        // This code was never sent, so the server rejects it.
        type(login, R.id.login_edit_code, "000000");
        login.findViewById(R.id.login_btn_login).performClick();
        waitFor("wrong-code message", () -> shown(login).contains("验证码错误或已过期"));
        assertFalse(login.isFinishing());
        assertEquals("", UserSession.getPrivateKey());
    }

    @Test
    public void register() {
        String phone = newPhone();
        MainActivity main = startMain();
        main.findViewById(R.id.bottom_bar_ll_mine).performClick();
        Activity pwd = next(main);
        pwd.findViewById(R.id.login_text_bottom).performClick();
        Activity reg = next(pwd);
        assertTrue(reg instanceof RegisterActivity);
        type(reg, R.id.register_edit_userName, "n" + phone);
        type(reg, R.id.register_edit_phone, phone);
        reg.findViewById(R.id.register_btn_code).performClick();
        waitFor("code message", () -> shown(reg).contains("测试码"));
        type(reg, R.id.register_edit_code, smsCode(shown(reg)));
        type(reg, R.id.register_edit_newPassword, "abcdef");
        reg.findViewById(R.id.register_btn_register).performClick();
        waitFor("register screen closed", reg::isFinishing);
        // Confirms the account by signing in with the new password directly through the API.
        TestSupport.post("api/Register/signIn", "method=mobile_password&mobile_phone=" + phone + "&password=abcdef");
    }

    @Test
    public void registerShowsTakenPhoneAndWrongCode() {
        Activity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The phone field is still empty, so sending a code must be refused.
        reg.findViewById(R.id.register_btn_code).performClick();
        waitFor("empty-phone message", () -> shown(reg).contains("手机号不可以为空！"));
        String phone = newPhone();
        type(reg, R.id.register_edit_userName, "n" + phone);
        type(reg, R.id.register_edit_phone, phone);
        type(reg, R.id.register_edit_newPassword, "abcdef");
        reg.findViewById(R.id.register_btn_code).performClick();
        waitFor("code message", () -> shown(reg).contains("测试码"));
        // Every field is filled except for a correct code, so the refusal is about the code.
        type(reg, R.id.register_edit_code, "000000");
        reg.findViewById(R.id.register_btn_register).performClick();
        waitFor("wrong-code message", () -> shown(reg).contains("验证码错误或已过期"));
        // A new user name with a phone that is already registered, so the expected refusal is now
        // about the phone.
        type(reg, R.id.register_edit_userName, "m" + phone);
        type(reg, R.id.register_edit_phone, registered("123456"));
        reg.findViewById(R.id.register_btn_register).performClick();
        waitFor("taken-phone message", () -> shown(reg).contains("该手机号已注册"));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void resetPassword() {
        String phone = registered("123456");
        MainActivity main = startMain();
        main.findViewById(R.id.bottom_bar_ll_mine).performClick();
        Activity login = next(main);
        // The reset screen opens over this login screen, which is reused once the reset is done.
        login.findViewById(R.id.login_text_noPassword).performClick();
        Activity forget = next(login);
        assertTrue(forget instanceof ForgetPasswordActivity);
        type(forget, R.id.forget_edit_phone, phone);
        forget.findViewById(R.id.forget_btn_code).performClick();
        waitFor("code message", () -> shown(forget).contains("测试码"));
        type(forget, R.id.forget_edit_code, smsCode(shown(forget)));
        type(forget, R.id.forget_edit_newPassword, "abcdef");
        forget.findViewById(R.id.forget_btn_ok).performClick();
        waitFor("reset screen closed", forget::isFinishing);
        // Back on the same login screen, the old password must fail and the new one must succeed.
        type(login, R.id.login_edit_phone, phone);
        type(login, R.id.login_edit_code, "123456");
        login.findViewById(R.id.login_btn_login).performClick();
        waitFor("old password refused", () -> shown(login).contains("密码错误"));
        type(login, R.id.login_edit_code, "abcdef");
        login.findViewById(R.id.login_btn_login).performClick();
        waitFor("main after sign-in", () -> shadowOf(login).peekNextStartedActivity() != null);
        assertFalse(UserSession.getToken().isEmpty());
    }

    @Test
    public void myAccountAndItsLinks() {
        // Signs in a fixed account whose profile (VIP level, member number, referral image) is
        // checked below.
        signIn("13800000000", "123456");
        MainActivity main = startMain();
        main.findViewById(R.id.bottom_bar_ll_mine).performClick();
        // Waits until the whole profile block and every menu label appear in the gathered text.
        waitFor("my account", () -> shown(main).contains("demo | VIP1 | NO.100001 | 全部订单 | 待付款 | 待收货 | 待评价 | 我的钱包 | 优惠券 | 意见反馈 | 客服电话 | 关于我们 | 退出登录"));
        assertEquals(View.GONE, main.findViewById(R.id.my_img_noVip).getVisibility());
        // Web pages live under the API base URL with the index.php/ part removed.
        String base = System.getProperty("api.base.url").replace("index.php/", "");
        main.findViewById(R.id.my_img_open_vip).performClick();
        assertWeb(main, base + "h5/page/vip", "365会员介绍");
        GridView orders = main.findViewById(R.id.my_gridView_order);
        // In performItemClick(view, position, id), position 1 of the order grid must open the
        // awaiting-receipt page.
        orders.performItemClick(null, 1, 1);
        assertWeb(main, base + "h5/orders?status=wait_receive", "待收货");
        main.findViewById(R.id.my_text_orderAll).performClick();
        assertWeb(main, base + "h5/orders?status=all", "全部订单");
        GridView assets = main.findViewById(R.id.my_gridView_asset);
        assets.performItemClick(null, 0, 0);
        assertWeb(main, base + "h5/coupons", "优惠券");
        main.findViewById(R.id.my_text_myMoney).performClick();
        assertWeb(main, base + "h5/wallet", "我的钱包");
        GridView more = main.findViewById(R.id.my_gridView_more);
        more.performItemClick(null, 2, 2);
        assertWeb(main, base + "h5/page/about", "关于我们");
        more.performItemClick(null, 1, 1);
        // The customer-service entry dials a number instead of opening a web page.
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        main.findViewById(R.id.my_img_referral_code).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The referral QR dialog is shown under the tag "login".
        DialogFragment qr = (DialogFragment) main.getFragmentManager().findFragmentByTag("login");
        assertTrue(qr instanceof QrCodeDialogFragment && qr.getDialog().isShowing());
        assertEquals(base + "files/img/blue.png", qr.getArguments().getString(QrCodeDialogFragment.CODE_IMAGE_URL));
        ImageView image = qr.getDialog().findViewById(R.id.update_join_img);
        // The QR image loads after the dialog opens, so the test waits for a drawable.
        waitFor("QR image", () -> image.getDrawable() != null);
    }

    @Test
    public void myAccountWithoutVip() {
        String phone = TestSupport.signInNewUser();
        MainActivity main = startMain();
        main.findViewById(R.id.bottom_bar_ll_mine).performClick();
        waitFor("my account", () -> ((TextView) main.findViewById(R.id.my_text_name)).getText().toString().equals("u" + phone));
        // A user without VIP sees the no-VIP image and no VIP label, the reverse of the fixed
        // account above.
        assertEquals(View.VISIBLE, main.findViewById(R.id.my_img_noVip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.my_text_vip).getVisibility());
    }

    @Test
    public void signOut() {
        TestSupport.signInNewUser();
        MainActivity main = startMain();
        main.findViewById(R.id.bottom_bar_ll_mine).performClick();
        main.findViewById(R.id.tvSignOut).performClick();
        // Cancelling the confirm dialog keeps the session.
        clickInDialog("取消");
        assertFalse(UserSession.getPrivateKey().isEmpty());
        main.findViewById(R.id.tvSignOut).performClick();
        assertTrue(shown(ShadowDialog.getLatestDialog()).contains("确定退出吗？"));
        clickInDialog("确定");
        // Confirming clears both keys and returns the pager to its first page; the cart then asks
        // for login again.
        assertEquals("", UserSession.getPrivateKey());
        assertEquals("", UserSession.getToken());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vpMain)).getCurrentItem());
        main.findViewById(R.id.bottom_bar_ll_shopping_cart).performClick();
        assertTrue(next(main) instanceof LoginPasswordActivity);
    }

    // ---- helpers ----

    static void assertWeb(Activity from, String url, String title) {
        // Takes the next started intent, so successive calls check successive launches in order.
        Intent web = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(url, web.getStringExtra("url"));
        assertEquals(title, web.getStringExtra("title"));
    }

    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so only exact matches are kept;
        // the first one is clicked, and a missing button makes get(0) throw.
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        found.get(0).performClick();
        // Idling runs the work posted by the click before the test checks that the dialog closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    /**
     * Replaces the field's whole text.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Texts showing on the activity (snackbars included) and the latest toast. */
    static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    static String shown(Dialog d) {
        // Dialogs have their own window, so their views are read from its decor view.
        return shown(d.getWindow().getDecorView());
    }

    static String shown(View v) {
        StringBuilder out = new StringBuilder();
        TestSupport.visibleTexts(v, out);
        // The latest toast stays the latest until another toast replaces it, so its text can still
        // match in a later step.
        return out + " | " + ShadowToast.getTextOfLatestToast();
    }
}
