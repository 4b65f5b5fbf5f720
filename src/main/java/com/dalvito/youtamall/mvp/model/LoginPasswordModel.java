/*
 * Provides quick login and a token request to a login screen. It shares ApiService.signIn and
 * getToken with LoginModel but fills the signIn slots differently.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.QuickLoginContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.LoginResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class LoginPasswordModel extends BaseModel implements QuickLoginContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public LoginPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup runs, then both injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * signIn receives deviceType, mobile and code in its first three slots and null in the fourth,
     * the slot LoginModel uses for deviceType; the argument order differs from the LoginModel
     * call.
     */
    @Override
    public Observable<BaseResponse<LoginResponse>> quickLogin(String deviceType, String mobile, String code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).signIn(deviceType,mobile,code,null);
    }

    /**
     * Identical to LoginModel.loadToken.
     */
    @Override
    public Observable<BaseResponse<TokenResponse>> loadToken(String source) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getToken(source);
    }
}
