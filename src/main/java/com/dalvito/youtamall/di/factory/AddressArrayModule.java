/*
 * Dagger module that puts the View2 given to its constructor into the graph and binds
 * AddressArrayModel as the CommonContract.Model. Both bindings are activity-scoped, so one
 * component reuses the same two instances.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.mvp.contract.CommonContract;
import com.dalvito.youtamall.mvp.model.AddressArrayModel;

import dagger.Module;
import dagger.Provides;

@Module //构建ContractProviderModule和Component的桥梁
public class AddressArrayModule {
    // 构建ContractProviderModule时,将View的实现类传进来,由本模块提供出去
    private CommonContract.View2 view;

    /**
     * 通过此构造方法传入当前的 View 实现类
     *
     * @param view View 的实现类
     */
    public AddressArrayModule(CommonContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    CommonContract.View2 provideView() {
        return this.view;
    }

    @ActivityScope
    @Provides
    CommonContract.Model provideAddressArrayModel(AddressArrayModel addressArrayModel) {
        return addressArrayModel;
    }
}
