/*
 * Hosts the app's five bottom-tab pages in a pager that cannot be swiped, so pages change only
 * through the bottom bar's click handler or switchTab. On startup the presenter is asked for a
 * version check and for start-up advert data. Its answers come back through showVersion and
 * showAppStart, which may open an update dialog or an advert dialog. The cart and mine tabs need a
 * non-empty private key from UserSession; without one the login screen opens and the current tab
 * stays as it was. A static jump listener, set before this activity exists, receives the pager
 * once after initData, and the static inForeground flag follows resume and pause.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.component.DaggerMainComponent;
import com.dalvito.youtamall.di.factory.MainModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.VersionUtils;
import com.dalvito.youtamall.mvp.contract.SplashContract;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.model.entity.VersionCheckResponse;
import com.dalvito.youtamall.mvp.presenter.MainPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.ViewPagerFragmentAdapter;
import com.dalvito.youtamall.mvp.ui.dialog.AdvertDialog;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.dialog.UpdateDialogFragment;
import com.dalvito.youtamall.mvp.ui.fragment.FarmFragment;
import com.dalvito.youtamall.mvp.ui.fragment.FindFragment;
import com.dalvito.youtamall.mvp.ui.fragment.HomeFragment;
import com.dalvito.youtamall.mvp.ui.fragment.MyFragment;
import com.dalvito.youtamall.mvp.ui.fragment.ShoppingCartFragment;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;
import com.dalvito.youtamall.mvp.ui.view.DisableScrollViewpager;
import com.dalvito.youtamall.mvp.ui.view.IFragmentJump;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class MainActivity extends BaseActivity<MainPresenter> implements View.OnClickListener, SplashContract.View2 {
    /**
     * Pages in pager order. A page's position in this list is the index passed to setCurrentItem:
     * home 0, farm 1, find 2, cart 3, mine 4.
     */
    private List<BaseFragment> fragments;
    private HomeFragment homeFragment;
    private FarmFragment farmFragment;
    private FindFragment findFragment;
    private ShoppingCartFragment shoppingCartFragment;
    private MyFragment myFragment;


    @BindView(R.id.vpMain)
    DisableScrollViewpager vpMain;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.bottom_bar_ll_home)
    RelativeLayout bottom_bar_ll_home;
    @BindView(R.id.bottom_bar_ll_classify)
    RelativeLayout bottom_bar_ll_classify;
    @BindView(R.id.bottom_bar_ll_ranking)
    RelativeLayout bottom_bar_ll_ranking;
    @BindView(R.id.bottom_bar_ll_shopping_cart)
    RelativeLayout bottom_bar_ll_shopping_cart;
    @BindView(R.id.bottom_bar_ll_mine)
    RelativeLayout bottom_bar_ll_mine;

    /**
     * Static so it can be registered through setFragmentJump before any MainActivity instance
     * exists; notifyFragmentJump clears it after one use.
     */
    private static IFragmentJump fragmentJump;
    /**
     * Created on the first showLoading and reused after that.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency graph with this activity as the view handed to MainModule, and
        // injects mPresenter, which initData uses right away.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBar(this,false,false);
        // The returned layout id is the content the base activity inflates, so the bound views
        // below must exist in it.
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Both requests go out before the tab bar is wired; their results arrive later through
        // showVersion and showAppStart.
        mPresenter.checkVersion(VersionUtils.getVersion(this));
        mPresenter.loadAppStart();
        bottom_bar_ll_home.setOnClickListener(this);
        bottom_bar_ll_classify.setOnClickListener(this);
        bottom_bar_ll_mine.setOnClickListener(this);
        bottom_bar_ll_shopping_cart.setOnClickListener(this);
        bottom_bar_ll_ranking.setOnClickListener(this);

        // Pages are built only while the list is still null, so a repeated initData on the same
        // instance keeps the existing pages and tab selection.
        if (fragments == null) {
            fragments = new ArrayList<>();
            homeFragment=new HomeFragment();
            farmFragment=new FarmFragment();
            findFragment=new FindFragment();
            shoppingCartFragment=new ShoppingCartFragment();
            myFragment=new MyFragment();

            fragments.add(homeFragment);
            fragments.add(farmFragment);
            fragments.add(findFragment);
            fragments.add(shoppingCartFragment);
            fragments.add(myFragment);
            // Swiping is off so the visible page and the selected bottom button cannot get out of
            // step.
            vpMain.setNoScroll(true);
            ViewPagerFragmentAdapter adapter=new ViewPagerFragmentAdapter(getSupportFragmentManager(),vpMain,fragments);
            vpMain.setAdapter(adapter);
            // Starts on page 0 with only the home button selected, the same state a home click
            // produces.
            vpMain.setCurrentItem(0);
            bottom_bar_ll_home.setSelected(true);
            StatusBarUtils.setStatusBarMode(false,this);
        }

        // A jump handed over before this activity ran (AdverActivity) is made once the pages exist.
        vpMain.post(this::notifyFragmentJump);
    }


    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onClick(View v) {
        // Read once per click. A null or empty key means no login, and the cart and mine branches
        // check for that.
        String privateKey=UserSession.getPrivateKey();
        // Every case ends by pausing the current video and setting the status bar mode, including
        // the cart and mine clicks that only open the login screen.
        switch (v.getId()) {
            case R.id.bottom_bar_ll_home:
                resetBottomBarSelection();
                bottom_bar_ll_home.setSelected(true);
                vpMain.setCurrentItem(0,false);
                Jzvd.goOnPlayOnPause();
                StatusBarUtils.setStatusBarMode(false,this);
                break;
            case R.id.bottom_bar_ll_classify:
                resetBottomBarSelection();
                bottom_bar_ll_classify.setSelected(true);
                vpMain.setCurrentItem(1,false);
                Jzvd.goOnPlayOnPause();
                StatusBarUtils.setStatusBarMode(false,this);
                break;
            case R.id.bottom_bar_ll_ranking:
                resetBottomBarSelection();
                bottom_bar_ll_ranking.setSelected(true);
                vpMain.setCurrentItem(2,false);
                Jzvd.goOnPlayOnPause();
                StatusBarUtils.setStatusBarMode(false,this);
                break;
            case R.id.bottom_bar_ll_shopping_cart:
                // Without a login the login screen opens and both the bar selection and the page
                // stay unchanged.
                if (TextUtils.isEmpty(privateKey)){
                    Intent intent = new Intent(this, LoginPasswordActivity.class);
                    launchActivity(intent);
                }else {
                    resetBottomBarSelection();
                    bottom_bar_ll_shopping_cart.setSelected(true);
                    vpMain.setCurrentItem(3,false);
                    if (shoppingCartFragment!=null){
                        // Cart content is reloaded each time this tab is chosen, not only the
                        // first time.
                        shoppingCartFragment.refreshData();
                    }
                }
                Jzvd.goOnPlayOnPause();
                StatusBarUtils.setStatusBarMode(false,this);
                break;
            case R.id.bottom_bar_ll_mine:
                if (TextUtils.isEmpty(privateKey)){
                    Intent intent = new Intent(this, LoginPasswordActivity.class);
                    launchActivity(intent);
                }else {
                    resetBottomBarSelection();
                    bottom_bar_ll_mine.setSelected(true);
                    vpMain.setCurrentItem(4,false);
                    // The current key is handed to the mine page on every visit to the tab.
                    myFragment.setData(privateKey);
                }
                Jzvd.goOnPlayOnPause();
                StatusBarUtils.setStatusBarMode(false,this);
                break;
        }
    }

    /**
     * Clears all five buttons so the caller can then select exactly one.
     */
    public void resetBottomBarSelection() {
        bottom_bar_ll_home.setSelected(false);
        bottom_bar_ll_classify.setSelected(false);
        bottom_bar_ll_ranking.setSelected(false);
        bottom_bar_ll_shopping_cart.setSelected(false);
        bottom_bar_ll_mine.setSelected(false);
    }



    /**
     * Set true in onResume and false in onPause. Because it is static, it holds the value from
     * whichever instance last resumed or paused.
     */
    public static boolean inForeground = false;

    //=================退出应用相关 start=====================
    private long lastBackPressTime = 0;

    /**
     * 两秒内连按两次返回键，退出应用程序
     */
    @Override
    public void onBackPressed() {
        // When Jzvd handles the press, for example to leave full-screen video, nothing else
        // happens. The exit logic below runs only when it does not.
        if (Jzvd.backPress()) return;
        long backPressedTime = System.currentTimeMillis();
        // The first press always shows the toast, since lastBackPressTime starts at 0. Example: a
        // press at 10,000 ms after one at 9,000 ms is 1,000 ms apart, so the app exits. A press at
        // 12,500 ms is 3,500 ms apart, so the toast shows again and 12,500 becomes the new
        // reference.
        if (backPressedTime - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = backPressedTime;
        } else {
            // Above API level 7 the home screen is brought to the front and the process is then
            // ended with System.exit. Otherwise ActivityManager is asked to restart the package.
            if (Build.VERSION.SDK_INT > 7) {
                Intent home = new Intent(Intent.ACTION_MAIN);
                home.addCategory(Intent.CATEGORY_HOME);
                home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(home);
                System.exit(0);
            } else {
                ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
                am.restartPackage(this.getPackageName());
            }
        }
    }

    @Override
    public void showVersion(VersionCheckResponse.VersionBean versionBean) {
        // A dialog can only follow a non-null result whose is_new equals "1", and type 0 shows
        // nothing.
        if (versionBean!=null){
            if ("1".equals(versionBean.is_new)){//是否有新版本，是否更新是否强制
                if (versionBean.type==0){//不需要弹框更新
                }else {
                    // Title, description, download url and type go into the arguments under these
                    // keys. The dialog is added to the framework fragment manager with the tag
                    // "version".
                    UpdateDialogFragment dialog = new UpdateDialogFragment();//弹框更新
                    Bundle args = new Bundle();
                    args.putString("updateTitle", versionBean.title);
                    args.putString("updateContent", versionBean.desc);
                    args.putString("updateUrl", versionBean.version_url);
                    args.putInt("updateType", versionBean.type);
                    dialog.setArguments(args);
                    dialog.show(getFragmentManager(), "version");
                }
            }
        }
    }
    /**
     * The advert dialog last opened by showAppStart.
     */
    AdvertDialog appStartDialog;

    @Override
    public void showAppStart(AppStartResponse startResponse) {
        // The advert dialog is shown only when the response carries app-start data; startResponse
        // itself must not be null.
        if (startResponse.getApp_start()!=null){
            appStartDialog = new AdvertDialog(this,R.style.custom_dialog_style);
            appStartDialog.showAdvert(startResponse);
            appStartDialog.show();
        }
    }

    /**
     * Overwrites any listener that has not been delivered yet.
     */
    public static void setFragmentJump(IFragmentJump fragmentJump){
        MainActivity.fragmentJump=fragmentJump;
    }
    /**
     * Passes the pager to the registered listener, once. Does nothing if none is set.
     */
    public void notifyFragmentJump(){
        if (fragmentJump!=null){
            fragmentJump.setFragmentJump(vpMain);
            fragmentJump=null;
        }
    }

    /**
     * Follows the same login and selection rules as onClick, but does not pause video or change
     * the status bar. The mine branch does not pass the key to its page. Indexes outside 0 to 4 do
     * nothing.
     */
    public void switchTab(int index){
        switch (index){
            case 0:
                resetBottomBarSelection();
                bottom_bar_ll_home.setSelected(true);
                vpMain.setCurrentItem(0,false);
                break;
            case 1:
                resetBottomBarSelection();
                bottom_bar_ll_classify.setSelected(true);
                vpMain.setCurrentItem(1,false);
                break;
            case 2:
                resetBottomBarSelection();
                bottom_bar_ll_ranking.setSelected(true);
                vpMain.setCurrentItem(2,false);
                break;
            case 3:
                if (TextUtils.isEmpty(UserSession.getPrivateKey())){
                    Intent intent = new Intent(this, LoginPasswordActivity.class);
                    launchActivity(intent);
                }else {
                    resetBottomBarSelection();
                    bottom_bar_ll_shopping_cart.setSelected(true);
                    vpMain.setCurrentItem(3,false);
                    if (shoppingCartFragment!=null){
                        shoppingCartFragment.refreshData();
                    }
                }
                break;
            case 4:
                if (TextUtils.isEmpty(UserSession.getPrivateKey())){
                    Intent intent = new Intent(this, LoginPasswordActivity.class);
                    launchActivity(intent);
                }else {
                    resetBottomBarSelection();
                    bottom_bar_ll_mine.setSelected(true);
                    vpMain.setCurrentItem(4,false);
                }
                break;
        }
    }


    /**
     * Only position 1, the farm page, is handled; any other position is ignored.
     */
    public void refreshFarmFragment(int position,String url){
        switch (position){
            case 1:
                farmFragment.setData(url);
                break;
        }
    }

    @Override
    protected void onPause() {
        // The flag is cleared before the super call, and all videos are released after it, so
        // playback stops whenever the activity leaves the foreground.
        inForeground=false;
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onResume() {
        inForeground=true;
        super.onResume();

    }


}
