/*
 * Loads paged comments for one product through ApiService.getGoodsComments and hands the
 * Observable back unsubscribed.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.CommentContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.CommentResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CommentModel extends BaseModel implements CommentContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public CommentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the injected Gson and Application after the base cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * page and pageSize arrive as strings and are forwarded unparsed, with no range check here; no
     * session values are sent.
     */
    @Override
    public Observable<BaseResponse<CommentResponse>> loadComments(String goodsId,String page,String pageSize) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getGoodsComments(goodsId,page,pageSize);
    }
}
