/*
 * Opens two activities straight from an Intent under Robolectric. The user-list test registers and
 * signs in 21 users on the test server first. It scrolls until the last of them appears, calls
 * onRefresh and waits for the item count to fall below the fully paged count. The address test
 * checks that the screen's content layout has no children yet the base activity's presenter field
 * was set.
 */
package com.dalvito.youtamall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.dalvito.youtamall.mvp.ui.activity.AddressArrayActivity;
import com.dalvito.youtamall.mvp.ui.activity.UserActivity;
import com.jess.arms.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The two screens only an Intent reaches. */
@RunWith(ShopTestRunner.class)
public class TemplateScreensJobsTest {

    private static String texts(UserActivity users) {
        StringBuilder out = new StringBuilder();
        TestSupport.visibleTexts(users.getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Lists the server's users page by page as the list scrolls; pull to refresh starts again from the first page. */
    @Test
    public void userListPagesOnScrollAndRefreshes() {
        String newest = null;
        // Each sign-in stores that user's key and token, so the screen runs as the last user
        // created.
        for (int i = 0; i < 21; i++) {
            newest = "u" + TestSupport.signInNewUser();
        }
        // Copied into an effectively final local for the lambda below.
        String last = newest;
        UserActivity users = Robolectric.buildActivity(UserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserActivity.class)).setup().get();
        RecyclerView list = users.findViewById(R.id.recyclerView);
        TestSupport.waitFor("the newest user, paging to the end", () -> {
            // Each poll scrolls to the current end, loading the next page until the last user
            // shows.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(users).contains(last);
        });
        // The count once every page has loaded.
        int all = list.getAdapter().getItemCount();
        list.scrollToPosition(0);
        TestSupport.idleFor(200);
        users.onRefresh();
        // Refresh reloads from the first page only, so the count drops below all.
        TestSupport.waitFor("the first pages again", () -> list.getAdapter().getItemCount() < all);
    }

    @Test
    public void addressArrayOpensEmptyWithPresenter() throws ReflectiveOperationException {
        AddressArrayActivity screen = Robolectric.buildActivity(AddressArrayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddressArrayActivity.class)).setup().get();
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The content frame's first child is the inflated layout, and it has no children.
        assertEquals(0, ((ViewGroup) content.getChildAt(0)).getChildCount());
        // mPresenter is a field of BaseActivity, so it is read by reflection.
        java.lang.reflect.Field presenter = BaseActivity.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        assertNotNull(presenter.get(screen));
    }
}
