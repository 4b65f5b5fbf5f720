/*
 * Activity-scoped Dagger component that combines LoginPasswordModule with the AppComponent
 * dependency and injects the resulting objects into a LoginPasswordActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.LoginPasswordModule;
import com.dalvito.youtamall.mvp.ui.activity.LoginPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = LoginPasswordModule.class, dependencies = AppComponent.class)
public interface LoginPasswordActivityComponent {
	void inject(LoginPasswordActivity activity);
}
