/*
 * Activity-scoped Dagger component that combines RegisterModule with the shared AppComponent and
 * injects the resulting objects into a RegisterActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.RegisterModule;
import com.dalvito.youtamall.mvp.ui.activity.RegisterActivity;

import dagger.Component;

@ActivityScope
@Component(modules = RegisterModule.class, dependencies = AppComponent.class)
public interface RegisterActivityComponent {
	void inject(RegisterActivity activity);
}
