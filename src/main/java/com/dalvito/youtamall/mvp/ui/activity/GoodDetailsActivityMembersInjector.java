/*
 * Supplies a GoodDetailsActivity with its presenter under Dagger. The factory wraps a presenter
 * provider, and injectMembers takes one presenter from it and hands it to the shared BaseActivity
 * injector.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.GoodDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodDetailsActivityMembersInjector implements MembersInjector<GoodDetailsActivity> {
  private final Provider<GoodDetailsPresenter> presenterProvider;

  public GoodDetailsActivityMembersInjector(Provider<GoodDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodDetailsActivity> create(Provider<GoodDetailsPresenter> presenterProvider) {
    return new GoodDetailsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodDetailsActivity instance) {
    // get() runs on every injection, so whether two activities share a presenter depends on the
    // provider's scope.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
