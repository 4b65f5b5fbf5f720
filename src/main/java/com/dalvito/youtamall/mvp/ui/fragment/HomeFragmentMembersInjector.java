/*
 * Gives a HomeFragment its presenter under Dagger's MembersInjector contract; create wraps the
 * constructor, and injectMembers does the work.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import com.dalvito.youtamall.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragmentMembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {  
      return new HomeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {    
    // Asks the Provider for a HomePresenter each time and hands it to the base fragment's
    // injector, which assigns the fragment's mPresenter field.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}
