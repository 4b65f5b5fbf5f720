/*
 * Tests for the goods list screen opened from the home page's nav grid: paging on scroll, the
 * quiet end of paging, the sort headers and pull-to-refresh. Each test first calls
 * openFromHomeNav, which sets the list and rows fields that the other helpers read. The test then
 * polls with waitFor until the goods ids in the adapter match the expected ones.
 */
package com.dalvito.youtamall;

import static com.dalvito.youtamall.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.GridView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;
import com.dalvito.youtamall.mvp.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The goods list (category, tag or coupon), its sorting, refresh and paging. */
@RunWith(ShopTestRunner.class)
public class GoodsListJobsTest {
    /**
     * Set by openFromHomeNav; null until a test calls it.
     */
    private Activity list;
    private RecyclerView rows;

    @Before
    public void setUp() {
        resetButterKnifeDebounce();
    }

    @Test
    public void couponListPagesOnScrollThenEndsQuietlyAndOpensAProduct() {
        // Nav cell 4 opens a coupon list.
        openFromHomeNav(4); // 满99减10: every goods the coupon covers
        assertEquals(10, ids().size());
        scrollToEnd();
        // Page 2 holds one goods, id 112, so the list grows to 11.
        waitFor("page 2", () -> ids().size() == 11);
        assertEquals(112, (int) ids().get(10));
        scrollToEnd(); // page 3 is the empty answer
        idleFor(1000);
        assertEquals(11, ids().size());
        // Toasts were reset on opening, so null means the empty page showed none.
        assertNull(ShadowToast.getTextOfLatestToast());

        // Row 10 is the goods from page 2.
        row(10).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(GoodDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(112, intent.getIntExtra("goods_id", 0));
        list.findViewById(R.id.tvSearch).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void salesAndPriceSortEachWayAndComprehensiveRestoresTheShopOrder() {
        openFromHomeNav(0); // 水果: category 1 and its subcategories
        assertEquals(List.of(101, 102, 107, 109, 110, 111), ids());
        // A second tap on the same header reverses the order the first tap gave.
        sortBy(R.id.tvSalesVolume, 111, 101, 107, 109, 110, 102);
        sortBy(R.id.tvSalesVolume, 102, 110, 109, 107, 101, 111);
        sortBy(R.id.tvPrice, 102, 110, 107, 111, 109, 101);
        sortBy(R.id.tvPrice, 101, 109, 111, 107, 110, 102);
        // Tapping the price area gives the same order as the first price tap, reversing the
        // second.
        sortBy(R.id.llPrice, 102, 110, 107, 111, 109, 101);
        // Comprehensive brings back the order the list opened with.
        sortBy(R.id.tvComprehensive, 101, 102, 107, 109, 110, 111);
    }

    @Test
    public void pullToRefreshStartsAgainAtPageOne() {
        openFromHomeNav(4);
        scrollToEnd();
        waitFor("page 2", () -> ids().size() == 11);
        // The list must be at its top for the drag to reach the swipe layout.
        rows.scrollToPosition(0);
        SwipeRefreshLayout refresh = list.findViewById(R.id.srfGoodsList);
        pull(refresh);
        // Also waiting for the spinner to stop makes sure the refresh has finished.
        waitFor("page 1 alone", () -> ids().size() == 10 && !refresh.isRefreshing());
        assertEquals(101, (int) ids().get(0));
        scrollToEnd(); // paging works again after the refresh
        waitFor("page 2 again", () -> ids().size() == 11);
        // No id repeats, so page 2 was not added onto rows left from before the refresh.
        assertEquals(11, ids().stream().distinct().count());
    }

    // ---- helpers ----

    private void openFromHomeNav(int index) {
        Activity main = HomeJobsTest.launchToHome();
        GridView grid = main.findViewById(R.id.gvHome);
        // Clicks the grid cell with both its position and its id equal to index.
        grid.performItemClick(grid.getChildAt(index), index, index);
        list = next(main);
        rows = list.findViewById(R.id.rvGoodsList);
        // Waits for the first rows, then idles and clears toasts, so later toast checks see only
        // this list's toasts.
        waitFor("goods list", () -> rows.getAdapter().getItemCount() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowToast.reset();
    }

    private void sortBy(int id, Integer... expected) {
        list.findViewById(id).performClick();
        // expected holds goods ids in display order.
        waitFor("order " + List.of(expected), () -> ids().equals(List.of(expected)));
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData()) {
            // Every row must be a GoodsListsBean, or the cast fails.
            ids.add(((HomeLikeGoodsResponse.GoodsListsBean) o).getGoods_id());
        }
        return ids;
    }

    private void scrollToEnd() {
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private android.view.View row(int position) {
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * A finger dragging the list down from its top and letting go. The host steps the spinner's
     * animation but never tells the view it ended (a device does so when drawing): that is done here.
     */
    private void pull(SwipeRefreshLayout layout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Moves every 40 px down to 800, with the time offset in ms equal to y.
        for (int y = 40; y <= 800; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 800, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            java.lang.reflect.Method end = android.view.View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            // The spinner is whichever of the first two children is not the list.
            end.invoke(layout.getChildAt(1) == rows ? layout.getChildAt(0) : layout.getChildAt(1));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
