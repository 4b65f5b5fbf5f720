/*
 * Gives a ShoppingCartFragment its ShoppingCartPresenter under Dagger's MembersInjector contract,
 * holding only the Provider passed to the constructor or to create.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import com.dalvito.youtamall.mvp.presenter.ShoppingCartPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingCartFragmentMembersInjector implements MembersInjector<ShoppingCartFragment> {
  private final Provider<ShoppingCartPresenter> presenterProvider;

  public ShoppingCartFragmentMembersInjector(Provider<ShoppingCartPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShoppingCartFragment> create(Provider<ShoppingCartPresenter> presenterProvider) {  
      return new ShoppingCartFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShoppingCartFragment instance) {    
    // The presenter is stored in the base fragment's mPresenter, which the fragment then uses in
    // its null-guarded load calls and its casts to ShoppingCartPresenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}
