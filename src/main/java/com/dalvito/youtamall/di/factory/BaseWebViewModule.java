/*
 * Binds the PaymentContract view given at construction and a BaseWebViewActivityModel, exposed as
 * the contract Model, as activity-scoped bindings. provideModel returns its argument unchanged.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.mvp.contract.PaymentContract.Model;
import com.dalvito.youtamall.mvp.contract.PaymentContract.View2;
import com.dalvito.youtamall.mvp.model.BaseWebViewActivityModel;

import dagger.Module;
import dagger.Provides;

@Module
public class BaseWebViewModule {
	private View2 view;

	public BaseWebViewModule(View2 view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	View2 getView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	Model provideModel(BaseWebViewActivityModel model) {
		return model;
	}
}
