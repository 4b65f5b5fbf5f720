/*
 * Robolectric tests for MainActivity: the bottom-bar tabs and their sign-in gate, the double-back
 * exit, and the version check that offers, downloads and installs an update. Each test reaches
 * Main through openMain, after LaunchJobsTest's setUp has granted permissions and reset click
 * debouncing. The update tests set the installed versionCode to 0 so the server's version is
 * newer, then work with the DialogFragment tagged "version" through dialogView. The download is
 * completed by hand: the file is copied from the server URL, the request is marked successful, and
 * ACTION_DOWNLOAD_COMPLETE is broadcast.
 */
package com.dalvito.youtamall;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.model.entity.VersionCheckResponse;
import com.dalvito.youtamall.mvp.ui.activity.LoginPasswordActivity;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;
import com.dalvito.youtamall.mvp.ui.base.MyApplication;
import com.dalvito.youtamall.mvp.ui.view.DisableScrollViewpager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** The main tabs and double-back exit, the app update. */
@RunWith(ShopTestRunner.class)
public class MainJobsTest {

    @Before
    public void setUp() {
        // Reuses the launch tests' setup: debouncing reset and both permissions granted.
        new LaunchJobsTest().setUp();
    }

    /** From the launcher, past the guide (seen before) and the launch ad (skipped), to MainActivity. */
    private static MainActivity openMain() {
        MainActivity main = TestSupport.startMain();
        // Lets the work Main posts at start run before the test taps anything.
        TestSupport.idleFor(500);
        return main;
    }

    private static int page(Activity main) {
        return ((DisableScrollViewpager) main.findViewById(R.id.vpMain)).getCurrentItem();
    }

    /**
     * Taps a bottom-bar item, then checks both the pager page and that the item is selected.
     */
    private static void tab(Activity main, int id, int page) {
        main.findViewById(id).performClick();
        assertEquals(page, page(main));
        assertTrue(main.findViewById(id).isSelected());
    }

    @Test
    public void bottomBarSwitchesPagesAndSignedOutCartAndMineOpenLogin() {
        MainActivity main = openMain();
        // The installed version matches the server's, so no fragment tagged version is added.
        assertNull("up to date: no update dialog", main.getFragmentManager().findFragmentByTag("version"));
        tab(main, R.id.bottom_bar_ll_classify, 1);
        tab(main, R.id.bottom_bar_ll_ranking, 2);
        assertFalse(main.findViewById(R.id.bottom_bar_ll_classify).isSelected());
        // While signed out, cart and mine each open LoginPasswordActivity and leave the pager on
        // page 2, the last tab reached.
        for (int id : new int[] {R.id.bottom_bar_ll_shopping_cart, R.id.bottom_bar_ll_mine}) {
            main.findViewById(id).performClick();
            assertEquals(LoginPasswordActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(2, page(main));
        }
        tab(main, R.id.bottom_bar_ll_home, 0);

        // After sign-in, the cart tab must show the one line added through the API, and mine must
        // show the name "u" followed by the phone number.
        String phone = TestSupport.signInNewUser();
        TestSupport.post("api/cart/addToCart", "private_key=" + UserSession.getPrivateKey() + "&token=" + UserSession.getToken()
                + "&goods_id=103&number=2&goods_attr_id=&type_code=");
        tab(main, R.id.bottom_bar_ll_shopping_cart, 3);
        RecyclerView cart = main.findViewById(R.id.shopping_recyclerView);
        TestSupport.waitFor("cart reloaded", () -> cart.getAdapter() != null && cart.getAdapter().getItemCount() == 1);
        tab(main, R.id.bottom_bar_ll_mine, 4);
        TestSupport.waitFor("user reloaded", () -> ((TextView) main.findViewById(R.id.my_text_name)).getText().toString().equals("u" + phone));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        MainActivity main = openMain();
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // A 2.1 s real sleep, not a looper advance, separates the presses. The second press then
        // counts as a new first press and nothing exits.
        Thread.sleep(2100);
        main.onBackPressed();
        assertNull("too slow: no exit", shadowOf(main).getNextStartedActivity());
        // the exit (System.exit) is stopped so the test JVM lives on (surefire allows a security manager)
        SecurityManager old = System.getSecurityManager();
        // checkPermission is empty, so every permission check passes, including restoring the old
        // manager. checkExit turns System.exit into an exception that carries the status.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onBackPressed();
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally so that later tests run without the exit-blocking manager.
            System.setSecurityManager(old);
        }
        // Before exiting, Main started an intent in the HOME category.
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the installed build is older than the one the server offers
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        MainActivity main = openMain();
        TestSupport.waitFor("update dialog", () -> main.getFragmentManager().findFragmentByTag("version") != null);
        View dialog = dialogView(main);
        assertEquals("修复若干问题，提升稳定性。", ((TextView) dialog.findViewById(R.id.update_text)).getText().toString());
        // An optional update shows the two-button row and hides the single update button.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_linear_im).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.update_btn_im).getVisibility());
        // as on a device, the public folders lie in the storage root (Robolectric keeps them apart)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // a copy left from an earlier update makes way for the new one
        File old = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ytshop.apk");
        old.getParentFile().mkdirs();
        // One byte is enough: the check is only that tapping update deletes this file before the
        // download is queued.
        Files.write(old.toPath(), new byte[] {1});
        dialog.findViewById(R.id.update_yes_btn).performClick();
        assertFalse(old.exists());

        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager downloads = shadowOf(dm);
        assertEquals(1, downloads.getRequestCount());
        // MyApplication keeps the download id as a string, and the queued request is looked up by
        // that id.
        long id = Long.parseLong(MyApplication.getApkId());
        DownloadManager.Request request = downloads.getRequest(id);
        Uri from = shadowOf(request).getUri();
        assertEquals(System.getProperty("api.base.url").replace("index.php/", "files/app-update.apk"), from.toString());

        // the system downloads the file and reports it done
        File to = new File(shadowOf(request).getDestination().getPath());
        // The request writes to the same ytshop.apk path in the public Downloads folder.
        assertEquals(old, to);
        try (InputStream in = new URL(from.toString()).openStream()) {
            Files.copy(in, to.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // A completion broadcast for another id (id + 1) must start nothing. Only the matching id
        // leads to the install intent.
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id + 1));
        TestSupport.idleFor(100);
        assertNull("another download: nothing installed", shadowOf((android.app.Application) app).getNextStartedActivity());
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestSupport.idleFor(100);

        Intent install = shadowOf((android.app.Application) app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install URI goes through the app's FileProvider authority, and reading it must give
        // back exactly the downloaded bytes.
        assertEquals("com.dalvito.youtamall.fileProvider", install.getData().getAuthority());
        try (InputStream apk = app.getContentResolver().openInputStream(install.getData())) {
            assertArrayEquals(Files.readAllBytes(to.toPath()), apk.readAllBytes());
        }
    }

    @Test
    public void laterDownloadsNothingAndForcedUpdateOffersOnlyUpdate() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        MainActivity main = openMain();
        TestSupport.waitFor("update dialog", () -> main.getFragmentManager().findFragmentByTag("version") != null);
        // Tapping later removes the version fragment and queues no download.
        dialogView(main).findViewById(R.id.update_no_btn).performClick();
        TestSupport.idleFor(100);
        assertNull(main.getFragmentManager().findFragmentByTag("version"));
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        // is_new "1" with type 2 makes showVersion offer a forced update, which shows only the
        // single update button.
        VersionCheckResponse.VersionBean forced = new VersionCheckResponse.VersionBean();
        forced.is_new = "1";
        forced.type = 2;
        forced.desc = "必须更新";
        main.showVersion(forced);
        TestSupport.idleFor(100);
        View dialog = dialogView(main);
        assertEquals(View.GONE, dialog.findViewById(R.id.update_linear_im).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_btn_im).getVisibility());
        assertEquals("必须更新", ((TextView) dialog.findViewById(R.id.update_text)).getText().toString());
        // neither the close icon nor back leaves a forced update
        assertEquals(View.GONE, dialog.findViewById(R.id.icon_close).getVisibility());
        ((DialogFragment) main.getFragmentManager().findFragmentByTag("version")).getDialog().onBackPressed();
        TestSupport.idleFor(100);
        // Back on the dialog leaves the version fragment in place.
        assertNotNull(main.getFragmentManager().findFragmentByTag("version"));
    }

    private static View dialogView(Activity main) {
        // Returns the decor view of the dialog held by the fragment tagged version. If no such
        // fragment exists, the call on null throws a NullPointerException.
        return ((DialogFragment) main.getFragmentManager().findFragmentByTag("version")).getDialog().getWindow().getDecorView();
    }
}
