/*
 * Provides activity-scoped OrderContract bindings: the view supplied at construction, and a
 * FirmOrderModel returned unchanged as the contract Model. The view is stored without a null
 * check.
 */
package com.dalvito.youtamall.di.factory;

import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.mvp.contract.OrderContract.Model;
import com.dalvito.youtamall.mvp.contract.OrderContract.View2;
import com.dalvito.youtamall.mvp.model.FirmOrderModel;

import dagger.Module;
import dagger.Provides;

@Module
public class FirmOrderModule {
	private View2 view;

	public FirmOrderModule(View2 view) {
		this.view = view;
	}

	@ActivityScope
	@Provides
	View2 getView() {
		return this.view;
	}

	@ActivityScope
	@Provides
	Model provideModel(FirmOrderModel model) {
		return model;
	}
}
