/*
 * Gives MainActivity its MainPresenter under Dagger. The injector keeps a provider and, on each
 * injectMembers call, fetches one presenter and passes it to the BaseActivity injector.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.MainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  public MainActivityMembersInjector(Provider<MainPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<MainPresenter> presenterProvider) {
    return new MainActivityMembersInjector(presenterProvider);
  }

  /**
   * Only the presenter is set; this injector has no other members to fill in on MainActivity.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
