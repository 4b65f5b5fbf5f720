/*
 * Shows a paged list in a swipe-to-refresh RecyclerView driven by UserPresenter.
 * setupActivityComponent injects the permissions helper, layout manager and adapter through a
 * Dagger component built around a UserModule given this activity. initData then sets up the list,
 * attaches load-more paging and asks the presenter for the first page. Pull-to-refresh and the
 * first load call loadData(true), while reaching the end of the list calls loadData(false). Two
 * loading signals are kept apart: a_ and b show and hide a dialog plus the refresh spinner,
 * whereas showLoading and hideLoading only toggle the flag the pager reads.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.paginate.Paginate;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvito.youtamall.R;
import com.dalvito.youtamall.component.UserComponentImpl;
import com.dalvito.youtamall.di.factory.UserModule;
import com.dalvito.youtamall.mvp.contract.PermissionContract;
import com.dalvito.youtamall.mvp.presenter.UserPresenter;
import com.dalvito.youtamall.mvp.ui.dialog.LoadingDialog;

import javax.inject.Inject;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;

public class UserActivity extends BaseActivity<UserPresenter> implements SwipeRefreshLayout.OnRefreshListener, PermissionContract.View2 {

    /**
     * Set by the component's inject call in setupActivityComponent, and null until then.
     */
    @Inject
    RxPermissions rxPermissions;
    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    RecyclerView.Adapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Paginate paginate;
    /**
     * Set by showLoading and cleared by hideLoading. The pager's isLoading callback returns it, so
     * no further load-more is triggered while it is true.
     */
    private boolean loading;
    /**
     * Created on the first a_ call and reused afterward.
     */
    private LoadingDialog loadingDialog;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        UserComponentImpl
                .builder()
                .appComponent(appComponent)
                .userModule(new UserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_user;
    }

    /**
     * The refresh listener and list setup come first and the adapter second. Paging is attached
     * once the list is ready, then the first page is asked for.
     */
    @Override
    public void initData(@Nullable Bundle bundle) {
        initRecyclerView();
        mRecyclerView.setAdapter(adapter);
        initPaginate();
        // Passes the same true that onRefresh passes, while load-more passes false, so the
        // presenter can tell a first or refreshed load from an appended page.
        mPresenter.loadData(true);
    }

    @Override
    public void onRefresh() {
        mPresenter.loadData(true);
    }

    private void initRecyclerView() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ArmsUtils.configRecyclerView(mRecyclerView, layoutManager);
    }

    @Override
    public void a_() {
        if (null==loadingDialog){
            loadingDialog = new LoadingDialog(this,R.style.CustomDialog,false);
        }
        loadingDialog.show();
        timber.log.Timber.tag(TAG).d("showLoading");
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void b() {
        if (null!=loadingDialog){
            loadingDialog.dismiss();
        }
        timber.log.Timber.tag(TAG).d("hideLoading");
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here instead of inside the snackbar call.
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
    public void hideLoading() {
        // Only the pager flag changes here, while the dialog and spinner are handled by a_ and b.
        loading = false;
    }

    @Override
    public void showLoading() {
        loading = true;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public RxPermissions getRxPermissions() {
        return rxPermissions;
    }

    // Sets up load-more paging on the list
    private void initPaginate() {
        // Once the pager exists, later calls do nothing. onDestroy resets it to null.
        if (paginate == null) {
            Paginate.Callbacks callbacks = new Paginate.Callbacks() {
                @Override
                public void onLoadMore() {
                    // false asks the presenter for the following page instead of a reload.
                    mPresenter.loadData(false);
                }

                @Override
                public boolean isLoading() {
                    return loading;
                }

                @Override
                public boolean hasLoadedAllItems() {
                    return false;
                }
            };
            paginate = Paginate.with(mRecyclerView, callbacks)
                    .setLoadingTriggerThreshold(0)
                    .build();
            paginate.setHasMoreDataToLoad(false);
        }
    }

    @Override
    protected void onDestroy() {
        com.jess.arms.a.j.a(mRecyclerView);
        super.onDestroy();
        // Cleared after super.onDestroy so the finished activity no longer references the injected
        // permissions helper or the pager.
        this.rxPermissions = null;
        this.paginate = null;
    }
}
