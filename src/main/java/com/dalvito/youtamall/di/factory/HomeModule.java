/*
 * Supplies the HomeContract view and model under @FragmentScope. The view is stored from
 * construction, and HomeModel is bound as the model.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.HomeContract;
import com.dalvito.youtamall.mvp.model.HomeModel;

import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.FragmentScope;

@Module
public class HomeModule {
    private HomeContract.View2 view;

    public HomeModule(HomeContract.View2 view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    HomeContract.View2 provideView() {
        return view;
    }


    @FragmentScope
    @Provides
    HomeContract.Model provideModel(HomeModel model) {
        return model;
    }
}
