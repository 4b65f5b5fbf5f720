/*
 * Supplies fragment-scoped bindings for FarmContract: the view given at construction, and a
 * FarmModel returned unchanged as the contract Model. The view is not checked here, so a null
 * shows up only when a factory reads it.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.FragmentScope;
import com.dalvito.youtamall.mvp.contract.FarmContract.Model;
import com.dalvito.youtamall.mvp.contract.FarmContract.View2;
import com.dalvito.youtamall.mvp.model.FarmModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FarmModule {
	private View2 view;

	public FarmModule(View2 view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	View2 getView() {
		return this.view;
	}

	@FragmentScope
	@Provides
	Model provideModel(FarmModel model) {
		return model;
	}
}
