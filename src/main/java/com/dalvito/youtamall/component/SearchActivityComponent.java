/*
 * Activity-scoped Dagger component that combines SearchModule with the AppComponent dependency and
 * injects the resulting objects into a SearchActivity.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.dalvito.youtamall.di.factory.SearchModule;
import com.dalvito.youtamall.mvp.ui.activity.SearchActivity;

import dagger.Component;

@ActivityScope
@Component(modules = SearchModule.class, dependencies = AppComponent.class)
public interface SearchActivityComponent {
	void inject(SearchActivity activity);
}
