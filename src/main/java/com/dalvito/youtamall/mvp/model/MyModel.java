/*
 * Loads user info for a fragment through getUserInfo, sending the caller's device type and private
 * key and returning the Observable unsubscribed.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.UserInfoContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.UserInfoResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * One instance per fragment component under FragmentScope.
 */
@FragmentScope
public class MyModel extends BaseModel implements UserInfoContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public MyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Unlike the address models, it does not read UserSession; the caller must supply the key, and
     * no token is sent.
     */
    @Override
    public Observable<BaseResponse<UserInfoResponse>> loadUserInfo(String deviceType, String privateKey) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getUserInfo(deviceType,privateKey);
    }
}
