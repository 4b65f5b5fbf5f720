/*
 * Fragment-scoped Dagger component that combines HomeModule with the AppComponent dependency to
 * inject fields into a HomeFragment.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalvito.youtamall.di.factory.HomeModule;
import com.dalvito.youtamall.mvp.ui.fragment.HomeFragment;

import dagger.Component;

@FragmentScope
@Component(modules = HomeModule.class, dependencies = {AppComponent.class})
public interface HomeFragmentComponent {
	void inject(HomeFragment fragment);
}
