/*
 * Gives a FindListFragment its FindListPresenter under Dagger's MembersInjector contract, holding
 * only the Provider passed to the constructor or to create.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import com.dalvito.youtamall.mvp.presenter.FindListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindListFragmentMembersInjector implements MembersInjector<FindListFragment> {
  private final Provider<FindListPresenter> presenterProvider;

  public FindListFragmentMembersInjector(Provider<FindListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FindListFragment> create(Provider<FindListPresenter> presenterProvider) {  
      return new FindListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FindListFragment instance) {    
    // The Provider is asked again on each injection, and the result is written into the base
    // fragment's mPresenter, where the fragment's own code reads it.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}
