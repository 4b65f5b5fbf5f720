/*
 * Injects a FirmOrderActivity with a FirmOrderPresenter. create and the constructor keep the
 * provider, and injectMembers asks it for a presenter and forwards the activity and presenter to
 * the base injector's injectMPresenter.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.FirmOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirmOrderActivity_MembersInjector implements MembersInjector<FirmOrderActivity> {
  private final Provider<FirmOrderPresenter> provider;


  public FirmOrderActivity_MembersInjector(Provider<FirmOrderPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<FirmOrderActivity> create(Provider<FirmOrderPresenter> provider) {
    return new FirmOrderActivity_MembersInjector(provider
    );
  }

  @Override
  public void injectMembers(FirmOrderActivity instance) {
    // Because get() is called at injection time, a provider that fails to build the presenter
    // makes this injection fail.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider.get());
  }

}
