/*
 * Pages users into a shared injected list and tells the injected adapter to redraw. lastUserId is
 * the cursor between calls: each delivered page moves it to the id of its last user, and a pull to
 * refresh resets it before asking the model. The loading indicator is shown before the request and
 * hidden on both success and error.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.PermissionContract;
import com.dalvito.youtamall.mvp.model.entity.User;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;

/**
 * Loads the user list page by page into the injected list and refreshes the injected adapter.
 */
@ActivityScope
public class UserPresenter extends BasePresenter<PermissionContract.Model, PermissionContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    AppManager appManager;
    @Inject
    Application application;
    @Inject
    List<User> userList;
    @Inject
    RecyclerView.Adapter adapter;

    /**
     * Id of the last user loaded; the next page starts after it.
     */
    private int lastUserId = 1;

    @Inject
    public UserPresenter(PermissionContract.Model model, PermissionContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * A pull to refresh starts again from the first page and replaces the list; otherwise the next
     * page is appended.
     */
    public void loadData(final boolean pullToRefresh) {
        if (pullToRefresh) {
            lastUserId = 1;
        }
        mRootView.showLoading();
        mModel.loadUsers(lastUserId, pullToRefresh)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<User>>(errorHandler) {
                    @Override
                    public void onNext(List<User> users) {
                        // The list is cleared only when the page arrives, not when the refresh
                        // starts, so old rows stay visible while loading and a failed refresh
                        // keeps them.
                        if (pullToRefresh) {
                            userList.clear();
                        }
                        // An empty page leaves the cursor where it was; for example, after a page
                        // ending at id 20 it stays 20, so the next call passes 20 again.
                        if (!users.isEmpty()) {
                            lastUserId = users.get(users.size() - 1).getId();
                        }
                        userList.addAll(users);
                        adapter.notifyDataSetChanged();
                        mRootView.hideLoading();
                    }

                    // super.onError hands the failure to the RxErrorHandler; hideLoading follows
                    // so the indicator does not stay up.
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Also nulls the injected list and adapter so neither is held past the activity scope.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.application = null;
        this.userList = null;
        this.adapter = null;
    }
}
