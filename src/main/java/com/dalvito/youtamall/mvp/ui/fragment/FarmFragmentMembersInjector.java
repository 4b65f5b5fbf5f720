/*
 * Gives a FarmFragment its presenter under Dagger's MembersInjector contract; create is a static
 * shortcut for the constructor.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import com.dalvito.youtamall.mvp.presenter.FarmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FarmFragmentMembersInjector implements MembersInjector<FarmFragment> {
  private final Provider<FarmPresenter> presenterProvider;

  public FarmFragmentMembersInjector(Provider<FarmPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FarmFragment> create(Provider<FarmPresenter> presenterProvider) {  
      return new FarmFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FarmFragment instance) {    
    // Asks the held Provider for a FarmPresenter on every call and passes it to the base
    // fragment's injector, which sets the fragment's mPresenter.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}
