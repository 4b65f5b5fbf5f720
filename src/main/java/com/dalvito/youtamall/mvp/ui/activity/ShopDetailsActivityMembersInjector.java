/*
 * Injects a ShopDetailsActivity with a ShopDetailsPresenter through Dagger. The injector holds
 * only the presenter provider and sets the presenter through the BaseActivity injector when
 * injectMembers runs.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.ShopDetailsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDetailsActivityMembersInjector implements MembersInjector<ShopDetailsActivity> {
  private final Provider<ShopDetailsPresenter> presenterProvider;

  public ShopDetailsActivityMembersInjector(Provider<ShopDetailsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ShopDetailsActivity> create(
      Provider<ShopDetailsPresenter> presenterProvider) {
    return new ShopDetailsActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ShopDetailsActivity instance) {
    // get() is called once per injection, so the provider's scope decides whether shop detail
    // screens share a presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
