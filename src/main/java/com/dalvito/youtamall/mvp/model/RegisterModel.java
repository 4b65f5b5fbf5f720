/*
 * Backs a sign-up flow with two network calls resolved through the repository manager's Retrofit
 * ApiService: updateStatus forwards to sendSmsCode and submitAction forwards to signUp. Each
 * passes its arguments in order and returns the Observable unsubscribed. Gson and Application are
 * field-injected after construction and nulled in onDestroy.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.CommonActionContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 注册
 */

@ActivityScope
public class RegisterModel extends BaseModel implements CommonActionContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;  //上下文

    @Inject
    public RegisterModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only after the base cleanup; the model must not touch gson or application once
        // destroyed.
        this.gson = null;
        this.application = null;
    }

    /**
     * 验证码
     *
     * @param token
     * @param phoneNumber
     */
    @Override
    public Observable<BaseResponse> updateStatus(String token, String phoneNumber) {
        // Despite the method name, nothing is updated here: token and phone number are only handed
        // to sendSmsCode.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendSmsCode(token,phoneNumber);
    }

    /**
     * 注册
     *
     * @param token
     * @param phoneNumber
     * @param smsCode
     * @param invitationCode
     */
    @Override
    public Observable<BaseResponse> submitAction(String token, String phoneNumber, String smsCode, String invitationCode) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).signUp(token,phoneNumber,smsCode,invitationCode);
    }
}
