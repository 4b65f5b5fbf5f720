/*
 * Backs a login screen with three requests: signing in with username and password, sending an SMS
 * code, and fetching a token. Each takes only what the caller passes, with no UserSession values.
 * Each returns the Observable unsubscribed.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.LoginContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.LoginResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * signIn gets username, password, null and deviceType; the third slot stays null here, while
     * LoginPasswordModel fills it with the code.
     */
    @Override
    public Observable<BaseResponse<LoginResponse>> login(String username, String password,String deviceType) {
       return mRepositoryManager.obtainRetrofitService(ApiService.class).signIn(username,password,null,deviceType);
    }

    @Override
    public Observable<BaseResponse> sendVerifyCode(String source, String phone) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendSmsCode(source,phone);
    }

    /**
     * source is the only argument sent with the token request.
     */
    @Override
    public Observable<BaseResponse<TokenResponse>> loadToken(String source) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getToken(source);
    }
}
