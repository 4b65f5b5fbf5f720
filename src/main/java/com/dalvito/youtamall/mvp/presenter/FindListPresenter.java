/*
 * Loads find-page articles and sends like actions through the injected model. The best-articles
 * call and the category call use different model methods but the same ArticlebestResponse type.
 * Both therefore go through handleArticles and both end in showArticleBest on success. The like
 * call passes the whole response to the view without checking its code. Requests are bound to the
 * view through RxLifecycleUtils, and errors go to the injected RxErrorHandler.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.mvp.BasePresenter;
import com.dalvito.youtamall.app.utils.RxLifecycleUtils;
import com.dalvito.youtamall.mvp.contract.ArticleContract;
import com.dalvito.youtamall.mvp.model.entity.ArticlebestResponse;
import com.dalvito.youtamall.mvp.model.entity.BaseResponse;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Loads the articles of one find-page category, page by page.
 */
@FragmentScope
public class FindListPresenter extends BasePresenter<ArticleContract.Model, ArticleContract.View2> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public FindListPresenter(ArticleContract.Model model, ArticleContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * The best articles (the "优选" category).
     */
    public void getArticleBest(String privateKey, String token, int page, String catId) {
        // Arguments reach the model in the order received: key, token, page, category id.
        mModel.loadArticleBest(privateKey, token, page, catId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArticlebestResponse>(errorHandler) {
                    @Override
                    public void onNext(ArticlebestResponse response) {
                        handleArticles(response);
                    }
                });
    }

    /**
     * Differs from getArticleBest only in the model method it calls; the response is handled the
     * same way.
     */
    public void getArticleList(String privateKey, String token, int page, String catId) {
        mModel.loadArticleList(privateKey, token, page, catId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ArticlebestResponse>(errorHandler) {
                    @Override
                    public void onNext(ArticlebestResponse response) {
                        handleArticles(response);
                    }
                });
    }

    /**
     * Code 201 (no more articles) reaches the view as "201", which it does not toast.
     */
    private void handleArticles(ArticlebestResponse response) {
        // ArticlebestResponse is checked directly, not wrapped in BaseResponse. For example, code
        // 200 goes to showArticleBest and code 500 shows its msg.
        if (response.getCode() == 200) {
            mRootView.showArticleBest(response.getData());
        } else if (response.getCode() == 201) {
            mRootView.showMessage("201");
        } else {
            mRootView.showMessage(response.getMsg());
        }
    }

    /**
     * Likes or unlikes an article: the third argument is the like flag, the fourth the article id.
     */
    public void submitAction(String privateKey, String token, String isClick, String articleId) {
        // isClick and articleId are forwarded as strings in this order. The view receives every
        // response, success or not, and has to check the code itself.
        mModel.likeArticle(privateKey, token, isClick, articleId)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mRootView.showActionResult(response);
                    }
                });
    }

    /**
     * Clears the injected references after the base teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
