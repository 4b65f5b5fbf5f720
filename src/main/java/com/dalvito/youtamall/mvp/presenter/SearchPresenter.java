/*
 * Searches goods for a GoodsRecommendContract view by passing the filters and keyword to the
 * model's loadGoodsRecommend. The request composes with RxLifecycleUtils.bindToLifecycle on the
 * view and subscribes with an ErrorHandleSubscriber tied to the injected RxErrorHandler. Each
 * reply is sorted by its code into a goods list, the literal "201", or the server msg.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.GoodsRecommendContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SearchPresenter extends BasePresenter<GoodsRecommendContract.Model, GoodsRecommendContract.View2> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SearchPresenter(GoodsRecommendContract.Model model, GoodsRecommendContract.View2 view) {
        super(model, view);
    }

    public void searchGoods(String aim_driver_user_id, int is_free, String order_by, String sort, String category, String keyword) {
        // The six arguments pass through in their declared order. Here order_by comes before sort,
        // while the like-goods loads elsewhere pass sort before order_by.
        mModel.loadGoodsRecommend(aim_driver_user_id, is_free, order_by, sort, category, keyword)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeLikeGoodsResponse>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse o) {
                        handleResponse(o);
                    }

                    public void handleResponse(BaseResponse<HomeLikeGoodsResponse> response) {
                        // Only the code is checked, so showGoodsRecommend can receive null data on
                        // a 200 reply.
                        if (response.getCode() == 200) {
                            mRootView.showGoodsRecommend(response.getData());
                        } else if (response.getCode() == 201){
                            // Code 201 shows the literal text "201", and any other non-200 code
                            // shows msg.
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
