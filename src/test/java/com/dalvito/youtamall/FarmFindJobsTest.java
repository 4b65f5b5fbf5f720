/*
 * Robolectric tests that drive the main screen's Farm and Discover tabs as a user would, with
 * clicks, keyboard actions, scrolls and synthetic drag gestures, and check each list against the
 * titles in the server's JSON for the same request form. Every test starts the main activity and
 * opens a tab. It then polls with waitFor until the adapter data settles, and asserts on paging,
 * city choice, search, refresh, video players or the Intent a tap started. The static helpers are
 * shared: titles reads the adapter, serverTitles reads the server, and row and scrollToEnd scroll
 * before reading views. Click debouncing is reset before each test and all players are released
 * after it, so no state carries across tests.
 */
package com.dalvito.youtamall;

import static com.dalvito.youtamall.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.fragment.FindListFragment;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(ShopTestRunner.class)
public class FarmFindJobsTest {

    @Before
    public void setUp() {
        // Puts click debouncing back to its starting state before each test, so the first tap in a
        // test is not ignored as a repeat of a tap from an earlier test.
        resetButterKnifeDebounce();
    }

    @Test
    public void farmTab_pagesPicksCityRefreshesAndOpensBlock() {
        Activity main = startMain();
        RecyclerView list = openFarms(main);
        // The first page must match the server's page 1 for the 全部 city title for title and in
        // order, not just in count.
        assertEquals(serverTitles("api/Farm/farm_index", "city=全部&page=1"), titles(list));
        scrollToEnd(list);
        // Page 2 adds five rows, so the list grows from 10 to 15; waitFor keeps polling until that
        // answer has been appended.
        waitFor("second farm page", () -> titles(list).size() == 15);
        // Checking positions 10 to 14 against page 2 shows the new page was appended after page 1
        // rather than replacing it.
        assertEquals(serverTitles("api/Farm/farm_index", "city=全部&page=2"), titles(list).subList(10, 15));

        // the city picker: after paging, the new city starts at page 1 and is kept by the refresh
        main.findViewById(R.id.tvFarmAddress).performClick();
        // Gives the city dialog time to show, so getLatestDialog returns it and not an older
        // dialog.
        idleFor(200);
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "杭州");
        List<String> hangzhou = serverTitles("api/Farm/farm_index", "city=杭州&page=1");
        // Waiting on exactly the 杭州 page 1 titles shows the paging state was dropped: a list that
        // kept page 2 would be longer.
        waitFor("杭州 farms", () -> titles(list).equals(hangzhou));
        assertEquals("杭州", ((TextView) main.findViewById(R.id.tvFarmAddress)).getText().toString());
        // Keeps the adapter's current data object: after the refresh the titles equal the ones
        // already shown, so only a new data object shows that the refresh answer arrived.
        Object shown = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        pullToRefresh(main.findViewById(R.id.srlFarm));
        waitFor("refreshed farms", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData() != shown);
        // The refresh asked for 杭州 again, not the default 全部 city.
        assertEquals(hangzhou, titles(list));

        // Row 0 is the first farm of the 杭州 list; its tap opens a web page whose URL ends with
        // that farm's path.
        row(list, 0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("农场详情", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").endsWith("/h5/farm/7"));
    }

    @Test
    public void farmSearch_keyboardSearchListsMatchesAndPagingContinuesIt() {
        RecyclerView list = openFarms(startMain());
        EditText box = list.getRootView().findViewById(R.id.etFarmSearch);
        box.setText("有机");
        // Masking imeOptions with IME_MASK_ACTION gives the action id that the keyboard's action
        // key would send, so onEditorAction runs the same path as a real key press.
        box.onEditorAction(box.getImeOptions() & EditorInfo.IME_MASK_ACTION); // the keyboard's action key
        List<String> found = serverTitles("api/Farm/article_search", "keywords=有机&city=全部&page=1");
        // Search uses article_search with the keyword and the current city, starting at page 1.
        waitFor("search results", () -> titles(list).equals(found));
        scrollToEnd(list);
        // found becomes page 1 followed by page 2, the order the appended list must show.
        found.addAll(serverTitles("api/Farm/article_search", "keywords=有机&city=全部&page=2"));
        // Waiting only for more than 10 rows and then comparing all of them catches both a missing
        // page and a reordered one.
        waitFor("second search page", () -> titles(list).size() > 10);
        assertEquals(found, titles(list));
    }

    @Test
    public void farmSearch_noMatchShowsEmptyViewAndEmptyKeywordListsAll() {
        RecyclerView list = openFarms(startMain());
        View root = list.getRootView();
        ((EditText) root.findViewById(R.id.etFarmSearch)).setText("没有这种农场");
        root.findViewById(R.id.ivFarmSearch).performClick();
        // A single child carrying the empty text means the adapter shows its empty view in place
        // of rows.
        waitFor("empty view", () -> list.getChildCount() == 1 && find(list, "没有找到相关内容") != null);
        // A search with no match shows the empty view, not the 暂无农场 toast.
        assertNotEquals("暂无农场", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ((EditText) root.findViewById(R.id.etFarmSearch)).setText("  ");
        root.findViewById(R.id.ivFarmSearch).performClick();
        waitFor("all farms again", () -> titles(list).equals(serverTitles("api/Farm/farm_index", "city=全部&page=1")));
    }

    @Test
    public void farmBlock_goodsOpenDetailAndVideoPlays() {
        Activity main = startMain();
        RecyclerView list = openFarms(main);
        // Each farm row holds its own goods list with the same id as the outer list; findViewById
        // on the row finds the inner one.
        RecyclerView goods = row(list, 0).findViewById(R.id.rvFarmList);
        // The goods at position 1 of the first farm has goods id 102.
        goods.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(102, detail.getIntExtra("goods_id", 0));

        View video = row(list, 1);
        // Row 1 is a video row, so its file icon is hidden.
        assertEquals(View.GONE, video.findViewById(R.id.iconFarmFile).getVisibility());
        play(video.findViewById(R.id.videoplayerFarm));
        // the row leaving the screen releases its player; rows without a video leave quietly too
        list.scrollToPosition(9);
        idleFor(300);
        assertNull(cn.jzvd.JzvdMgr.getCurrentJzvd());
        // Rows without a video must also detach and bind again without failing, so row 0 is laid
        // out once more.
        list.scrollToPosition(0);
        idleFor(300);
        assertNotNull(list.findViewHolderForAdapterPosition(0));
    }

    @Test
    public void findTab_categoryTabsListPageRefreshAndOpenArticles() {
        Activity main = startMain();
        // This bottom bar button opens the Discover tab, whose tabs come from the articleindex
        // categories.
        main.findViewById(R.id.bottom_bar_ll_ranking).performClick();
        TabLayout tabs = main.findViewById(R.id.tlFindTitle);
        waitFor("category tabs", () -> tabs.getTabCount() == 3);
        List<String> names = new ArrayList<>();
        // Builds the expected tab names from data.cat of articleindex, in the server's order.
        for (JsonElement e : post("api/Article/articleindex", "").getAsJsonObject("data").getAsJsonArray("cat")) {
            names.add(e.getAsJsonObject().get("cat_name").getAsString());
        }
        for (int i = 0; i < 3; i++) {
            assertEquals(names.get(i), tabs.getTabAt(i).getText().toString());
        }
        // The first tab, category 1, lists articlebest; the other tabs use articlelist with their
        // own cat_id.
        List<String> best = serverTitles("api/Article/articlebest", "cat_id=1&page=1");
        waitFor("优选 articles", () -> titles(findPage(main)).equals(best));

        // Tab 2 is category 3; findPage then returns that tab's list.
        tabs.getTabAt(2).select();
        List<String> farming = serverTitles("api/Article/articlelist", "cat_id=3&page=1");
        waitFor("农事 articles", () -> titles(findPage(main)).equals(farming));
        RecyclerView list = findPage(main);
        // The selected page's list must be on screen, not only filled.
        assertTrue(list.isShown());
        scrollToEnd(list);
        farming.addAll(serverTitles("api/Article/articlelist", "cat_id=3&page=2"));
        waitFor("second article page", () -> titles(list).equals(farming));
        // Page 3 is empty: the list must stay at two pages and no 没有更多文章了 toast may appear.
        scrollToEnd(list); // no third page: paging ends without a message
        idleFor(500);
        assertEquals(farming, titles(list));
        assertNotEquals("没有更多文章了", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // The list must be at its top, or the swipe layout lets the list scroll instead of
        // starting a refresh.
        list.scrollToPosition(0);
        idleFor(100);
        // The list's parent is the page's SwipeRefreshLayout.
        pullToRefresh((SwipeRefreshLayout) list.getParent());
        // After the refresh only page 1's ten rows remain.
        waitFor("first page again", () -> titles(list).size() == 10);

        // Row 1's ll_findlist area opens article 18.
        row(list, 1).findViewById(R.id.ll_findlist).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("发现详情", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("api/article/index?article_id=18"));
    }

    @Test
    public void findVideoArticle_opensPlaysAndIsReleasedOffScreen() {
        Activity main = startMain();
        main.findViewById(R.id.bottom_bar_ll_ranking).performClick();
        TabLayout tabs = main.findViewById(R.id.tlFindTitle);
        waitFor("category tabs", () -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        // Ten rows means page 1 of category 3 has arrived.
        waitFor("农事 articles", () -> titles(findPage(main)).size() == 10);
        RecyclerView list = findPage(main);
        View video = row(list, 0);
        // Tapping the row's text area opens article 16's page, and the same row's player is then
        // started.
        video.findViewById(R.id.ll_findVideo).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("article_id=16"));
        play(video.findViewById(R.id.itemFindVideo));
        // Scrolling to position 9 detaches row 0 and must release its player.
        list.scrollToPosition(9);
        idleFor(300);
        assertNull(cn.jzvd.JzvdMgr.getCurrentJzvd());
    }

    @Test
    public void findTab_listsLoadAgainAfterTheScreenIsRecreated() {
        // setup takes the activity through create, start and resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.bottom_bar_ll_ranking).performClick();
        waitFor("category tabs", () -> ((TabLayout) controller.get().findViewById(R.id.tlFindTitle)).getTabCount() == 3);
        List<String> best = serverTitles("api/Article/articlebest", "cat_id=1&page=1");
        waitFor("优选 articles", () -> titles(findPage(controller.get())).equals(best));
        controller.recreate(); // as after a rotation: the system restores the list pages by itself
        idleFor(500);
        // The page comes from the fragment manager, which holds the instance the system put back;
        // get fails the test if no FindListFragment is there.
        Fragment restored = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FindListFragment).findFirst().get();
        // The restored page must load its articles again and show them.
        waitFor("restored page's articles", () -> titles((RecyclerView) restored.getView().findViewById(R.id.rvFindList)).equals(best));
        assertTrue(restored.getView().isShown());
    }

    /** Taps the player's start button (and "Resume" on the mobile-data tip); the player starts on the stand-in's video. */
    static void play(cn.jzvd.JzvdStd player) {
        player.findViewById(cn.jzvd.R.id.start).performClick();
        // Gives the player time to react and, on mobile data, show its tip.
        idleFor(300);
        // Looks through every dialog shown so far and taps Resume only on one still showing that
        // offers it, so a tip left from an earlier player is skipped.
        for (android.app.Dialog tip : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            StringBuilder texts = new StringBuilder();
            TestSupport.visibleTexts(tip.getWindow().getDecorView(), texts);
            if (tip.isShowing() && texts.toString().contains("Resume")) {
                clickText(tip.getWindow().getDecorView(), "Resume");
            }
        }
        // The tapped player must now be the current one, stopped at PREPARING, with a URL ending
        // in the farm video path.
        assertSame(player, cn.jzvd.JzvdMgr.getCurrentJzvd());
        assertEquals(cn.jzvd.Jzvd.CURRENT_STATE_PREPARING, player.currentState);
        assertTrue(cn.jzvd.JZMediaManager.getCurrentUrl().toString().endsWith("/files/farm.mp4"));
    }

    /** Leaves no player behind for later tests (the host never gives the player a surface to play on). */
    @After
    public void releasePlayers() {
        // Clears the current player, so the next test's assertSame and assertNull start with no
        // player.
        cn.jzvd.Jzvd.releaseAllVideos();
    }

    /** The list of the Discover page now shown. */
    static RecyclerView findPage(Activity main) {
        // getItem of the current position gives the fragment of the page on screen.
        android.support.v4.view.ViewPager pager = main.findViewById(R.id.vpFind);
        View page = ((android.support.v4.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        // Before the fragment has a view this returns null, which titles turns into an empty list,
        // so waitFor keeps polling.
        return page == null ? null : (RecyclerView) page.findViewById(R.id.rvFindList);
    }

    /** Opens the Farm tab and waits for its first page. */
    static RecyclerView openFarms(Activity main) {
        // The classify bottom bar button opens the Farm tab.
        main.findViewById(R.id.bottom_bar_ll_classify).performClick();
        RecyclerView list = main.findViewById(R.id.rvFarmList);
        // Ten titles is the size of a first page.
        waitFor("first farm page", () -> titles(list).size() == 10);
        return list;
    }

    /** Scrolls the list to its last row, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        // With 10 rows this scrolls to position 9, and the short idle lets the next page request
        // go out.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
    }

    /**
     * Scrolls first so the holder is laid out; a position that is not laid out gives a null holder
     * and a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // An unset list or adapter yields an empty list, so waitFor conditions can run before the
        // tab is built.
        if (list == null || list.getAdapter() == null) {
            return out;
        }
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Farm rows and Discover rows are different types; any other item type fails the cast.
            out.add(item instanceof com.dalvito.youtamall.mvp.model.entity.FarmListResponse.ListBean
                    ? ((com.dalvito.youtamall.mvp.model.entity.FarmListResponse.ListBean) item).getTitle()
                    : ((com.dalvito.youtamall.mvp.model.entity.ArticlebestResponse.DataBean.ListBean) item).getTitle());
        }
        return out;
    }

    static List<String> serverTitles(String path, String form) {
        List<String> out = new ArrayList<>();
        // The expected order is the order of data.list in the server's JSON.
        for (JsonElement e : post(path, form).getAsJsonObject("data").getAsJsonArray("list")) {
            out.add(e.getAsJsonObject().get("title").getAsString());
        }
        return out;
    }

    /** Taps the visible view under root that shows exactly this text. */
    static void clickText(View root, String text) {
        // Fails the test, naming the text, when no shown view carries it.
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
        // Lets the click's results run before the caller checks them.
        idleFor(100);
    }

    private static View find(View view, String text) {
        // Matches only a shown TextView whose whole text equals the target; the search is depth
        // first, so the first match in child order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags the list down, as a finger pulling to refresh. */
    static void pullToRefresh(SwipeRefreshLayout layout) {
        // Every event shares the down time t, so together they form one gesture.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = 50;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 80 px and 16 ms apart, drag the finger 800 px down to where it is lifted.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y + i * 80, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y + 800, 0));
        // the host draws no frames: end the spinner's animation as the last frame would
        assertTrue(layout.isRefreshing());
        // The spinner is the child that carries an animation.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            android.view.animation.Animation spin = child.getAnimation();
            if (spin != null) {
                // Reading the transformation at its start and again just past its duration
                // finishes the animation.
                spin.getTransformation(t, new android.view.animation.Transformation());
                spin.getTransformation(t + spin.getDuration() + 1, new android.view.animation.Transformation());
                try {
                    // onAnimationEnd is protected on View, so it is reached by reflection; any
                    // reflection failure fails the test.
                    java.lang.reflect.Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(child);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }

}
