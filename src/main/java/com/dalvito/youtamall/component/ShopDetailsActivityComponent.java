/*
 * Activity-scoped Dagger component that combines ShopDetailsModule with the AppComponent
 * dependency and injects the resulting objects into a ShopDetailsActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.ShopDetailsModule;
import com.dalvito.youtamall.mvp.ui.activity.ShopDetailsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ShopDetailsModule.class, dependencies = AppComponent.class)
public interface ShopDetailsActivityComponent {
	void inject(ShopDetailsActivity activity);
}
