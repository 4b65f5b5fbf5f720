/*
 * Fragment-scoped Dagger component that combines FindModule with the AppComponent dependency to
 * inject fields into a FindFragment.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalvito.youtamall.di.factory.FindModule;
import com.dalvito.youtamall.mvp.ui.fragment.FindFragment;

import dagger.Component;

@FragmentScope
@Component(modules = FindModule.class, dependencies = {AppComponent.class})
public interface FindFragmentComponent 
{
	void inject(FindFragment fragment);
}
