/*
 * Drives the search screen under Robolectric against the test server. Each test enters a keyword,
 * presses the search key and runs the main looper until the adapter's goods ids or the history
 * tags match. The fields search and rows hold the current activity and its result list. They are
 * set by open(), or, in the first test, by following the home screen's search button. ids() reads
 * the adapter's data, tags() joins the tag layout's visible texts, and clicks only register
 * because setUp re-enables ButterKnife's click debounce first.
 */
package com.dalvito.youtamall;

import static com.dalvito.youtamall.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Searching goods by keyword, with sorting, paging and the stored history tags. */
@RunWith(ShopTestRunner.class)
public class SearchJobsTest {
    private Activity search;
    private RecyclerView rows;

    @Before
    public void setUp() {
        // A debounced click from an earlier test would otherwise leave every click here ignored.
        resetButterKnifeDebounce();
    }

    @Test
    public void aKeywordListsItsMatchesPagedKeepsItAsATagAndOpensAProduct() {
        Activity main = HomeJobsTest.launchToHome();
        main.findViewById(R.id.ivHomeSearch).performClick();
        search = next(main);
        rows = search.findViewById(R.id.rvSearch);
        ShadowToast.reset();
        searchFor("优选");
        // The first page of matches holds ten goods.
        waitFor("matches", () -> ids().size() == 10);
        ((EditText) search.findViewById(R.id.etSearch)).setText("大米"); // typed, not searched
        // Paging must keep the searched keyword rather than the box text: one searched keyword
        // alone matches only goods 106, so reaching 11 proves page 2 came from the first keyword.
        scrollToEnd();
        waitFor("page 2", () -> ids().size() == 11);
        scrollToEnd(); // page 3: the empty answer ends paging quietly
        idleFor(1000);
        // Still 11 after a second of idling: page 3 added nothing, and showed neither a toast nor
        // the empty view.
        assertEquals(11, ids().size());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.empty_search).getVisibility());
        // Only the searched keyword became a tag; the merely typed text did not.
        assertEquals("优选", tags());

        // Position 10 is the single item page 2 added, and its click starts the details screen.
        rows.findViewHolderForAdapterPosition(10).itemView.performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check.
        assertEquals(112, intent.getIntExtra("goods_id", 0));
    }

    @Test
    public void anEmptyKeywordIsRefusedAndAMissShowsTheEmptyViewKeepingNoHistory() {
        open();
        // Blank text counts as empty: the toast appears and no search runs.
        searchFor("  ");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        searchFor("大米");
        waitFor("rice", () -> ids().equals(List.of(106)));
        searchFor("榴莲");
        waitFor("empty view", () -> search.findViewById(R.id.empty_search).isShown());
        // A miss clears the list, and only the earlier hit was stored as history.
        assertEquals(List.of(), ids());
        assertEquals("大米", tags());
    }

    @Test
    public void salesAndPriceSortEachWayAndPagingKeepsTheOrder() {
        open();
        searchFor("优选");
        // Unsorted, the list starts with goods 101.
        waitFor("shop order", () -> ids().size() == 10 && ids().get(0) == 101);
        sortBy(R.id.tvSalesVolume, 105); // fewest sold first
        // A click on the surrounding layout reverses the sales order, so 106 leads.
        sortBy(R.id.llSalesVolume, 106);
        sortBy(R.id.tvPrice, 103); // cheapest first
        scrollToEnd();
        waitFor("page 2", () -> ids().size() == 11);
        // Page 2 under the price sort ends with 106, so load-more keeps the chosen order.
        assertEquals(106, (int) ids().get(10));
        sortBy(R.id.llPrice, 106);
        // Sorting again reloads from the first page, dropping back to ten items.
        assertEquals(10, ids().size());
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsShowsFiveIsStoredAndClearEmptiesIt() {
        open();
        // Seven searches, six distinct keywords: the repeat moves to the front instead of
        // doubling, the list becomes six long and only the newest five show, so the first one
        // searched drops out.
        for (String keyword : new String[] {"苹果", "大米", "苹果", "梨", "鸡蛋", "猪肉", "小米"}) {
            searchFor(keyword);
            // Waits until the new keyword leads the tags, so the next search starts after it is
            // stored.
            waitFor(keyword, () -> tags().startsWith(keyword));
        }
        assertEquals("小米 | 猪肉 | 鸡蛋 | 梨 | 苹果", tags());
        // A fresh activity shows the same tags, so history outlives the screen.
        open();
        assertEquals("小米 | 猪肉 | 鸡蛋 | 梨 | 苹果", tags());
        search.findViewById(R.id.tvSearchEmpty).performClick();
        assertEquals("", tags());
        open();
        assertEquals("", tags());
    }

    @Test
    public void aLaterSearchStillPagesAndAHistoryTagAfterPagingListsOnlyItsMatches() {
        open();
        searchFor("大米"); // one match: its paging comes to the end at once
        waitFor("rice", () -> ids().equals(List.of(106)));
        // Lets the single-match paging finish before the next search starts.
        idleFor(500);
        searchFor("优选");
        waitFor("matches", () -> ids().size() == 10);
        scrollToEnd();
        waitFor("page 2", () -> ids().size() == 11);
        scrollToEnd();
        idleFor(1000);
        tag(1).performClick(); // 大米
        // The tag's search replaces the paged list instead of appending to it.
        waitFor("rice again", () -> ids().equals(List.of(106)));
    }

    // ---- helpers ----

    private void open() {
        // Builds the search screen directly, without passing through home.
        search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        rows = search.findViewById(R.id.rvSearch);
    }

    private void searchFor(String keyword) {
        EditText box = search.findViewById(R.id.etSearch);
        box.requestFocus();
        box.setText(keyword);
        // the keyboard's search key: the app leaves that action unconsumed, so the platform then
        // sends the Enter key to the box (which the host does not deliver by itself)
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Runs the work the search posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sortBy(int id, int first) {
        search.findViewById(id).performClick();
        // Waits for a full first page led by the expected goods id.
        waitFor("first " + first, () -> ids().size() == 10 && ids().get(0) == first);
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            // Every adapter item here is a GoodsListsBean.
            ids.add(((HomeLikeGoodsResponse.GoodsListsBean) o).getGoods_id());
        }
        return ids;
    }

    private void scrollToEnd() {
        // Scrolling to the last row makes the list request its next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        // Advancing the clock 100 ms lets delayed posts from the scroll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View tag(int position) {
        return ((android.view.ViewGroup) search.findViewById(R.id.tllSearch)).getChildAt(position);
    }

    private String tags() {
        // Idles first so pending tag updates are drawn before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder();
        visibleTexts(search.findViewById(R.id.tllSearch), out);
        return out.toString();
    }
}
