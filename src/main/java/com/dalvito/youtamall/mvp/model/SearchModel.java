/*
 * Runs goods searches by forwarding loadGoodsRecommend to ApiService.searchGoods through the
 * repository manager. Token, page, size, goods type, search value and sort are passed unchanged
 * and in the same order. Gson and Application are set by field injection after construction and
 * released in onDestroy.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.GoodsRecommendContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.HomeLikeGoodsResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * 搜索
 */

@ActivityScope
public class SearchModel extends BaseModel implements GoodsRecommendContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;  //上下文

    @Inject
    public SearchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set to null after the base cleanup, so nothing may use gson or application on this model
        // afterwards.
        this.gson = null;
        this.application = null;
    }

    /**
     * 搜索
     *
     * @param token token
     * @param page 页数
     * @param size 条数
     * @param goodsType 商品类型
     * @param searchValue 搜索值
     * @param sort 排序方式
     */
    @Override
    public Observable<BaseResponse<HomeLikeGoodsResponse>> loadGoodsRecommend(String token, int page, String size, String goodsType, String searchValue, String sort) {
        // Page is an int while size stays a String, as the contract declares; nothing is validated
        // or defaulted here, so null or empty values reach the service exactly as given.
        return mRepositoryManager.obtainRetrofitService(ApiService.class).searchGoods(token, page, size, goodsType, searchValue, sort);
    }
}
