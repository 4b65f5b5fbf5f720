/*
 * Dagger module that supplies, under ActivityScope, the CommonActionContract.View2 passed to its
 * constructor and a RegisterModel exposed as CommonActionContract.Model.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.mvp.contract.CommonActionContract;
import com.dalvito.youtamall.mvp.model.RegisterModel;

import dagger.Module;
import dagger.Provides;

@Module //构建RegisterModule和Component的桥梁
public class RegisterModule {
    // 构建RegisterModule时,将View的实现类传进来,由本模块提供出去
    private CommonActionContract.View2 view;

    /**
     * 通过此构造方法传入当前的 View 实现类
     *
     * @param view View 的实现类
     */
    public RegisterModule(CommonActionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommonActionContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CommonActionContract.Model provideRegisterModel(RegisterModel model) {
        // The model is returned unchanged, so a request for CommonActionContract.Model receives
        // this same RegisterModel instance.
        return model;
    }
}
