/*
 * Activity-scoped Dagger component that combines LoginModule with the AppComponent dependency and
 * injects the resulting objects into a LoginActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.LoginModule;
import com.dalvito.youtamall.mvp.ui.activity.LoginActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginActivityComponent {
	void inject(LoginActivity activity);
}
