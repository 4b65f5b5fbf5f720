/*
 * Loads the title data for the find section via ApiService.getArticleIndex, passing the caller's
 * source and private key and returning the Observable unsubscribed.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.FindTitleContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;
import com.dalvito.youtamall.mvp.model.entity.FindTitleResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Scoped per fragment component, so each fragment instance gets its own model.
 */
@FragmentScope
public class FindModel extends BaseModel implements FindTitleContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Base cleanup first, then the injected references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Reads nothing from UserSession; the key has to be passed in.
     */
    @Override
    public Observable<BaseResponse<FindTitleResponse>> loadFindTitle(String source, String privateKey) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getArticleIndex(source, privateKey);
    }
}
