/*
 * Supplies the UserInfoContract view and model under @FragmentScope. The view is stored at
 * construction, and MyModel is bound as the contract model.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.UserInfoContract;
import com.dalvito.youtamall.mvp.model.MyModel;

import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.FragmentScope;

@Module
public class MyModule {
    private UserInfoContract.View2 view;

    public MyModule(UserInfoContract.View2 view) {
        this.view = view;
    }

    @FragmentScope
    @Provides
    UserInfoContract.View2 provideView() {
        return view;
    }


    @FragmentScope
    @Provides
    UserInfoContract.Model provideModel(MyModel model) {
        return model;
    }
}
