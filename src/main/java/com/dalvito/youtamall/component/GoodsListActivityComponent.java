/*
 * Activity-scoped Dagger component that combines GoodsListModule with the shared AppComponent and
 * injects the resulting objects into a GoodsListActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.GoodsListModule;
import com.dalvito.youtamall.mvp.ui.activity.GoodsListActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GoodsListModule.class, dependencies = AppComponent.class)
public interface GoodsListActivityComponent {
	void inject(GoodsListActivity activity);
}
