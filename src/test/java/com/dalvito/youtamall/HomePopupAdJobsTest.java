/*
 * Robolectric tests for the AdvertDialog that MainActivity shows at start, and for where a tap on
 * its picture leads. Each test starts Main through TestSupport and waits for the dialog with
 * shownAd. It then reads either the next intent started from Main or Main's own views. The second
 * test feeds Main two more app-start answers through showAppStart, so one Main instance shows the
 * ad again with other link targets.
 */
package com.dalvito.youtamall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.activity.ShopDetailsActivity;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;
import com.dalvito.youtamall.mvp.ui.dialog.AdvertDialog;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The pop-up ad Main shows when it starts, and where a tap on it leads. */
@RunWith(ShopTestRunner.class)
public class HomePopupAdJobsTest {

    @Before
    public void setUp() {
        // ButterKnife's debouncing click listener ignores a click while an earlier one waits to be
        // re-enabled. Resetting it before each test keeps the first performClick here from being
        // dropped.
        TestSupport.resetButterKnifeDebounce();
    }

    private static AdvertDialog shownAd() {
        // The latest dialog must be both an AdvertDialog and showing, so an ad that was already
        // dismissed is never returned.
        TestSupport.waitFor("pop-up ad", () -> ShadowDialog.getLatestDialog() instanceof AdvertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AdvertDialog) ShadowDialog.getLatestDialog();
    }

    /** Main shows the ad the server gives at start; a tap opens the advertised goods. */
    @Test
    public void mainShowsPopupAdAndTapOpensGoods() {
        MainActivity main = TestSupport.startMain();
        shownAd().findViewById(R.id.ivAdvertPic).performClick();
        Intent goods = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // 101 is the goods id in the server's app-start answer. With getIntExtra's default of 0, a
        // missing extra fails this check.
        assertEquals(101, goods.getIntExtra("goods_id", 0));
    }

    /** The ad's other targets: a main tab (the farm tab for a city) and a web page. */
    @Test
    public void popupAdLeadsToFarmTabAndWebPage() {
        MainActivity main = TestSupport.startMain();
        // The start-up ad is closed first, so the wait below only succeeds once the dialog opened
        // by the next showAppStart call is showing.
        shownAd().dismiss();
        // banner_link_id 6 with a key_value city makes the tap move Main to page 1 of vpMain and
        // select the classify tab. It also puts that city in the farm address.
        main.showAppStart(new Gson().fromJson("{\"app_start\":{\"ad_code\":\"http://127.0.0.1/files/img/red.png\","
                + "\"banner_link_id\":6,\"key_value\":\"烟台市\"}}", AppStartResponse.class));
        shownAd().findViewById(R.id.ivAdvertPic).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vpMain)).getCurrentItem());
        assertTrue(main.findViewById(R.id.bottom_bar_ll_classify).isSelected());
        assertEquals("烟台市", ((TextView) main.findViewById(R.id.tvFarmAddress)).getText().toString());

        // link_type 1 makes the ad a web link: the tap starts WebViewActivity with link_url as the
        // url extra and ad_name as the title extra.
        main.showAppStart(new Gson().fromJson("{\"app_start\":{\"ad_code\":\"http://127.0.0.1/files/img/red.png\",\"link_type\":1,"
                + "\"link_url\":\"http://127.0.0.1/h5/page/spring\",\"ad_name\":\"春季鲜果节\"}}", AppStartResponse.class));
        shownAd().findViewById(R.id.ivAdvertPic).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/page/spring", web.getStringExtra("url"));
        assertEquals("春季鲜果节", web.getStringExtra("title"));
    }
}
