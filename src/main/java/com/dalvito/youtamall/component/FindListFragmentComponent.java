/*
 * Fragment-scoped Dagger component that combines FindListModule with the shared AppComponent to
 * inject fields into a FindListFragment.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalvito.youtamall.di.factory.FindListModule;
import com.dalvito.youtamall.mvp.ui.fragment.FindListFragment;

import dagger.Component;

@FragmentScope
@Component(modules = FindListModule.class, dependencies = {AppComponent.class})
public interface FindListFragmentComponent {
	void inject(FindListFragment fragment);
}
