/*
 * Fragment-scoped Dagger component that combines MyModule with the AppComponent dependency to
 * inject fields into a MyFragment.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalvito.youtamall.di.factory.MyModule;
import com.dalvito.youtamall.mvp.ui.fragment.MyFragment;

import dagger.Component;

@FragmentScope
@Component(modules = MyModule.class, dependencies = {AppComponent.class})
public interface MyFragmentComponent {
	void inject(MyFragment fragment);
}
