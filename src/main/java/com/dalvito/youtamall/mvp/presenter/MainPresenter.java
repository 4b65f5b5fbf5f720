/*
 * Runs the startup requests for a SplashContract view: a version check and an app-start load.
 * checkVersion subscribes to a VersionCheckResponse, whose code is a string, rather than to a
 * BaseResponse with a numeric code. Both requests compose with RxLifecycleUtils.bindToLifecycle on
 * the view and subscribe with an ErrorHandleSubscriber tied to the injected RxErrorHandler. The
 * two calls share no state.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.SplashContract;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.VersionCheckResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class MainPresenter extends BasePresenter<SplashContract.Model,SplashContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MainPresenter(SplashContract.Model model, SplashContract.View2 view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references once super.onDestroy has run.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void checkVersion(int version) {
        // The model receives the caller's version together with the fixed string "2".
        mModel.checkVersion(version,"2")
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<VersionCheckResponse>(this.errorHandler) {
                    @Override
                    public void onNext(VersionCheckResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(VersionCheckResponse response) {
                        // The code is a String here, so it is compared with equals. Calling equals
                        // on the literal also sends a null code to the else branch instead of
                        // throwing.
                        if ("200".equals(response.code)) {
                            mRootView.showVersion(response.data);
                        } else {
                            mRootView.showMessage(response.msg);
                        }
                    }
                });
    }

    public void empty(){

    }

    public void loadAppStart(){
        mModel.loadAppStart()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<AppStartResponse>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse<AppStartResponse> response) {
                        // There is no else branch: a non-200 reply gives the view no callback and
                        // no message. Stream errors still go to the RxErrorHandler.
                        if (200 == response.getCode()) {
                            mRootView.showAppStart(response.getData());
                        }
                    }
                });
    }
}
