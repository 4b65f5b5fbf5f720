package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.FormActionContract;
import com.dalvito.youtamall.mvp.model.ForgetPasswordModel;

import dagger.Module;
import dagger.Provides;

/**
 * Binds the view given at construction and ForgetPasswordModel to the FormActionContract
 * interfaces.
 */
@Module
public class ForgetPasswordModule {
    private FormActionContract.View2 view;

    public ForgetPasswordModule(FormActionContract.View2 view) {
        this.view = view;
    }

    @com.jess.arms.b.c.a_2
    @Provides
    FormActionContract.View2 provideView() {
        return view;
    }


    @com.jess.arms.b.c.a_2
    @Provides
    FormActionContract.Model provideModel(ForgetPasswordModel model) {
        return model;
    }
}
