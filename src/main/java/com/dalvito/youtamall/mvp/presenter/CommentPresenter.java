/*
 * Fetches the comments of one goods through the injected model and passes them to the view. The
 * key and token are read from UserSession at call time rather than passed in by the caller. Only
 * code 200 shows comments; other codes show the response message, and errors go to the injected
 * RxErrorHandler.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.UserSession;
import com.dalvito.youtamall.mvp.contract.CommentContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.CommentResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Loads the comments of one goods.
 */
@ActivityScope
public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public CommentPresenter(CommentContract.Model model, CommentContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The model takes the goods id first, then the session's key and token.
     */
    public void getComments(int goodsId) {
        // The int id becomes its decimal string because the model takes a String; for example, 42
        // becomes "42".
        mModel.loadComments(String.valueOf(goodsId), UserSession.getPrivateKey(), UserSession.getToken())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<CommentResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<CommentResponse> response) {
                        if (response.getCode() == 200) {
                            mRootView.showComments(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Drops the injected references once the base presenter has torn down.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
