/*
 * Activity-scoped Dagger component that combines FirmOrderModule with the shared AppComponent and
 * injects the resulting objects into a FirmOrderActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.FirmOrderModule;
import com.dalvito.youtamall.mvp.ui.activity.FirmOrderActivity;

import dagger.Component;

@ActivityScope
@Component(modules = FirmOrderModule.class, dependencies = AppComponent.class)
public interface FirmOrderActivityComponent {
	void inject(FirmOrderActivity activity);
}
