/*
 * Dagger module that hands out, under ActivityScope, the RecommendContract.View2 given to its
 * constructor and a PaymentSuccessfulModel typed as RecommendContract.Model.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.mvp.contract.RecommendContract;
import com.dalvito.youtamall.mvp.model.PaymentSuccessfulModel;

import dagger.Module;
import dagger.Provides;

@Module //构建PaymentSuccessfulModule和Component的桥梁
public class PaymentSuccessfulModule {
    // 构建PaymentSuccessfulModule时,将View的实现类传进来,由本模块提供出去
    private RecommendContract.View2 view;

    /**
     * 通过此构造方法传入当前的 View 实现类
     *
     * @param view View 的实现类
     */
    public PaymentSuccessfulModule(RecommendContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RecommendContract.View2 providePaymentSuccessfulView() {
        // Returns the constructor value as is; a null view passes through here and is rejected
        // only by PaymentSuccessfulViewFactory's null check.
        return this.view;
    }

    @ActivityScope
    @Provides
    RecommendContract.Model providePaymentSuccessfulModel(PaymentSuccessfulModel model) {
        return model;
    }
}
