/*
 * Holds the view passed in at construction and exposes it as an activity-scoped binding, together
 * with AddressSelectModel, which provideModel returns unchanged as the AddressContract.Model.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.mvp.contract.AddressContract.Model;
import com.dalvito.youtamall.mvp.contract.AddressContract.View2;
import com.dalvito.youtamall.mvp.model.AddressSelectModel;

import dagger.Module;
import dagger.Provides;

@Module
public class AddressSelectModule {
	private View2 view;

	public AddressSelectModule(View2 view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	View2 getView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	Model provideModel(AddressSelectModel model) {
		return model;
	}
}
