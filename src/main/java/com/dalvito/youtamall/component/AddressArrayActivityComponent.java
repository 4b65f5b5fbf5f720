/*
 * Activity-scoped Dagger component that combines AddressArrayModule with the AppComponent
 * dependency and injects the resulting objects into an AddressArrayActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.AddressArrayModule;
import com.dalvito.youtamall.mvp.ui.activity.AddressArrayActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AddressArrayModule.class, dependencies = AppComponent.class)
public interface AddressArrayActivityComponent {
    void inject(AddressArrayActivity activity);
}
