/*
 * Implements the splash contract with a version check and the app start data. Both come back as
 * unsubscribed Observables and are sent without session values.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.SplashContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.AppStartResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.VersionCheckResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MainModel extends BaseModel implements SplashContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected references after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * appType is an int; the result is VersionCheckResponse itself, not wrapped in BaseResponse,
     * so callers read its fields directly.
     */
    @Override
    public Observable<VersionCheckResponse> checkVersion(int appType, String source) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).checkVersion(appType,source);
    }

    /**
     * Takes no arguments and returns the AppStartResponse wrapped in BaseResponse.
     */
    @Override
    public Observable<BaseResponse<AppStartResponse>> loadAppStart() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getAppStart();
    }
}
