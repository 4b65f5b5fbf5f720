/*
 * Activity-scoped Dagger component that combines AddressSelectModule with the AppComponent
 * dependency and injects the resulting objects into an AddressSelectActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.AddressSelectModule;
import com.dalvito.youtamall.mvp.ui.activity.AddressSelectActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AddressSelectModule.class, dependencies = AppComponent.class)
public interface AddressSelectActivityComponent {
    void inject(AddressSelectActivity activity);
}
