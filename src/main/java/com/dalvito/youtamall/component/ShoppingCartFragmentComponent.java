/*
 * Fragment-scoped Dagger component for ShoppingCartFragment using ShoppingCartModule and
 * AppComponent; ShoppingCartComponentImpl implements it with a Builder that requires both.
 */
package com.dalvito.youtamall.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.dalvito.youtamall.di.factory.ShoppingCartModule;
import com.dalvito.youtamall.mvp.ui.fragment.ShoppingCartFragment;

import dagger.Component;

@FragmentScope
@Component(modules = ShoppingCartModule.class, dependencies = {AppComponent.class})
public interface ShoppingCartFragmentComponent {
	void inject(ShoppingCartFragment fragment);
}
