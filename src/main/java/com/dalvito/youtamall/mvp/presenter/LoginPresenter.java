/*
 * Runs three requests for a LoginContract view: login with an SMS code, asking the server to send
 * an "app_login" verify code, and fetching a token. Each request gets its observable from the
 * model, composes it with RxLifecycleUtils.bindToLifecycle on the view, and subscribes with an
 * ErrorHandleSubscriber tied to the injected RxErrorHandler. A handleResponse inside each
 * subscriber checks the numeric code and picks a view callback. loadToken uses the private key
 * held in UserSession and stores the returned token in preferences under "token".
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.PreferenceHelper;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.LoginContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.LoginResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;
import com.dalvito.youtamall.mvp.UserSession;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View2 view) {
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
    public void loginWithCode(String mobile, String code) {
        // The login type is fixed as "mobile_code", and the model's login receives it ahead of the
        // mobile and the code.
        mModel.login("mobile_code",mobile,code)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResponse>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse<LoginResponse> loginResponse) {
                        // Only the code is checked. A 200 reply with null data still reaches
                        // showLogin, whereas LoginPasswordPresenter also requires data and a
                        // private_key.
                        if (200 == loginResponse.getCode()) {
                            mRootView.showLogin(loginResponse.getData());
                        } else {
                            mRootView.showMessage(loginResponse.getMsg());
                        }
                    }
                });
    }

    public void loginWithApp(String mobile) {
        // The subscriber is typed to the raw BaseResponse because only the code and msg are read.
        mModel.sendVerifyCode("app_login",mobile)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse loginResponse) {
                        // On 200, hideLoading runs first. The server msg is then shown for every
                        // code, success included.
                        if (200 == loginResponse.getCode()){
                            mRootView.hideLoading();
                        }
                        mRootView.showMessage(loginResponse.getMsg());
                    }
                });
    }

    public void loadToken() {
        // The private key is read from UserSession when loadToken is called.
        mModel.loadToken(UserSession.getPrivateKey())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TokenResponse>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse<TokenResponse> loginResponse) {
                        // The reply needs code 200, non-null data and a token that is neither null
                        // nor "". A reply that fails any of these shows msg and stores nothing.
                        if (200 == loginResponse.getCode()&&loginResponse.getData()!=null&&!TextUtils.isEmpty(loginResponse.getData().getToken())) {
                            PreferenceHelper.put(application.getApplicationContext(), "token", loginResponse.getData().getToken());
                            // Once the token is stored, showError is the only view callback this
                            // branch makes.
                            mRootView.showError();
                        } else {
                            mRootView.showMessage(loginResponse.getMsg());
                        }
                    }
                });
    }
}
