/*
 * Supplies the GoodsLikeContract for the goods list screen. It exposes the stored view and binds
 * GoodsListModel as its model, both under @ActivityScope.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.GoodsLikeContract;
import com.dalvito.youtamall.mvp.model.GoodsListModel;

import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class GoodsListModule {
    private GoodsLikeContract.View2 view;

    public GoodsListModule(GoodsLikeContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    GoodsLikeContract.View2 provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    GoodsLikeContract.Model provideModel(GoodsListModel model) {
        return model;
    }
}
