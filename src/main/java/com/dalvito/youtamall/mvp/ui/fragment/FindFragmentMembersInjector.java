/*
 * Fills in a FindFragment's presenter for Dagger: the constructor or the static create keeps a
 * Provider, and injectMembers does the work.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import com.dalvito.youtamall.mvp.presenter.FindPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindFragmentMembersInjector implements MembersInjector<FindFragment> {
  private final Provider<FindPresenter> presenterProvider;

  public FindFragmentMembersInjector(Provider<FindPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindFragment> create(Provider<FindPresenter> presenterProvider) {  
      return new FindFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindFragment instance) {    
    // Each injection asks the Provider for a FindPresenter and stores it through the base
    // fragment's mPresenter injector, not through a field of this class.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}
