/*
 * Activity-scoped Dagger component that combines BaseWebViewModule with the shared AppComponent
 * and injects the resulting objects into a WebViewActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.BaseWebViewModule;
import com.dalvito.youtamall.mvp.ui.base.WebViewActivity;

import dagger.Component;

@ActivityScope
@Component(modules = BaseWebViewModule.class, dependencies = AppComponent.class)
public interface WebViewActivityComponent {
    void inject(WebViewActivity activity);
}
