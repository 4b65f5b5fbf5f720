/*
 * Holds an address-screen view and its model for dependency injection. It adds no requests or view
 * callbacks, so beyond the base presenter its only behaviour is releasing the injected objects
 * when destroyed.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.mvp.contract.CommonContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Presenter of the address screen that makes no requests of its own.
 */
@ActivityScope
public class AddressArrayPresenter extends BasePresenter<CommonContract.Model, CommonContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public AddressArrayPresenter(CommonContract.Model model, CommonContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Runs the base teardown first, then clears the four injected references so none outlive the
     * activity scope.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
