/*
 * Dagger injector for SplashActivity. It keeps a SplashPresenter provider and, in injectMembers,
 * gets a presenter and sets it through the BaseActivity injector.
 */
package com.dalvito.youtamall.mvp.ui.activity.welcome;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalvito.youtamall.mvp.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivityMembersInjector(Provider<SplashPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // get() is called once per injection, so the provider's scope decides whether a recreated
    // splash screen gets a new presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
