/*
 * Supplies an article list fragment with recommended articles, the article list for a category,
 * and likes on an article. Requests carry the source and private key supplied by the caller and
 * return Observables unsubscribed. The two list calls produce ArticlebestResponse directly rather
 * than a BaseResponse wrapper.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.dalvito.youtamall.mvp.contract.ArticleContract;
import com.dalvito.youtamall.mvp.model.a.b.ApiService;
import com.dalvito.youtamall.mvp.model.entity.ArticlebestResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@FragmentScope
public class FindListModel extends BaseModel implements ArticleContract.Model {
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FindListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * Same arguments and order as loadArticleList; only the endpoint differs.
     */
    @Override
    public Observable<ArticlebestResponse> loadArticleBest(String source, String privateKey, int page, String cat_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getBestArticles(source, privateKey, page, cat_id);
    }

    @Override
    public Observable<ArticlebestResponse> loadArticleList(String source, String privateKey, int page, String cat_id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).getArticleList(source, privateKey, page, cat_id);
    }

    /**
     * is_like and id swap places here: clickArticle receives id before is_like, so callers keep
     * this method's order and must not reorder to match the endpoint.
     */
    @Override
    public Observable<BaseResponse> likeArticle(String source, String privateKey, String is_like, String id) {
        return mRepositoryManager.obtainRetrofitService(ApiService.class).clickArticle(source, privateKey, id, is_like);
    }
}
