/*
 * Activity-scoped Dagger component that combines PaymentSuccessfulModule with the shared
 * AppComponent and injects the resulting objects into a PaymentSuccessfulActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.PaymentSuccessfulModule;
import com.dalvito.youtamall.mvp.ui.activity.PaymentSuccessfulActivity;

import dagger.Component;

@ActivityScope
@Component(modules = PaymentSuccessfulModule.class, dependencies = AppComponent.class)
public interface PaymentSuccessfulActivityComponent {
	void inject(PaymentSuccessfulActivity activity);
}
