/*
 * Activity-scoped Dagger component for SplashActivity using SplashModule and AppComponent;
 * SplashComponentImpl implements it and builds the presenter it injects.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.SplashModule;
import com.dalvito.youtamall.mvp.ui.activity.welcome.SplashActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SplashModule.class, dependencies = AppComponent.class)
public interface SplashActivityComponent {
    void inject(SplashActivity activity);
}
