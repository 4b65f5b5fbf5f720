/*
 * Sends two form requests for a password-recovery screen and returns each Observable unsubscribed,
 * with no session values.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.FormActionContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class ForgetPasswordModel extends BaseModel implements FormActionContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public ForgetPasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears both injected references once the base cleanup has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * mobile and new_password are handed to sendSmsCode as its two arguments, in that order.
     */
    @Override
    public Observable<BaseResponse> submitForm(String mobile, String new_password) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).sendSmsCode(mobile, new_password);
    }

    /**
     * registration_id, captcha and mobile are forwarded to resetPassword in the received order; no
     * value is checked or trimmed here.
     */
    @Override
    public Observable<BaseResponse> submitFormWithExtra(String registration_id, String captcha, String mobile) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).resetPassword(registration_id, captcha, mobile);
    }
}
