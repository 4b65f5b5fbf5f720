/*
 * Supplies the form action contract for the forget password screen. It exposes the view held since
 * construction and binds ForgetPasswordModel as the model, both under @ActivityScope.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.FormActionContract;
import com.dalvito.youtamall.mvp.model.ForgetPasswordModel;

import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class ForgetPasswordModule {
    private FormActionContract.View2 view;

    public ForgetPasswordModule(FormActionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    FormActionContract.View2 provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    FormActionContract.Model provideModel(ForgetPasswordModel model) {
        return model;
    }
}
