/*
 * Handles password login and the follow-up token request for a QuickLoginContract view.
 * loginWithPassword sends the login type "mobile_password" with the mobile and password, and a
 * complete reply reaches showLogin. loadToken sends the private key held in UserSession, stores
 * the returned token in preferences under "token", and then hides the view's loading state. Any
 * reply that fails its checks shows the server's msg. Both requests compose through
 * RxLifecycleUtils.bindToLifecycle and subscribe with an ErrorHandleSubscriber tied to the
 * injected RxErrorHandler.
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
import com.dalvito.youtamall.mvp.contract.QuickLoginContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.LoginResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;
import com.dalvito.youtamall.mvp.UserSession;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class LoginPasswordPresenter extends BasePresenter<QuickLoginContract.Model, QuickLoginContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public LoginPasswordPresenter(QuickLoginContract.Model model, QuickLoginContract.View2 view) {
        super(model, view);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base class has torn down the presenter.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void loginWithPassword(String mobile,String  password) {
        // The login type is fixed as "mobile_password", and the model's quickLogin receives it
        // ahead of the mobile and password.
        mModel.quickLogin("mobile_password",mobile,password)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<LoginResponse>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse<LoginResponse> loginResponse) {
                        // A reply is accepted only if the code is 200, the data is non-null and
                        // private_key is non-empty. TextUtils.isEmpty treats null and "" alike, so
                        // a 200 reply with private_key "" shows msg instead of calling showLogin.
                        if (200 == loginResponse.getCode()&&loginResponse.getData()!=null&&!TextUtils.isEmpty(loginResponse.getData().private_key)) {
                            mRootView.showLogin(loginResponse.getData());
                        } else {
                            mRootView.showMessage(loginResponse.getMsg());
                        }
                    }
                });
    }

    public void loadToken() {
        // UserSession.getPrivateKey is read once, when loadToken is called, not when the reply
        // arrives.
        mModel.loadToken(UserSession.getPrivateKey())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<TokenResponse>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse<TokenResponse> loginResponse) {
                        // This uses the same three-part check as the login reply, applied to the
                        // token: a null or "" token sends the reply to the message branch.
                        if (200 == loginResponse.getCode()&&loginResponse.getData()!=null&&!TextUtils.isEmpty(loginResponse.getData().getToken())) {
                            // The token is written through PreferenceHelper before hideLoading is
                            // called, so the put call has returned by the time the view is told to
                            // stop loading.
                            PreferenceHelper.put(application.getApplicationContext(), "token", loginResponse.getData().getToken());
                            mRootView.hideLoading();
                        } else {
                            mRootView.showMessage(loginResponse.getMsg());
                        }
                    }
                });
    }
}
