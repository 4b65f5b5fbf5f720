/*
 * Feeds a fragment with the index data and with pages of goods from getHomeLikeGoods filtered by
 * shop and area. Neither request reads UserSession, and both return the Observable unsubscribed.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.HomeContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;
import com.dalvito.youtamall.mvp.model.entity.IndexResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Takes no arguments, so the index request carries nothing from the caller or the session.
     */
    @Override
    public Observable<BaseResponse<IndexResponse>> loadIndex() {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getIndex();
    }

    /**
     * page is an int; deviceType, shop_id and area_code are forwarded unchanged in the received
     * order.
     */
    @Override
    public Observable<BaseResponse<HomeLikeGoodsResponse>> loadHomeLikeGoods(String deviceType, int page,String shop_id,String area_code) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getHomeLikeGoods(deviceType, page,shop_id,area_code);
    }
}
