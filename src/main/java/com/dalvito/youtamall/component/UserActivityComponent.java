/*
 * Activity-scoped Dagger component for UserActivity using UserModule and AppComponent;
 * UserComponentImpl implements it.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.UserModule;
import com.dalvito.youtamall.mvp.ui.activity.UserActivity;

import dagger.Component;

@ActivityScope
@Component(modules = UserModule.class, dependencies = AppComponent.class)
public interface UserActivityComponent {
    void inject(UserActivity activity);
}
