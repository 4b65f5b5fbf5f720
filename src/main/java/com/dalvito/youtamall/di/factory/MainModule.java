/*
 * Supplies the SplashContract view and model under @ActivityScope. The view is stored from
 * construction, and MainModel is bound as the contract model.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.SplashContract;
import com.dalvito.youtamall.mvp.model.MainModel;

import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class MainModule {
    private SplashContract.View2 view;

    public MainModule(SplashContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SplashContract.View2 provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    SplashContract.Model provideModel(MainModel model) {
        return model;
    }
}
