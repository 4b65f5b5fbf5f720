/*
 * Serves the startup sequence with two requests made through the repository manager's Retrofit
 * ApiService: loadToken forwards a language to getToken, and loadAppStart calls getAppStart with
 * no arguments. Both return the service Observable without subscribing, so no request goes out
 * until a caller subscribes. Gson and Application are field-injected and cleared in onDestroy.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.SplashTokenContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.TokenResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 获取token
 */

@ActivityScope
public class SplashModel extends BaseModel implements SplashTokenContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;  //上下文

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling follows the base cleanup; calls made after destruction must not rely on these
        // fields.
        this.gson = null;
        this.application = null;
    }

    /**
     * token
     */
    @Override
    public Observable<BaseResponse<TokenResponse>> loadToken(String language) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getToken(language);
    }

    /**
     * app启动
     */
    @Override
    public Observable<BaseResponse<AppStartResponse>> loadAppStart() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAppStart();
    }
}
