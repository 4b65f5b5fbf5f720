/*
 * Fetches farm lists for a fragment in two ways: by city and page, and by a search filter with
 * paging. Both requests send the source and private key the caller supplies rather than reading
 * UserSession. Both return the Retrofit Observable unsubscribed.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.FarmContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.FarmListResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * FragmentScope gives one instance per fragment component, unlike the ActivityScope models.
 */
@FragmentScope
public class FarmModel extends BaseModel implements FarmContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FarmModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Arguments go to getFarmList in the received order; page is an int while the rest are
     * strings.
     */
    @Override
    public Observable<BaseResponse<FarmListResponse>> loadFarmList(String city_id,int page,String where,String source,String privateKey) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getFarmList(city_id, page, where,source,privateKey);
    }

    /**
     * This method's order is where, source, privateKey, city_id, page, and searchArticles
     * expects the same order.
     */
    @Override
    public Observable<BaseResponse<FarmListResponse>> loadFarmListByPage(String where,String source, String privateKey,String city_id,int page) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchArticles(where, source, privateKey, city_id,page);
    }
}
