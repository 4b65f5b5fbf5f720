/*
 * Handles a password reset in two calls: sendVerificationCode asks the model to submit a form
 * tagged "forget_pwd" with the phone number, and resetPassword submits the key, token and
 * verification code. Both replies arrive as a raw BaseResponse. On code 200 the view is updated
 * (loading hidden, or success shown), and in every case the server message is then shown. Stream
 * errors go to the injected RxErrorHandler.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.FormActionContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

@ActivityScope
public class ForgetPasswordPresenter extends BasePresenter<FormActionContract.Model, FormActionContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ForgetPasswordPresenter(FormActionContract.Model model, FormActionContract.View2 rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    public void sendVerificationCode(String phone){
        // The first argument is the fixed tag "forget_pwd"; the model receives it along with the
        // phone exactly as given.
        mModel.submitForm("forget_pwd", phone)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleSendCode(baseResponse);
                    }

                    public void handleSendCode(BaseResponse response)  {
                        if(200 == response.getCode()){
                            // Only success hides loading here; on a failure code the loading state
                            // is left to the view, and msg is shown either way.
                            mRootView.hideLoading();
                        }
                        mRootView.showMessage(response.getMsg());
                    }
                });
    }

    public void resetPassword(String private_key, String token, String verifyCode){
        mModel.submitFormWithExtra(private_key, token, verifyCode)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        handleResetPassword(baseResponse);
                    }

                    public void handleResetPassword(BaseResponse response) {
                        if(200 == response.getCode()){
                            // showSuccess comes before showMessage, so on success the view gets
                            // both calls in that order; on failure it gets only the message.
                            mRootView.showSuccess();
                        }
                        mRootView.showMessage(response.getMsg());
                    }
                });
    }
}
