/*
 * Loads recommended goods for a RecommendContract view through the model's loadRecommend. It
 * reuses HomeLikeGoodsResponse as the payload type. The request composes with
 * RxLifecycleUtils.bindToLifecycle and subscribes with an ErrorHandleSubscriber tied to the
 * injected RxErrorHandler. The reply is sorted by code into data, the literal "201", or the server
 * msg.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.RecommendContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class PaymentSuccessfulPresenter extends BasePresenter<RecommendContract.Model, RecommendContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public PaymentSuccessfulPresenter(RecommendContract.Model model, RecommendContract.View2 view) {
        super(model, view);
    }

    public void loadLikeGoods(String page, int is_free, String sort, String order_by) {
        // The arguments go to loadRecommend unchanged, in the order page, is_free, sort, order_by.
        mModel.loadRecommend(page, is_free, sort, order_by)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeLikeGoodsResponse>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse<HomeLikeGoodsResponse> response) {
                        // Only the code is checked, so showRecommend can receive null data on a
                        // 200 reply.
                        if (200 == response.getCode()) {
                            mRootView.showRecommend(response.getData());
                        } else if (response.getCode() == 201){
                            // Code 201 shows the literal text "201" rather than the server msg.
                            mRootView.showMessage("201");
                        }else {
                            mRootView.showMessage(response.getMsg());
                        }
                    }
                });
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
}
