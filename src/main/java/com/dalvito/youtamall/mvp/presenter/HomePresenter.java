/*
 * Drives the home screen's two loads, the index and the liked-goods list. Each load asks the
 * HomeContract model for an observable and composes it with RxLifecycleUtils.bindToLifecycle on
 * the root view. It then subscribes with an ErrorHandleSubscriber, which sends stream errors to
 * the injected RxErrorHandler. Each emitted BaseResponse is sorted by its numeric code: it either
 * reaches a show method on the view or becomes a message. The two loads share no state and can be
 * called in any order, and onDestroy clears the injected references.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.HomeContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;
import com.dalvito.youtamall.mvp.model.entity.IndexResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View2 view) {
        super(model, view);
    }

    public void loadIndex() {
        mModel.loadIndex()
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<IndexResponse>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse<IndexResponse> response) {
                        // Both conditions must hold. A code 200 with null data falls to the else
                        // branch, so the view shows the server's msg and showIndex is not called.
                        if (200 == response.getCode() && response.getData() != null) {
                            mRootView.showIndex(response.getData());
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }

    public void loadLikeGoods(String page, int is_free, String sort, String order_by) {
        // The four arguments go to loadHomeLikeGoods unchanged and in the same order: page,
        // is_free, sort, order_by.
        mModel.loadHomeLikeGoods(page, is_free, sort, order_by)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeLikeGoodsResponse>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse<HomeLikeGoodsResponse> response) {
                        // Unlike loadIndex, success here checks only the code, so showLikeGoods
                        // can receive null data.
                        if (200 == response.getCode()) {
                            mRootView.showLikeGoods(response.getData());
                        } else if (201 == response.getCode()){
                            // Code 201 shows the literal text "201" instead of the server msg.
                            // Every other non-200 code shows msg.
                            mRootView.showMessage("201");
                        } else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // These run after super.onDestroy, so the presenter drops its references to the injected
        // objects once its own teardown has finished.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
