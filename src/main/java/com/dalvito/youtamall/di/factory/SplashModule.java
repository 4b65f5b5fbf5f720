/*
 * Dagger module that supplies, under ActivityScope, the SplashTokenContract.View2 passed to its
 * constructor and a SplashModel exposed as SplashTokenContract.Model.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.mvp.contract.SplashTokenContract;
import com.dalvito.youtamall.mvp.model.SplashModel;

import dagger.Module;
import dagger.Provides;

@Module //构建SplashModule和Component的桥梁
public class SplashModule {
    // 构建SplashModule时,将View的实现类传进来,由本模块提供出去
    private SplashTokenContract.View2 view;

    /**
     * 通过此构造方法传入当前的 View 实现类
     *
     * @param view View 的实现类
     */
    public SplashModule(SplashTokenContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    SplashTokenContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    SplashTokenContract.Model provideSplashModel(SplashModel model) {
        // The contract binding is the very SplashModel this method receives, only typed as the
        // contract.
        return model;
    }
}
