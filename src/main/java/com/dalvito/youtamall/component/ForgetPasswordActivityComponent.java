/*
 * Activity-scoped Dagger component that combines ForgetPasswordModule with the AppComponent
 * dependency and injects the resulting objects into a ForgetPasswordActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.ForgetPasswordModule;
import com.dalvito.youtamall.mvp.ui.activity.ForgetPasswordActivity;

import dagger.Component;

@ActivityScope
@Component(modules = ForgetPasswordModule.class, dependencies = AppComponent.class)
public interface ForgetPasswordActivityComponent {
	void inject(ForgetPasswordActivity activity);
}
