package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.mvp.contract.GoodsDetailContract;
import com.dalvito.youtamall.mvp.model.ShopDetailsModel;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the GoodsDetailContract pieces to the component. The view comes from the caller, and the
 * model is built by the graph.
 */
@Module //构建ShopDetailsModule和Component的桥梁
public class ShopDetailsModule {
    // 构建ShopDetailsModule时,将View的实现类传进来,由本模块提供出去
    private GoodsDetailContract.View2 view;

    /**
     * 通过此构造方法传入当前的 View 实现类
     *
     * @param view View 的实现类
     */
    public ShopDetailsModule(GoodsDetailContract.View2 view) {
        // A null view is stored without complaint. ShopDetailsViewFactory rejects it only when
        // the view is provided.
        this.view = view;
    }

    @ActivityScope
    @Provides
    GoodsDetailContract.View2 provideView() {
        return this.view;
    }

    /**
     * Binds ShopDetailsModel to GoodsDetailContract.Model, one instance per ActivityScope
     * component.
     */
    @ActivityScope
    @Provides
    GoodsDetailContract.Model provideShopDetailsModel(ShopDetailsModel model) {
        return model;
    }
}
