/*
 * Dagger module giving, under ActivityScope, the GoodsRecommendContract.View2 passed at
 * construction and a SearchModel exposed as GoodsRecommendContract.Model.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.mvp.contract.GoodsRecommendContract;
import com.dalvito.youtamall.mvp.model.SearchModel;

import dagger.Module;
import dagger.Provides;

@Module //构建SearchModule和Component的桥梁
public class SearchModule {
    // 构建SearchModule时,将View的实现类传进来,由本模块提供出去
    private GoodsRecommendContract.View2 view;

    /**
     * 通过此构造方法传入当前的 View 实现类
     *
     * @param view View 的实现类
     */
    public SearchModule(GoodsRecommendContract.View2 view) {
        // The view is stored without a null check; SearchViewFactory's check is what rejects a
        // null view, when it is first requested.
        this.view = view;
    }

    @ActivityScope
    @Provides
    GoodsRecommendContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    GoodsRecommendContract.Model provideSearchModel(SearchModel model) {
        return model;
    }
}
