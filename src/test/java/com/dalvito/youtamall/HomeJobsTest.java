/*
 * Tests of the home tab, reached through launchToHome. One test checks each block's texts and
 * counts against fixed values. The rest tap banners, nav cells, adverts, farm images, the headline
 * and goods rows, and check the class and extras of the Intent each tap starts. Some build the
 * started activity from that Intent with open, to check what it loads or shows. The main field is
 * set by openHome, which every test calls first, and started, row, list and text read it;
 * launchToHome is static and is also used by the goods list tests.
 */
package com.dalvito.youtamall;

import static com.dalvito.youtamall.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dalvito.youtamall.mvp.model.a.ApiConstants;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.GoodsListActivity;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import cn.jzvd.JzvdStd;

/** The home page and where its blocks lead, from the launcher against the stand-in server. */
@RunWith(ShopTestRunner.class)
public class HomeJobsTest {
    /**
     * The home screen of the current test, set by openHome.
     */
    private Activity main;

    @Before
    public void setUp() {
        resetButterKnifeDebounce();
    }

    @Test
    public void homePageFillsEveryBlockFromTheIndex() {
        // Only this test signs in a new user first.
        signInNewUser();
        openHome();
        assertEquals("推荐 | 新鲜水果 | 蔬菜菌菇 | 肉禽蛋品 | 粮油干货", texts(main.findViewById(R.id.tabRecyclerView)));
        // The banner holds three pages.
        assertEquals(3, bannerPager().getAdapter().getCount());
        assertEquals("水果 | 蔬菜 | 肉蛋 | 应季而食 | 满99减10 | 北京农场", texts(main.findViewById(R.id.gvHome)));
        // The advert image may arrive after the page, so the test polls for a drawable.
        waitFor("middle ad image", () -> ((ImageView) main.findViewById(R.id.ivHomeAdver)).getDrawable() != null);
        ViewFlipper marquee = main.findViewById(R.id.upvHome);
        // The marquee holds three headlines, the first one in child 0.
        assertEquals(3, marquee.getChildCount());
        assertEquals("苹果的五种吃法", texts(marquee.getChildAt(0)));
        assertEquals("有田优选", text(R.id.tvYTTitle));
        assertEquals("烟台红富士苹果 | 赣南脐橙 | 五常稻花香大米", texts(main.findViewById(R.id.rlvHomeYt)));
        assertEquals("走进果园", text(R.id.tvFarmTitle));
        assertTrue(((JzvdStd) main.findViewById(R.id.video_Home)).jzDataSource.getCurrentUrl().toString().endsWith("/files/farm.mp4"));
        assertEquals("农场故事", text(R.id.tvFarmTitleTWo));
        assertEquals("赣南橙园 | 脐橙 生态 直供 | 五常稻田 | 大米 黑土 一年一季 | 生态养殖场 | 散养 土鸡 黑猪",
                texts(main.findViewById(R.id.rvFarm)));
        assertEquals("应季而食", text(R.id.tvTasteTitle));
        // The seasonal block lists four goods.
        assertEquals(4, list(R.id.rvTaste).getAdapter().getItemCount());
        // the endless "recommended" list: the on-sale 首页推荐 goods over two pages, then the empty page ends it quietly
        waitFor("recommended", () -> list(R.id.rvHome).getAdapter().getItemCount() == 11);
        // The long idle lets any later request finish before the count and the toast are checked
        // again.
        idleFor(1000);
        assertEquals(11, list(R.id.rvHome).getAdapter().getItemCount());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promotionsRouteToWebPagesGoodsAndLists() {
        openHome();
        // Banner 0 links a goods, banner 1 a web page and banner 2 a category list.
        tapBanner(0);
        assertEquals(101, started(GoodDetailsActivity.class).getIntExtra("goods_id", 0));
        tapBanner(1);
        Intent web = started(WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/h5/page/spring"));
        assertEquals("春季鲜果节", web.getStringExtra("title"));
        tapBanner(2);
        Intent byCat = started(GoodsListActivity.class);
        assertEquals(1, byCat.getIntExtra("cat_id", 0));
        // A category list opened from a banner carries the fixed 商品列表 label as title_app.
        assertEquals("商品列表", byCat.getStringExtra("title_app"));

        // Nav cell 3 opens a tag list titled 应季而食.
        tapNav(3);
        assertEquals("应季而食", started(GoodsListActivity.class).getStringExtra("title"));
        tapNav(4);
        Intent byCoupon = started(GoodsListActivity.class);
        // The coupon id travels as a string, not an int.
        assertEquals("10", byCoupon.getStringExtra("coupon_id"));
        assertEquals("商品列表", byCoupon.getStringExtra("title_app"));

        // The middle advert opens the member web page.
        main.findViewById(R.id.ivHomeAdver).performClick();
        web = started(WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/h5/page/vip"));
        assertEquals("365会员", web.getStringExtra("title"));
        main.findViewById(R.id.ivHomeYt).performClick();
        assertTrue(started(WebViewActivity.class).getStringExtra("url").endsWith("/h5/farm/1"));
        main.findViewById(R.id.ivFarmOne).performClick();
        web = started(WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/h5/farm/2"));
        assertEquals("农场详情", web.getStringExtra("title"));
        row(R.id.rvFarm, 1).performClick();
        web = started(WebViewActivity.class);
        assertTrue(web.getStringExtra("url").endsWith("/h5/farm/4"));
        // The WebViewActivity is built from the Intent; its loaded URL need only begin with the
        // Intent's URL, since parameters may be added, as headlineOpensItsArticlePage shows.
        Activity page = open(web);
        assertTrue(shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(web.getStringExtra("url")));
    }

    @Test
    public void farmCityNavOpensTheFarmTabForThatCity() {
        openHome();
        // Loads the Farm tab and its second page first, so the later city switch must replace 15
        // rows, not add to them.
        main.findViewById(R.id.bottom_bar_ll_classify).performClick();
        RecyclerView farms = main.findViewById(R.id.rvFarmList);
        waitFor("farm list", () -> farms.getAdapter().getItemCount() == 10);
        farms.scrollToPosition(9); // the user scrolls to the end: the list loads its next page
        waitFor("second farm page", () -> farms.getAdapter().getItemCount() == 15);
        main.findViewById(R.id.bottom_bar_ll_home).performClick();
        // Nav cell 5 switches the main pager to page 1, the Farm tab, with the city set to 北京.
        tapNav(5);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vpMain)).getCurrentItem());
        assertEquals("北京", ((TextView) main.findViewById(R.id.tvFarmAddress)).getText().toString());
        // Two rows for 北京 means the city list replaced the 15 earlier rows.
        waitFor("Beijing farms", () -> farms.getAdapter().getItemCount() == 2);
    }

    @Test
    public void headlineOpensItsArticlePage() throws Exception {
        openHome();
        ViewFlipper marquee = main.findViewById(R.id.upvHome);
        // The second headline opens article 19 under its own title.
        marquee.getChildAt(1).performClick();
        Intent intent = started(WebViewActivity.class);
        assertEquals(ApiConstants.ARTICLE_URL + "19", intent.getStringExtra("url"));
        assertEquals("示例资讯", intent.getStringExtra("title"));
        Activity page = open(intent);
        String loaded = shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        // The loaded URL adds jumpType and privatekey parameters after the article id.
        assertTrue(loaded, loaded.startsWith(ApiConstants.ARTICLE_URL + "19&jumpType=2&privatekey="));
        // Fetches the loaded URL and checks that the page holds the headline's text.
        try (InputStream in = new URL(loaded).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(texts(marquee.getChildAt(1))));
        }
    }

    @Test
    public void everyGoodsBlockOpensItsProduct() {
        openHome();
        waitFor("recommended", () -> list(R.id.rvHome).getAdapter().getItemCount() == 11);
        // Row 10 is the 11th recommended goods, the one from page 2.
        row(R.id.rvHome, 10).performClick();
        assertEquals(112, started(GoodDetailsActivity.class).getIntExtra("goods_id", 0));
        row(R.id.rvTaste, 0).performClick();
        assertEquals(102, started(GoodDetailsActivity.class).getIntExtra("goods_id", 0));
        row(R.id.rlvHomeYt, 2).performClick();
        assertEquals(106, started(GoodDetailsActivity.class).getIntExtra("goods_id", 0));
        // The second and third farm images each open a goods.
        main.findViewById(R.id.ivFarmTwo).performClick();
        assertEquals(101, started(GoodDetailsActivity.class).getIntExtra("goods_id", 0));
        main.findViewById(R.id.ivFarmThree).performClick();
        assertEquals(107, started(GoodDetailsActivity.class).getIntExtra("goods_id", 0));
    }

    @Test
    public void categoryTabsAndMoreOpenTheGoodsList() {
        openHome();
        row(R.id.tabRecyclerView, 0).performClick();
        // Tab 0 is the tab already shown, so tapping it starts nothing.
        assertNull(shadowOf(main).peekNextStartedActivity());
        row(R.id.tabRecyclerView, 2).performClick();
        Intent intent = started(GoodsListActivity.class);
        assertEquals(2, intent.getIntExtra("cat_id", 0));
        assertEquals("蔬菜菌菇", intent.getStringExtra("title_app"));
        // A category tab passes its name as title_app and an empty title.
        assertEquals("", intent.getStringExtra("title"));
        Activity list = open(intent);
        // The list shows the category name, search, the sort headers and then its goods.
        waitFor("category goods", () -> visible(list).startsWith("蔬菜菌菇 | 搜索 | 综合 | 销量 | 价格 | 有机西兰花"));

        // The more link opens the tag list, which holds four goods.
        main.findViewById(R.id.llHomeMore).performClick();
        intent = started(GoodsListActivity.class);
        assertEquals("应季而食", intent.getStringExtra("title"));
        Activity more = open(intent);
        RecyclerView rows = more.findViewById(R.id.rvGoodsList);
        waitFor("tag goods", () -> rows.getAdapter().getItemCount() == 4);
    }

    // ---- helpers ----

    private void openHome() {
        main = launchToHome();
    }

    /** From the launcher (first start done, permissions allowed), past the launch advert, to the filled home tab. */
    static Activity launchToHome() {
        // A non-empty seasonal list marks the home data as bound.
        Activity main = startMain();
        RecyclerView taste = main.findViewById(R.id.rvTaste);
        waitFor("home page", () -> taste.getAdapter().getItemCount() > 0);
        // The short idle lets work posted after binding finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    /** Takes the Intent of the activity started last, asserting its class. */
    private Intent started(Class<?> cls) {
        // getNextStartedActivity removes the Intent it returns, so successive calls check
        // successive starts; null means nothing has started since the last call.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            // The class comes from the Intent's component and setup runs create, start and resume
            // with that Intent; a missing class fails the test.
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private ViewPager bannerPager() {
        // The banner's first child is its ViewPager.
        return (ViewPager) ((ViewGroup) main.findViewById(R.id.bannerHome)).getChildAt(0);
    }

    private void tapBanner(int index) {
        ViewPager pager = bannerPager();
        // Jumps without smooth scrolling; after the idle, the page on screen is the child whose
        // left edge equals the pager's scroll offset.
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                return;
            }
        }
        // No child at that offset fails the test.
        fail("banner page " + index + " not shown");
    }

    private void tapNav(int index) {
        GridView grid = main.findViewById(R.id.gvHome);
        grid.performItemClick(grid.getChildAt(index), index, index);
        // idle runs every pending main-looper task, so the started Intent or the tab change is in
        // place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private View row(int id, int position) {
        // Idles first so the list is laid out; the position must be laid out or the holder is
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        return list(id).findViewHolderForAdapterPosition(position).itemView;
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }


    private static String visible(Activity activity) {
        // The texts of the whole window.
        return texts(activity.getWindow().getDecorView());
    }
}
