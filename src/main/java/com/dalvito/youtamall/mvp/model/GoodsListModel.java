/*
 * Loads a page of goods filtered by keyword, shop, area, category and the two ids through
 * getGoodsByCategory, returning the Observable unsubscribed.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.GoodsLikeContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class GoodsListModel extends BaseModel implements GoodsLikeContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public GoodsListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup first, then both injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * All eight values go through in the received order; page and therapistId are ints, the others
     * strings, and no filter is dropped or defaulted here when empty or null.
     */
    @Override
    public Observable<BaseResponse<HomeLikeGoodsResponse>> loadLikeGoods(String deviceType, int page, String keywords, String shopId, String areaCode, String cat_id, int therapistId, String simpleId) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodsByCategory(deviceType,page,keywords,shopId,areaCode,cat_id,therapistId,simpleId);
    }
}
