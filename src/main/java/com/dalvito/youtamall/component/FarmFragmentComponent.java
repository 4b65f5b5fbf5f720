/*
 * Fragment-scoped Dagger component that combines FarmModule with the AppComponent dependency to
 * inject fields into a FarmFragment.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalvito.youtamall.di.factory.FarmModule;
import com.dalvito.youtamall.mvp.ui.fragment.FarmFragment;

import dagger.Component;

@FragmentScope
@Component(modules = FarmModule.class, dependencies = {AppComponent.class})
public interface FarmFragmentComponent 
{
	void inject(FarmFragment fragment);
}
