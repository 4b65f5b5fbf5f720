/*
 * Activity-scoped Dagger component that combines AddAddressModule with the shared AppComponent and
 * injects the resulting objects into an AddAddressActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.AddAddressModule;
import com.dalvito.youtamall.mvp.ui.activity.AddAddressActivity;

import dagger.Component;

@ActivityScope
@Component(modules = AddAddressModule.class, dependencies = AppComponent.class)
public interface AddAddressActivityComponent {
    void inject(AddAddressActivity activity);
}
