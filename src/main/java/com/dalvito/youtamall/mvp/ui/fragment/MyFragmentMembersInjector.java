/*
 * Fills in a MyFragment's presenter for Dagger from a Provider held since construction or since
 * the static create.
 */
package com.dalvito.youtamall.mvp.ui.fragment;

import com.dalvito.youtamall.mvp.presenter.MyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFragmentMembersInjector implements MembersInjector<MyFragment> {
  private final Provider<MyPresenter> presenterProvider;

  public MyFragmentMembersInjector(Provider<MyPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<MyPresenter> presenterProvider) {  
      return new MyFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyFragment instance) {    
    // The MyPresenter from the Provider is stored through the base fragment's mPresenter injector
    // on each call.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }

}
