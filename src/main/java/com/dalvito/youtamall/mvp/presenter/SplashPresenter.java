/*
 * Backs the splash screen with two independent requests through the Rx model. requestToken sends a
 * caller-supplied private key and receives token data. requestAppStart loads start-up data. Both
 * bind to the view lifecycle and hand transport errors to RxErrorHandler, and neither stores its
 * result; each passes it straight to the view.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.SplashTokenContract;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashTokenContract.Model,SplashTokenContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    AppManager appManager;
    @Inject
    ImageLoader imageLoader;

    @Inject
    public SplashPresenter(SplashTokenContract.Model model, SplashTokenContract.View2 view) {
        super(model, view);
    }

    public void requestToken(String privateKey){
        // A 200 code passes the token data to the view. Any other code shows the server message
        // instead, so the view always hears back when a response arrives.
        mModel.loadToken(privateKey).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<TokenResponse>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<TokenResponse> tokenResponse){
                if(tokenResponse.getCode() == 200){
                    mRootView.showToken(tokenResponse.getData());
                }else {
                    mRootView.showMessage(tokenResponse.getMsg());
                }

            }
        });
    }

    public void requestAppStart(){
        // Only a 200 code reaches the view. Unlike requestToken, other codes produce no view call
        // at all.
        mModel.loadAppStart().compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<AppStartResponse>>(errorHandler) {
            @Override
            public void onNext(BaseResponse<AppStartResponse> tokenResponse){
                if(200 ==tokenResponse.getCode()){
                    mRootView.showAppStart(tokenResponse.getData());
                }

            }
        });
    }

    @Override
    public void onDestroy() {
        // Injected references are released only after the base presenter's own teardown has run.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
