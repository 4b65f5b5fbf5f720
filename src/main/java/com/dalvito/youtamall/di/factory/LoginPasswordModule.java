/*
 * Supplies the QuickLoginContract for the password login screen. It keeps the view given at
 * construction and binds LoginPasswordModel as the model, both under @ActivityScope.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.QuickLoginContract;
import com.dalvito.youtamall.mvp.model.LoginPasswordModel;

import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class LoginPasswordModule {
    private QuickLoginContract.View2 view;

    public LoginPasswordModule(QuickLoginContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    QuickLoginContract.View2 provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    QuickLoginContract.Model provideModel(LoginPasswordModel model) {
        return model;
    }
}
