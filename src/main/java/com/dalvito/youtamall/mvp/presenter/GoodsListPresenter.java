/*
 * Loads a goods list for an activity's view using category, sorting, brand, price and limit
 * values. loadGoodsList forwards its eight values to mModel.loadLikeGoods and binds the stream to
 * the view. The reply is sorted by code into data for showLikeGoods, a fixed marker text, or the
 * server message, and stream errors go to the injected RxErrorHandler. onDestroy clears the
 * injected helpers after the base teardown.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.GoodsLikeContract;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

@ActivityScope
public class GoodsListPresenter extends BasePresenter<GoodsLikeContract.Model, GoodsLikeContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public GoodsListPresenter(GoodsLikeContract.Model model, GoodsLikeContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * No session credentials are sent; all values, including limit as an int, go to the model in
     * the order received.
     */
    public void loadGoodsList(String category_key, int category_id, String sorter, String sort_order,
                              String brand_id, String shop_price, int limit, String order_sort){
        mModel.loadLikeGoods(category_key, category_id, sorter, sort_order, brand_id, shop_price, limit, order_sort)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<HomeLikeGoodsResponse>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<HomeLikeGoodsResponse> homeLikeGoodsResponseBaseResponse) {
                        handleGoodsList(homeLikeGoodsResponseBaseResponse);
                    }

                    public void handleGoodsList(BaseResponse<HomeLikeGoodsResponse> response) {
                        if(response.getCode() == 200) {
                            mRootView.showLikeGoods(response.getData());
                        } else if(response.getCode() == 201){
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
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
