/*
 * Activity-scoped Dagger component that combines GoodDetailsModule with the AppComponent
 * dependency and injects the resulting objects into a GoodDetailsActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.GoodDetailsModule;
import com.dalvito.youtamall.mvp.ui.activity.GoodDetailsActivity;

import dagger.Component;

@ActivityScope
@Component(modules = GoodDetailsModule.class, dependencies = AppComponent.class)
public interface GoodDetailsActivityComponent {
	void inject(GoodDetailsActivity activity);
}
