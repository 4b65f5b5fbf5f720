/*
 * Provides fragment-scoped ArticleContract bindings: the view passed to the constructor, and a
 * FindListModel returned unchanged as the contract Model. The view is stored without a null check.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.FragmentScope;
import com.dalvito.youtamall.mvp.contract.ArticleContract.Model;
import com.dalvito.youtamall.mvp.contract.ArticleContract.View2;
import com.dalvito.youtamall.mvp.model.FindListModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FindListModule {
	private View2 view;

	public FindListModule(View2 view) {
		this.view = view;
	}

	@FragmentScope
	@Provides
	View2 getView() {
		return this.view;
	}

	@FragmentScope
	@Provides
	Model provideModel(FindListModel model) {
		return model;
	}
}
