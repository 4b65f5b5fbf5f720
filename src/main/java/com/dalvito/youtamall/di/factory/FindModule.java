/*
 * Supplies fragment-scoped FindTitleContract bindings: the view given at construction, and a
 * FindModel handed back unchanged as the contract Model. The stored view is not checked for null
 * here.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.FragmentScope;
import com.dalvito.youtamall.mvp.contract.FindTitleContract.Model;
import com.dalvito.youtamall.mvp.contract.FindTitleContract.View2;
import com.dalvito.youtamall.mvp.model.FindModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FindModule {
	private View2 view;

	public FindModule(View2 view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	View2 getView() {
		return this.view;
	}

	@FragmentScope
	@Provides
	Model provideModel(FindModel model) {
		return model;
	}
}
