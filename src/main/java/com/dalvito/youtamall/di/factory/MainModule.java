package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.SplashContract;
import com.dalvito.youtamall.mvp.model.MainModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view given at construction and MainModel to the SplashContract interfaces.
 */
@Module
public class MainModule {
    private SplashContract.View2 view;

    /**
     * The view is stored as given; a null fails only when requested.
     */
    public MainModule(SplashContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    SplashContract.View2 provideView() {
        return view;
    }


    @com.jess.arms.b.c.a_2
    @Provides
    SplashContract.Model provideModel(MainModel model) {
        return model;
    }
}
