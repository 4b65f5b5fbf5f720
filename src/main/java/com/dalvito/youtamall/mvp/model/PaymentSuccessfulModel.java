/*
 * Supplies a paged list of recommended goods by forwarding loadRecommend to
 * ApiService.getHomeLikeGoods, obtained from the repository manager's Retrofit services. Gson and
 * Application are filled by field injection after the constructor has run and are set back to null
 * in onDestroy.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.RecommendContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 支付成功
 */

@ActivityScope
public class PaymentSuccessfulModel extends BaseModel implements RecommendContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;  //上下文

    @Inject
    public PaymentSuccessfulModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; after this method both fields are null, so any later use of
        // gson or application on this model would throw.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }


    /**
     * 为您推荐
     *
     * @param token
     * @param pageNum
     * @param pageSize
     */
    @Override
    public Observable<BaseResponse<HomeLikeGoodsResponse>> loadRecommend(String token, int pageNum, String pageSize, String goodsType) {
        // All four arguments pass through unchanged and in the same order; the Observable is
        // returned without being subscribed, so the caller decides when the request is sent.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHomeLikeGoods(token, pageNum, pageSize, goodsType);
    }
}
