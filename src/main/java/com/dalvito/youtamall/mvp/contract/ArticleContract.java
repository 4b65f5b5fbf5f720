/*
 * Declares a view that takes an ArticlebestResponse.DataBean or a raw BaseResponse, and a model
 * with two article loaders and a like call, each returning an Observable.
 */
package com.dalvito.youtamall.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.dalvito.youtamall.mvp.model.entity.ArticlebestResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

/**
 * 发现文章
 */
public interface ArticleContract {

    interface View2 extends IView {
        void showArticleBest(ArticlebestResponse.DataBean dataBeans);

        void showActionResult(BaseResponse baseResponse);
    }

    interface Model extends IModel {

        /**
         * loadArticleList and loadArticleBest take the same keywords, key, page and sign, and both
         * emit an ArticlebestResponse that is not wrapped in BaseResponse.
         */
        Observable<ArticlebestResponse> loadArticleList(String keywords, String private_key, int page, String sign);

        Observable<ArticlebestResponse> loadArticleBest(String keywords, String private_key, int page, String sign);

        Observable<BaseResponse> likeArticle(String private_key, String sign, String type, String article_id);

    }
}
