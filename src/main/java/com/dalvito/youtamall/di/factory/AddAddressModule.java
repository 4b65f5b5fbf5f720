/*
 * Provides the region contract for the add address screen. It exposes the view it was constructed
 * with and binds AddAddressModel as the contract model, both under @ActivityScope.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.RegionContract;
import com.dalvito.youtamall.mvp.model.AddAddressModel;

import dagger.Module;
import dagger.Provides;
import com.jess.arms.di.scope.ActivityScope;

@Module
public class AddAddressModule {

    private RegionContract.View2 view;

    public AddAddressModule(RegionContract.View2 view) {
        this.view = view;
    }

    @ActivityScope
    @Provides
    RegionContract.View2 provideView() {
        return view;
    }


    @ActivityScope
    @Provides
    RegionContract.Model provideModel(AddAddressModel model) {
        return model;
    }
}
