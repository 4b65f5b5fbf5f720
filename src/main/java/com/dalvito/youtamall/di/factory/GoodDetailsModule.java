/*
 * Supplies the product detail contract for the goods details screen. It keeps the view passed at
 * construction and binds GoodDetailsModel as the model, both under @ActivityScope.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.ProductDetailContract;
import com.dalvito.youtamall.mvp.model.GoodDetailsModel;

import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class GoodDetailsModule {
    private ProductDetailContract.View2 view;

    public GoodDetailsModule(ProductDetailContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    ProductDetailContract.View2 provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    ProductDetailContract.Model provideModel(GoodDetailsModel model) {
        return model;
    }
}
