/*
 * Supplies the LoginContract under @ActivityScope. The view is stored at construction, and
 * LoginModel is bound as the contract model.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.LoginContract;
import com.dalvito.youtamall.mvp.model.LoginModel;

import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class LoginModule {
    private LoginContract.View2 view;

    public LoginModule(LoginContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    LoginContract.View2 provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    LoginContract.Model provideModel(LoginModel model) {
        return model;
    }
}
