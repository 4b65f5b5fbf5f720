/*
 * Loads the current user's profile for a UserInfoContract view, using the private key and token
 * held in UserSession. The request composes with RxLifecycleUtils.bindToLifecycle and subscribes
 * with an ErrorHandleSubscriber tied to the injected RxErrorHandler. The view receives the data
 * only when the code is 200 and the data is non-null. Every other reply shows the server msg,
 * except one with code 500.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.UserInfoContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.UserInfoResponse;
import com.dalvito.youtamall.mvp.UserSession;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class MyPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public MyPresenter(UserInfoContract.Model model, UserInfoContract.View2 view) {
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

    public void loadUserInfo() {
        // Both session values are read when loadUserInfo is called and passed to the model in this
        // order.
        mModel.loadUserInfo(UserSession.getPrivateKey(),UserSession.getToken())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfoResponse>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse<UserInfoResponse> response) {
                        // Code 200 with null data falls to the else branch and, since it is not
                        // 500, shows msg.
                        if (200 == response.getCode()&&response.getData()!=null) {
                            mRootView.showUserInfo(response.getData());
                        } else {
                            // Code 500 gives the view nothing, while a code such as 401 shows msg.
                            if (500!=response.getCode()){
                                mRootView.showMessage(response.getMsg());
                            }
                        }
                    }
                });
    }
}
