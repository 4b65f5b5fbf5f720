/*
 * Runs a two-step registration for a CommonActionContract view. sendRegisterCode calls the model's
 * updateStatus with the fixed type "register" and the mobile number. register calls submitAction
 * with the token, mobile, code and channel. Each request composes with
 * RxLifecycleUtils.bindToLifecycle and subscribes with an ErrorHandleSubscriber tied to the
 * injected RxErrorHandler. The two methods report success differently: one only hides loading, the
 * other calls showSuccess and always shows the message.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.CommonActionContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RegisterPresenter extends BasePresenter<CommonActionContract.Model, CommonActionContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public RegisterPresenter(CommonActionContract.Model model, CommonActionContract.View2 view) {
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

    public void register(String scoial_token,String mobile,String code,String channel) {
        // All four arguments go to submitAction unchanged and in the same order.
        mModel.submitAction(scoial_token,mobile,code,channel)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse response) {
                        // Success is signalled only by hideLoading, and no message is shown. A
                        // failure shows msg and hideLoading is not called.
                        if (200 == response.getCode()){
                            mRootView.hideLoading();
                        }else{
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void sendRegisterCode(String mobile){
        // The type string is fixed as "register", and updateStatus receives it ahead of the
        // mobile.
        mModel.updateStatus("register",mobile)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse response) {
                        // On 200, showSuccess runs before the message. The server msg is shown for
                        // every code.
                        if (200 == response.getCode()){
                            mRootView.showSuccess();
                        }
                        mRootView.showMessage(response.getMsg());
                    }
                });
    }
}
