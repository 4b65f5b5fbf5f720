/*
 * Shows a paged list of farms that can be filtered by city and searched by keyword, and opens a
 * farm's page in a web view when a row is tapped. Every request goes through the injected
 * presenter. It answers through showFarmList for the plain list, showMoreFarms for search results,
 * or showMessage for codes and errors. Pull-to-refresh, load-more, the city picker, setData and
 * the search box all share pageNum and read the city from tvFarmAddress, so the city on screen
 * decides what is requested. Both response handlers choose between replacing and appending rows
 * from pageNum alone, so each request sets pageNum before it is sent.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.Preconditions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.component.DaggerFarmComponent;
import com.dalvito.youtamall.di.factory.FarmModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.FarmContract;
import com.dalvito.youtamall.mvp.model.entity.FarmListResponse;
import com.dalvito.youtamall.mvp.presenter.FarmPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.FarmListAdapter;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;
import com.zaaach.citypicker.b_2;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseFragment;

public class FarmFragment extends BaseFragment<FarmPresenter> implements View.OnClickListener, FarmContract.View2 {

    @BindView(R.id.srlFarm)
    SwipeRefreshLayout srlFarm;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.tvFarmAddress)
    TextView tvFarmAddress;
    @BindView(R.id.etFarmSearch)
    EditText etFarmSearch;
    @BindView(R.id.ivFarmSearch)
    ImageView ivFarmSearch;
    @BindView(R.id.rvFarmList)
    RecyclerView rvFarm;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;
    private FarmListAdapter farmListAdapter;
    /**
     * Holds the last list returned by showFarmList; on page 1 it also becomes the list the adapter
     * shows.
     */
    private List<FarmListResponse.ListBean> farmList;
    /**
     * A value of 1 makes the next response replace the rows; any larger value makes it append
     * them.
     */
    private int pageNum = 1;//页码（默认是1）
    /** True while the list shows search results (set by showMoreFarms, cleared by showFarmList). */
    private boolean showingSearch;
    /**
     * Copy of the rows on screen, used by the item click handler to map a position to its article
     * URL; it is cleared and refilled on page 1 and appended to on later pages.
     */
    private List<FarmListResponse.ListBean> farmItems = new ArrayList<>();
    /**
     * Inflated once in initData and shown by showMessage when the "123" code arrives.
     */
    private View emptyView;
    /**
     * Created by the first showLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;

    public static FarmFragment newInstance() {
        return new FarmFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, with FarmModule bound to this fragment as the view, and every
        // request below goes through mPresenter.
        DaggerFarmComponent
                .builder()
                .appComponent(appComponent)
                .farmModule(new FarmModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_farm, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setBarHeight();
        toolbar_img_bank.setVisibility(View.GONE);
        toolbar_txt_title.setText("绿野农场");
        //设置默认地址为全部
        tvFarmAddress.setText("全部");
        tvFarmAddress.setOnClickListener(this);
        ivFarmSearch.setOnClickListener(this);

        // Read once here for the first request. The other requests read UserSession.getToken()
        // instead.
        final String token = (String) PreferenceHelper.get(getActivity(), "token", "");
        // The first request is for page 1 of "全部", the same text just set on tvFarmAddress.
        mPresenter.getFarmList(UserSession.getPrivateKey(), pageNum, "0", token, "全部");
        rvFarm.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts out wrapping farmItems, which is still empty at this point.
        farmListAdapter = new FarmListAdapter(R.layout.farmitem, farmItems, getActivity());
        rvFarm.setAdapter(farmListAdapter);
        farmListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A refresh in flight owns pageNum; its response reloads page 1.
                if (srlFarm.isRefreshing()) {
                    // Ends the load-more footer without touching pageNum, so the refresh's page-1
                    // response is not taken for an appended page.
                    farmListAdapter.loadMoreComplete();
                    return;
                }
                // Example: after page 1 is shown, pageNum is 1; scrolling to the end makes it 2,
                // and the response is then appended by showFarmList or showMoreFarms.
                pageNum++;
                // Reads the address text at request time, so paging keeps the city that is
                // currently shown. While search results are shown, paging continues the search.
                if (showingSearch) {
                    mPresenter.searchFarmList(UserSession.getPrivateKey(), UserSession.getToken(), tvFarmAddress.getText().toString(),
                            etFarmSearch.getText().toString().trim(), pageNum);
                    return;
                }
                mPresenter.getFarmList(UserSession.getPrivateKey(), pageNum, "0", UserSession.getToken(), tvFarmAddress.getText().toString());
            }
        });
        srlFarm.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pending load-more owns pageNum until its response arrives.
                if (farmListAdapter.isLoading()) {
                    // Stops the spinner the swipe gesture just started, since no request is sent.
                    srlFarm.setRefreshing(false);
                    return;
                }
                // Refresh always reloads the plain list for the shown city, even while search
                // results are shown; its response then clears showingSearch.
                pageNum = 1;
                mPresenter.getFarmList(UserSession.getPrivateKey(), pageNum, "0", UserSession.getToken(), tvFarmAddress.getText().toString());
            }
        });

        //添加滚动监听(当item滑动后不可见的时候释放播放器)
        rvFarm.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            // Only acts when the detached row has a player and it matches cn.jzvd.JZMediaManager.getCurrentUrl(). The
            // release is skipped while the current player is full screen.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.videoplayerFarm);
                if (cn.jzvd.JZMediaManager.getCurrentUrl() != null && jzvd != null && jzvd.jzDataSource != null &&
                        jzvd.jzDataSource.containsTheUrl(cn.jzvd.JZMediaManager.getCurrentUrl())) {
                    Jzvd currentJzvd = cn.jzvd.JzvdMgr.getCurrentJzvd();
                    if (currentJzvd != null && currentJzvd.currentScreen != Jzvd.SCREEN_WINDOW_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }
        });

        farmListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes farmItems, so farmItems must hold the same rows in the same
                // order as the adapter.
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", farmItems.get(position).getArticle_url());
                intent.putExtra("title", "农场详情");
                launchActivity(intent);
            }
        });

        etFarmSearch.setOnEditorActionListener(searchActionListener);
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets that
        // parent's layout params without being added to it.
        emptyView = getLayoutInflater().inflate(R.layout.empty_search, (ViewGroup) rvFarm.getParent(), false);

    }

    /**
     * A non-empty message becomes the new city filter. The fetch starts again at page 1.
     */
    @Override
    public void setData(@Nullable Object message) {
        if (!TextUtils.isEmpty(message.toString())) {
            tvFarmAddress.setText(message.toString());
            pageNum = 1;
            // The message string is passed straight through and is the same text now shown in
            // tvFarmAddress.
            mPresenter.getFarmList(UserSession.getPrivateKey(), pageNum, "0", UserSession.getToken(), message.toString());
        }
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity(), R.style.CustomDialog, false);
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
        if (message.equals("123")) {  //没有农场数据
            // Empties the adapter and shows emptyView in place of the rows.
            farmListAdapter.setNewData(null);
            farmListAdapter.setEmptyView(emptyView);
        } else if (message.equals("201")) {  //201 时不提示

        } else {
            ToastUtils.show(message);
        }
        // For every message, both the load-more footer and the refresh spinner stop, so a failed
        // request leaves no indicator running.
        farmListAdapter.loadMoreEnd();
        srlFarm.setRefreshing(false);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvFarmAddress:
                showCityPicker();
                break;
            case R.id.ivFarmSearch:
                // A blank query, after trimming, falls back to the plain list for the shown city
                // instead of a search.
                if (TextUtils.isEmpty(etFarmSearch.getText().toString().trim())) {
                    pageNum = 1;
                    mPresenter.getFarmList(UserSession.getPrivateKey(), pageNum, "0", UserSession.getToken(), tvFarmAddress.getText().toString());
                    return;
                }
                // Both branches start at page 1, so their response replaces the rows.
                pageNum = 1;
                mPresenter.searchFarmList(UserSession.getPrivateKey(), UserSession.getToken(), tvFarmAddress.getText().toString(),
                        etFarmSearch.getText().toString().trim(), pageNum);
                break;
        }
    }

    /**
     * 显示城市选择框
     */
    private void showCityPicker() {
        // These five fixed entries are passed to the picker below along with a fixed initial
        // entry.
        List<com.zaaach.citypicker.c.b> hotCities = new ArrayList<>();
        hotCities.add(new com.zaaach.citypicker.c.b("北京", "北京", "101010100"));
        hotCities.add(new com.zaaach.citypicker.c.b("上海", "上海", "101020100"));
        hotCities.add(new com.zaaach.citypicker.c.b("广州", "广东", "101280101"));
        hotCities.add(new com.zaaach.citypicker.c.b("深圳", "广东", "101280601"));
        hotCities.add(new com.zaaach.citypicker.c.b("杭州", "浙江", "101210101"));
        b_2 cityPicker = b_2.a();
        cityPicker.a(getActivity().getSupportFragmentManager())
                .a(false)
                .a(R.style.CustomTheme)
                .a(new com.zaaach.citypicker.c.d("北京", "北京", "101010100"))
                .a(hotCities)
                .a(new com.zaaach.citypicker.a.d() {

                    @Override
                    public void a(int code, com.zaaach.citypicker.c.a_2 data) {
                        // A null result sets the filter back to "全部".
                        if (data != null) {
                            tvFarmAddress.setText(data.b());
                        } else {
                            tvFarmAddress.setText("全部");
                        }
                        // The address is read back from the TextView, so the request matches what
                        // is displayed. The new city starts again at page 1.
                        pageNum = 1;
                        mPresenter.getFarmList(UserSession.getPrivateKey(), pageNum, "0", UserSession.getToken(), tvFarmAddress.getText().toString());
                    }

                    @Override
                    public void a() {

                    }
                })
                .b();
    }


    @Override
    public void showFarmList(final FarmListResponse response) {
        // Cleared on every plain-list response, empty or not, so the next load-more pages the
        // plain list.
        showingSearch = false;
        farmList = response.getList();
        // A null or empty list ends load-more and leaves the rows already shown in place.
        if (farmList != null && farmList.size() > 0) {
            // Example: a refresh sets pageNum to 1, so 10 returned rows replace everything; on the
            // next load-more, pageNum is 2 and 10 more rows make 20.
            if (pageNum == 1) {
                farmItems.clear();
                // A page-1 response answers a refresh, a new city, setData or the first load, so
                // the refresh spinner is stopped here.
                srlFarm.setRefreshing(false);
                farmItems.addAll(farmList);
                farmListAdapter.setNewData(farmList);
            } else {
                // Later pages go to both farmItems and the adapter so that click positions keep
                // matching.
                farmItems.addAll(farmList);
                farmListAdapter.addData(farmList);
                farmListAdapter.loadMoreComplete();
            }
        } else {
            farmListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showMoreFarms(final FarmListResponse response) {
        List<FarmListResponse.ListBean> farmResponses;
        // Set on every search response, empty or not, so the next load-more continues the search
        // with the current query text and city.
        showingSearch = true;
        farmResponses = response.getList();
        // Same replace-or-append rule as showFarmList, decided by pageNum.
        if (farmResponses != null && farmResponses.size() > 0) {
            if (pageNum == 1) {
                farmItems.clear();
                srlFarm.setRefreshing(false);
                farmItems.addAll(farmResponses);
                farmListAdapter.setNewData(farmResponses);
            } else {
                farmItems.addAll(farmResponses);
                farmListAdapter.addData(farmResponses);
                farmListAdapter.loadMoreComplete();
            }
        } else {
            farmListAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the playback that onPause paused.
        Jzvd.goOnPlayOnResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears Jzvd's saved progress before pausing playback.
        Jzvd.clearSavedProgress(getActivity(), null);
        Jzvd.goOnPlayOnPause();
    }

    /**
     * Built when the fragment is constructed, so it already exists when initData attaches it to
     * etFarmSearch.
     */
    private TextView.OnEditorActionListener searchActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Fires on the send or done IME action, or on an Enter key-down; other actions and
            // Enter key-up events do nothing.
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null &&
                    KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {//搜索事件
                if (TextUtils.isEmpty(etFarmSearch.getText().toString().trim())) {
                    pageNum = 1;
                    mPresenter.getFarmList(UserSession.getPrivateKey(), pageNum, "0", UserSession.getToken(), tvFarmAddress.getText().toString());
                    return false;
                }
                pageNum = 1;
                mPresenter.searchFarmList(UserSession.getPrivateKey(), UserSession.getToken(), tvFarmAddress.getText().toString(),
                        etFarmSearch.getText().toString().trim(), pageNum);
            }
            // Returning false in every case leaves the event unconsumed, so the editor's default
            // handling still runs.
            return false;
        }
    };

    /**
     * Colors ll_bar and sets its height to the status bar height; the cast requires ll_bar's
     * layout params to be LinearLayout.LayoutParams, which means its parent must be a
     * LinearLayout.
     */
    private void setBarHeight() {
        ll_bar.setBackgroundColor(getActivity().getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int height = StatusBarUtils.getStatusBarHeight((Context) getActivity());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        params.height = height;
        ll_bar.setLayoutParams(params);
    }

    @Override
    public void killMyself() {

    }
}
