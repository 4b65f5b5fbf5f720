/*
 * Dagger module that supplies, under FragmentScope rather than ActivityScope, the
 * CartContract.View2 given at construction and a ShoppingCartModel exposed as CartContract.Model.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.FragmentScope;
import com.dalvito.youtamall.mvp.contract.CartContract;
import com.dalvito.youtamall.mvp.model.ShoppingCartModel;

import dagger.Module;
import dagger.Provides;

@Module //构建ShoppingCartModule和Component的桥梁
public class ShoppingCartModule {
    // 构建ShoppingCartModule时,将View的实现类传进来,由本模块提供出去
    private CartContract.View2 view;

    /**
     * 通过此构造方法传入当前的 View 实现类
     *
     * @param view View 的实现类
     */
    public ShoppingCartModule(CartContract.View2 view) {
        // The view is stored without a null check; ShoppingCartViewFactory rejects a null view
        // only when it is requested.
        this.view = view;
    }

    @FragmentScope
    @Provides
    CartContract.View2 provideView() {
        return this.view;
    }

    @FragmentScope
    @Provides
    CartContract.Model provideShoppingCartModel(ShoppingCartModel model) {
        return model;
    }
}
