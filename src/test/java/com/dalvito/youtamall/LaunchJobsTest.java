/*
 * Robolectric tests for the launch path. SplashActivity refreshes the session token and goes to
 * GuideActivity on first run or to AdverActivity afterwards; the tests also cover the guide pager
 * and the advert's count-down, skip button and link targets. The first-run mark is the preference
 * key is_app_firs_start, which guideSeen writes; without it, launch() ends on the guide. Timed
 * steps move the main Looper's clock with advance or TestSupport.idleFor rather than sleeping, so
 * the count-down and delayed starts fire on demand. MainJobsTest reuses setUp from this class.
 */
package com.dalvito.youtamall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse.AppStartBean;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodsListActivity;
import com.dalvito.youtamall.mvp.ui.activity.LoginPasswordActivity;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.activity.welcome.AdverActivity;
import com.dalvito.youtamall.mvp.ui.activity.welcome.GuideActivity;
import com.dalvito.youtamall.mvp.ui.activity.welcome.SplashActivity;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Launch and routing, first-run guide, launch advert. */
@RunWith(ShopTestRunner.class)
public class LaunchJobsTest {
    /**
     * These are the two permissions the splash asks for. setUp grants them before each test, and
     * the permission-refusal test denies them again.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

    @Before
    public void setUp() {
        TestSupport.resetButterKnifeDebounce();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    static Activity launch() {
        // setup() takes the splash through create, start and resume. TestSupport.followSplash
        // returns the activity the splash goes on to, and callers check its type.
        return TestSupport.followSplash(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    static void guideSeen() {
        // Writing "1" under this key marks the guide as seen, so the next launch opens the advert
        // instead of GuideActivity.
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "is_app_firs_start", "1");
    }

    static String texts(Activity a) {
        StringBuilder out = new StringBuilder();
        // Gathers every visible text under the decor view into one string, for contains checks.
        TestSupport.visibleTexts(a.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static String started(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Returns the class name of the next intent started from the activity, or null when there
        // is none. Each call takes that intent off the shadow's list, so a second call sees the
        // next start.
        return i == null ? null : i.getComponent().getClassName();
    }

    private static void advance(long millis) {
        // Runs the main-Looper tasks that fall due within millis, moving the clock forward. The
        // advert's count-down and the splash's delayed start only fire through calls like this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launchRefreshesTokenThenRoutesToGuideOrAd() {
        // A signed-in user gives the splash a token to refresh. The token must change, and the
        // server must accept the new one.
        TestSupport.signInNewUser();
        String oldToken = UserSession.getToken();
        assertTrue(launch() instanceof GuideActivity);
        String token = UserSession.getToken();
        assertNotEquals(oldToken, token);
        TestSupport.post("api/user/index", "private_key=" + UserSession.getPrivateKey() + "&token=" + token);

        guideSeen();
        Activity ad = launch();
        assertTrue(ad instanceof AdverActivity);
        // The app_start extra carries the server's AppStartBean to the advert.
        assertEquals("烟台苹果上新", ((AppStartBean) ad.getIntent().getSerializableExtra("app_start")).getAd_name());
    }

    @Test
    public void launchGoesOnWhenPermissionsDeniedOrKeyRejected() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSIONS);
        // The server rejects this private key. The splash must show the rejected-key message and
        // keep the old token instead of clearing it.
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "private_key", "nosuchkey");
        PreferenceHelper.put(RuntimeEnvironment.getApplication(), "token", "old");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitFor("rejected key message", () -> texts(splash).contains("登录已失效"));
        assertEquals("old", UserSession.getToken());
        // the user says no to both permissions
        android.app.Fragment asker = splash.getFragmentManager().findFragmentByTag("RxPermissions");
        // Calling the RxPermissions fragment's result callback directly delivers the refusal that
        // the system dialog would. The launch must still reach GuideActivity after that.
        asker.onRequestPermissionsResult(42, PERMISSIONS, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(TestSupport.followSplash(splash) instanceof GuideActivity);
    }

    @Test
    public void guidePagesBySwipeAndItsButtonOpensMain() {
        // Without guideSeen, launch ends on the guide, which has four pages and one dot per page.
        Activity guide = launch();
        ViewPager pager = guide.findViewById(R.id.vpGuide);
        ViewGroup dots = guide.findViewById(R.id.llGuidepoint);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertTrue(texts(guide).contains("欢迎使用"));
        // Each swipe moves forward one page, and only the dot for the current page is selected.
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(dots.getChildAt(1).isSelected());
        assertFalse(dots.getChildAt(0).isSelected());
        swipeLeft(pager);
        swipeLeft(pager);
        assertTrue(dots.getChildAt(3).isSelected());
        guide.findViewById(R.id.view_guide_btn_experience).performClick();
        assertTrue(TestSupport.next(guide) instanceof MainActivity);
        // The button finishes the guide and marks it seen, so the launch below does not show it
        // again.
        assertTrue(guide.isFinishing());
        assertFalse(launch() instanceof GuideActivity);
    }

    private static void swipeLeft(ViewPager pager) {
        // The gesture starts at 9/10 of the width and halfway down. For a 1080-wide pager it
        // starts at x=972, moves 81 px per step to 162 over ten moves, and lifts at 972/12=81.
        // That covers 891 px in 110 ms, enough to turn one page.
        int y = pager.getHeight() / 2, from = pager.getWidth() * 9 / 10;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from - i * from / 12, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, from / 12, y, 0));
        // Lets the page-settle scroll finish before the caller reads getCurrentItem or the dots.
        TestSupport.idleFor(400);
    }

    @Test
    public void adShowsItsImageCountsDownAndTapOpensItsGoods() {
        guideSeen();
        Activity ad = launch();
        // The ad image loads asynchronously. Once it is in, the skip button reads 2 and then, one
        // second later, 1.
        TestSupport.waitFor("ad image", () -> ((ImageView) ad.findViewById(R.id.ivAdver)).getDrawable() != null);
        Button skip = ad.findViewById(R.id.advert_butt);
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertEquals("跳过 2", skip.getText().toString());
        advance(1000);
        assertEquals("跳过 1", skip.getText().toString());
        // Tapping the image opens the advertised goods, 101, together with MainActivity, and
        // finishes the advert.
        assertEquals(101, tap(ad, GoodDetailsActivity.class).getIntExtra("goods_id", 0));
        assertTrue(ad.isFinishing());
        // Running well past the count-down shows that the tap stopped it: no later start is
        // queued.
        advance(3000);
        assertNull("the count-down was stopped", started(ad));
    }

    @Test
    public void adSkipOrTimeOutOpensMainOnce() {
        guideSeen();
        Activity ad = launch();
        // Nothing starts within 2.9 s. By 3.1 s Main has started and the advert is finishing.
        advance(2900);
        assertNull(started(ad));
        advance(200);
        assertEquals(MainActivity.class.getName(), started(ad));
        assertTrue(ad.isFinishing());

        // On a fresh launch, the skip button opens Main at once, and the count-down must not open
        // it a second time.
        Activity second = launch();
        second.findViewById(R.id.advert_butt).performClick();
        assertEquals(MainActivity.class.getName(), started(second));
        advance(4000);
        assertNull(started(second));
    }

    @Test
    public void leavingTheSplashOrTheAdEarlyOpensNothingLater() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // Back followed by destroy must cancel the splash's delayed routing, so nothing has
        // started even 2.1 s later.
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        advance(2100);
        assertNull(started(splash.get()));

        guideSeen();
        Activity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the guide seen, the splash starts the advert after its delay. The advert is then
        // built from that intent so its controller can destroy it.
        TestSupport.idleFor(500);
        advance(2100);
        ActivityController<AdverActivity> ad = Robolectric.buildActivity(AdverActivity.class, shadowOf(next).getNextStartedActivity()).setup();
        ad.get().onBackPressed();
        ad.pause().stop().destroy();
        // Four seconds covers the whole count-down, and the destroyed advert must start nothing.
        advance(4000);
        assertNull(started(ad.get()));
    }

    /**
     * Builds an AdverActivity from a hand-made AppStartBean. linkType, bannerLinkId and the key
     * pair choose what a tap opens, and skip 0 hides the skip button.
     */
    private static AdverActivity ad(int linkType, int bannerLinkId, String keyName, String keyValue, int skip) {
        AppStartBean bean = new AppStartBean();
        bean.setAd_name("秋季上新");
        bean.setAd_code(System.getProperty("api.base.url").replace("index.php/", "files/img/green.png"));
        bean.setLink_type(linkType);
        bean.setLink_url(System.getProperty("api.base.url").replace("index.php/", "h5/autumn"));
        bean.setBanner_link_id(bannerLinkId);
        bean.setKey_name(keyName);
        bean.setKey_value(keyValue);
        bean.setSkip(skip);
        bean.setSecond(5);
        return Robolectric.buildActivity(AdverActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdverActivity.class).putExtra("app_start", bean)).setup().get();
    }

    private static Intent tap(Activity ad, Class<?> target) {
        ad.findViewById(R.id.ivAdver).performClick();
        // the target is started last, over MainActivity
        Intent i = shadowOf(ad).getNextStartedActivity();
        // A tap must start two activities, the link target and MainActivity. The target's intent
        // is returned so its extras can be read.
        assertEquals(target.getName(), i.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), started(ad));
        return i;
    }

    @Test
    public void adLinksOpenWebPageGoodsListsOrMainTabs() {
        // skip 0 leaves the skip button GONE.
        assertEquals(View.GONE, ad(1, 0, "", "", 0).findViewById(R.id.advert_butt).getVisibility());

        // link_type 1 opens WebViewActivity with link_url and ad_name as extras.
        Intent web = tap(ad(1, 1, "", "", 1), WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/h5/autumn"));
        assertEquals("秋季上新", web.getStringExtra("title"));

        // With banner_link_id 2, the key pair goes on to GoodsListActivity: cat_id as an int
        // extra, tag_name as the title and coupon_id as a string extra.
        Intent byCat = tap(ad(0, 2, "cat_id", "3", 1), GoodsListActivity.class);
        assertEquals(3, byCat.getIntExtra("cat_id", 0));
        assertEquals("商品列表", byCat.getStringExtra("title_app"));
        assertEquals("热卖推荐", tap(ad(0, 2, "tag_name", "热卖推荐", 1), GoodsListActivity.class).getStringExtra("title"));
        assertEquals("2", tap(ad(0, 2, "coupon_id", "2", 1), GoodsListActivity.class).getStringExtra("coupon_id"));

        // farm tab in the city of the ad, on the MainActivity the tap starts
        MainActivity main = tabJump(ad(0, 6, "", "赣州", 1));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vpMain)).getCurrentItem());
        assertTrue(main.findViewById(R.id.bottom_bar_ll_classify).isSelected());
        assertEquals("赣州", ((TextView) main.findViewById(R.id.tvFarmAddress)).getText().toString());

        // banner_link_id 4 selects page 2 of vpMain.
        assertEquals(2, ((ViewPager) tabJump(ad(0, 4, "", "", 1)).findViewById(R.id.vpMain)).getCurrentItem());

        // "mine" needs a signed-in user: the login screen opens instead
        MainActivity gated = tabJump(ad(0, 10, "", "", 1));
        // banner_link_id 10 leaves the pager on page 0, because this user is signed out.
        assertEquals(0, ((ViewPager) gated.findViewById(R.id.vpMain)).getCurrentItem());
        assertEquals(LoginPasswordActivity.class.getName(), started(gated));
    }

    private static MainActivity tabJump(AdverActivity ad) {
        ad.findViewById(R.id.ivAdver).performClick();
        assertTrue(ad.isFinishing());
        // TestSupport.next gives the MainActivity that the tap started. The idle lets its tab
        // switch run before callers read the pager.
        MainActivity main = (MainActivity) TestSupport.next(ad);
        TestSupport.idleFor(300);
        return main;
    }
}
