/*
 * Lists products for a category, title or coupon taken from the launch intent, with sort tabs,
 * pull-to-refresh and paged loading. Each request goes through mPresenter.loadGoodsList with the
 * current title, category, sort field and order, two session values, page number and coupon id.
 * Results come back in showLikeGoods; showMessage ends refreshing and paging when a request
 * reports a message instead. pageNum decides whether a response replaces the list (page 1) or is
 * appended, so every action that restarts the list sets it to 1 before requesting. Tapping a row
 * opens the product detail screen with that row's goods_id.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.app.utils.ToastUtils;
import com.dalvito.youtamall.component.GoodsListComponent;
import com.dalvito.youtamall.di.factory.GoodsListModule;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.GoodsLikeContract;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;
import com.dalvito.youtamall.mvp.presenter.GoodsListPresenter;
import com.dalvito.youtamall.mvp.ui.adapter.GoodsListAdapter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;
import com.dalvito.youtamall.mvp.ui.helper.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class GoodsListActivity extends BaseActivity<GoodsListPresenter> implements View.OnClickListener, GoodsLikeContract.View2 {

    @BindView(R.id.toolbar_img_bank)
    ImageView toolbar_img_bank;
    @BindView(R.id.toolbar_txt_title)
    TextView toolbar_txt_title;
    @BindView(R.id.llComprehensive)
    RelativeLayout llComprehensive;
    @BindView(R.id.tvComprehensive)
    TextView tvComprehensive;
    @BindView(R.id.llSalesVolume)
    RelativeLayout llSalesVolume;
    @BindView(R.id.tvSalesVolume)
    TextView tvSalesVolume;
    @BindView(R.id.llPrice)
    RelativeLayout llPrice;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.srfGoodsList)
    SwipeRefreshLayout srfGoodsList;
    @BindView(R.id.rvGoodsList)
    RecyclerView rvGoodsList;
    @BindView(R.id.ll_bar)
    LinearLayout ll_bar;

    private LoadingDialog loadingDialog;
    /**
     * A page counter that starts at 1; refresh and each sort tab set it back to 1, and each
     * load-more request adds one.
     */
    private int pageNum = 1;
    private String latitude;
    private String longitude;
    /**
     * Starts as a single space, but initData overwrites it with the title extra, which is null
     * when the launch intent carries no such extra.
     */
    private String title = " ";
    private String appTitle;
    private int cat_id;
    /**
     * Empty means no sort field, the state set by the comprehensive tab; the price and sales tabs
     * set "price" and "count".
     */
    private String sortField = "";
    /**
     * The comprehensive tab clears sortField but leaves this as it was last set, so only the price
     * and sales tabs change it.
     */
    private String sortOrder = "asc";
    private String couponId;

    /**
     * Direction the matching tab used last. Each tap flips it, so with the initial false the first
     * tap sorts ascending and the next one descending.
     */
    private boolean priceAscending;
    private boolean salesAscending;

    private Drawable goodsDefaultIcon;
    private Drawable priceIcon;
    private Drawable priceTopIcon;
    private Drawable priceBottomIcon;
    private Drawable comprehensiveIcon;

    GoodsListAdapter goodsAdapter;
    /**
     * Rows shown by goodsAdapter; row clicks look up goods ids here by adapter position.
     */
    List<HomeLikeGoodsResponse.GoodsListsBean> goodsList = new ArrayList<>();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        GoodsListComponent.builder().initialize(appComponent).goodsListModule(new GoodsListModule(this)).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        StatusBarUtils.getStatusBarHeight(this);
        StatusBarUtils.setStatusBarStyle(this, false, false);
        return R.layout.activity_goods_list;
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        initStatusBar();

        cat_id = getIntent().getIntExtra("cat_id", 0);
        title = getIntent().getStringExtra("title");
        couponId = getIntent().getStringExtra("coupon_id");
        appTitle = getIntent().getStringExtra("title_app");
        toolbar_img_bank.setOnClickListener(this);
        // The toolbar shows the title_app extra when it is non-empty, otherwise the product_list
        // string.
        if (TextUtils.isEmpty(appTitle)) {
            toolbar_txt_title.setText(getString(R.string.product_list));
        } else {
            toolbar_txt_title.setText(appTitle);
        }

        llComprehensive.setOnClickListener(this);
        tvComprehensive.setOnClickListener(this);
        tvSalesVolume.setOnClickListener(this);
        llPrice.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        llSalesVolume.setOnClickListener(this);

        // setCompoundDrawables draws a drawable only if its bounds are set, so each icon is given
        // its own minimum size once here and reused on every tab tap.
        comprehensiveIcon = getResources().getDrawable(R.drawable.icon_comprehensive);
        comprehensiveIcon.setBounds(0, 0, comprehensiveIcon.getMinimumWidth(), comprehensiveIcon.getMinimumHeight());
        goodsDefaultIcon = getResources().getDrawable(R.drawable.icon_goodsdefault);
        goodsDefaultIcon.setBounds(0, 0, goodsDefaultIcon.getMinimumWidth(), goodsDefaultIcon.getMinimumHeight());
        priceIcon = getResources().getDrawable(R.drawable.icon_price);
        priceIcon.setBounds(0, 0, priceIcon.getMinimumWidth(), priceIcon.getMinimumHeight());
        priceTopIcon = getResources().getDrawable(R.drawable.icon_price_top);
        priceTopIcon.setBounds(0, 0, priceTopIcon.getMinimumWidth(), priceTopIcon.getMinimumHeight());
        priceBottomIcon = getResources().getDrawable(R.drawable.icon_price_bottom);
        priceBottomIcon.setBounds(0, 0, priceBottomIcon.getMinimumWidth(), priceBottomIcon.getMinimumHeight());

        longitude = UserSession.getPrivateKey();
        latitude = UserSession.getToken();

        // Requests page 1 with the initial settings: empty sort field and ascending order.
        mPresenter.loadGoodsList(title, cat_id, sortField, sortOrder, longitude, latitude, pageNum, couponId);

        rvGoodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new GoodsListAdapter(R.layout.itm_goodslist, goodsList, this);
        rvGoodsList.setAdapter(goodsAdapter);
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Asks for the next page with the same filters; showLikeGoods appends it because
                // pageNum is now above 1.
                pageNum++;
                mPresenter.loadGoodsList(title, cat_id, sortField, sortOrder, longitude, latitude, pageNum, couponId);
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(GoodsListActivity.this, GoodDetailsActivity.class);
                intent.putExtra("goods_id", goodsList.get(position).getGoods_id());
                GoodsListActivity.this.launchActivity(intent);
            }
        });

        srfGoodsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // An earlier loadMoreEnd may have turned paging off, so load-more is re-enabled
                // before page 1 is reloaded.
                goodsAdapter.setEnableLoadMore(true);
                pageNum = 1;
                mPresenter.loadGoodsList(title, cat_id, sortField, sortOrder, longitude, latitude, pageNum, couponId);
            }
        });
    }

    @Override
    public void showLoading() {
        // The dialog is built on first use and reused; hideLoading() dismisses it only if it exists.
        if(loadingDialog == null){
            loadingDialog = new LoadingDialog(this, R.style.CustomDialog, false);
        }
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        // The toast is skipped when the message is exactly "201". Either way paging is ended and
        // the refresh spinner stopped, so neither is left running after a message.
        if (!message.equals("201")) {
            ToastUtils.show(message);
        }
        goodsAdapter.loadMoreEnd();
        srfGoodsList.setRefreshing(false);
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llComprehensive:
            case R.id.tvComprehensive:
                // Comprehensive view: resets the other tabs' colours and icons, clears the sort
                // field and reloads from page 1; sortOrder keeps its last value.
                tvComprehensive.setCompoundDrawables(null, null, comprehensiveIcon, null);
                tvComprehensive.setTextColor(getResources().getColor(R.color.color_01D95C));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.color_333333));
                tvPrice.setTextColor(getResources().getColor(R.color.color_333333));
                tvSearch.setTextColor(getResources().getColor(R.color.color_333333));
                tvPrice.setCompoundDrawables(null, null, priceIcon, null);
                tvSearch.setCompoundDrawables(null, null, null, null);

                sortField = "";
                pageNum = 1;
                mPresenter.loadGoodsList(title, cat_id, sortField, sortOrder, longitude, latitude, pageNum, couponId);
                break;
            case R.id.llPrice:
            case R.id.tvPrice:
                tvPrice.setTextColor(getResources().getColor(R.color.color_01D95C));
                tvComprehensive.setTextColor(getResources().getColor(R.color.color_333333));
                tvSalesVolume.setTextColor(getResources().getColor(R.color.color_333333));
                tvSearch.setTextColor(getResources().getColor(R.color.color_333333));
                tvComprehensive.setCompoundDrawables(null, null, goodsDefaultIcon, null);
                tvSearch.setCompoundDrawables(null, null, null, null);
                pageNum = 1;
                sortField = "price";
                // Worked example: with priceAscending false, the first tap sends price with asc
                // and shows priceTopIcon. The second sends desc with priceBottomIcon, and the
                // third returns to asc.
                if (priceAscending) {
                    priceAscending = false;
                    tvPrice.setCompoundDrawables(null, null, priceBottomIcon, null);
                    sortOrder = "desc";
                    mPresenter.loadGoodsList(title, cat_id, sortField, sortOrder, longitude, latitude, pageNum, couponId);
                } else {
                    priceAscending = true;
                    tvPrice.setCompoundDrawables(null, null, priceTopIcon, null);
                    sortOrder = "asc";
                    mPresenter.loadGoodsList(title, cat_id, sortField, sortOrder, longitude, latitude, pageNum, couponId);
                }
                break;
            case R.id.llSalesVolume:
            case R.id.tvSalesVolume:
                tvSalesVolume.setTextColor(getResources().getColor(R.color.color_01D95C));
                tvComprehensive.setTextColor(getResources().getColor(R.color.color_333333));
                tvPrice.setTextColor(getResources().getColor(R.color.color_333333));
                tvSearch.setTextColor(getResources().getColor(R.color.color_333333));
                tvComprehensive.setCompoundDrawables(null, null, goodsDefaultIcon, null);
                tvPrice.setCompoundDrawables(null, null, priceIcon, null);
                tvSearch.setCompoundDrawables(null, null, null, null);
                pageNum = 1;
                sortField = "count";
                // Same toggle as price but driven by salesAscending, and the sales tab gets no
                // direction icon. The two flags are independent, so moving from price to sales
                // starts from whatever salesAscending last held.
                if (salesAscending) {
                    salesAscending = false;
                    sortOrder = "desc";
                    mPresenter.loadGoodsList(title, cat_id, sortField, sortOrder, longitude, latitude, pageNum, couponId);
                } else {
                    salesAscending = true;
                    sortOrder = "asc";
                    mPresenter.loadGoodsList(title, cat_id, sortField, sortOrder, longitude, latitude, pageNum, couponId);
                }
                break;
            case R.id.toolbar_img_bank:
                finish();
                break;
            case R.id.tvSearch:
                launchActivity(new Intent(GoodsListActivity.this, SearchActivity.class));
                break;
        }
    }

    @Override
    public void showLikeGoods(HomeLikeGoodsResponse response) {
        // The spinner is stopped for every response, empty or not.
        srfGoodsList.setRefreshing(false);
        List<HomeLikeGoodsResponse.GoodsListsBean> goods_lists = response.getGoods_lists();
        // A non-empty page 1 replaces the rows and re-enables paging, so after a sort tap the old
        // rows are cleared. A later page is appended after the load is marked complete. A null or
        // empty list on any page, page 1 included, ends paging and leaves the current rows in
        // place.
        if (goods_lists != null && goods_lists.size() > 0) {
            if (pageNum == 1) {
                goodsList.clear();
                goodsList.addAll(goods_lists);
                goodsAdapter.setNewData(goodsList);
                goodsAdapter.setEnableLoadMore(true);
            } else {
                goodsAdapter.loadMoreComplete();
                goodsAdapter.addData(goods_lists);
            }
        } else {
            goodsAdapter.loadMoreEnd();
        }
    }

    private void initStatusBar() {
        // 设置header状态栏
        StatusBarUtils.setTranslucentStatus(false, this);
        // Same spacer setup as the detail screen: ll_bar takes color_01D95C, the colour of the
        // selected sort tab, and a height equal to the status bar.
        ll_bar.setBackgroundColor(getResources().getColor(R.color.color_01D95C));
        ll_bar.setVisibility(View.VISIBLE);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_bar.getLayoutParams();
        layoutParams.height = statusBarHeight;
        ll_bar.setLayoutParams(layoutParams);
    }
}
