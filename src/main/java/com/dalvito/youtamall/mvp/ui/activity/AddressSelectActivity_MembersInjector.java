/*
 * Injects an AddressSelectPresenter into an AddressSelectActivity. The injector holds only a
 * provider, and on each injectMembers call it pulls a presenter and hands it to the shared
 * base-activity injectMPresenter step.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.AddressSelectPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressSelectActivity_MembersInjector implements MembersInjector<AddressSelectActivity> {
  private final Provider<AddressSelectPresenter> provider;


  public AddressSelectActivity_MembersInjector(Provider<AddressSelectPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AddressSelectActivity> create(Provider<AddressSelectPresenter> provider) {
    return new AddressSelectActivity_MembersInjector(provider
    );
  }

  @Override
  public void injectMembers(AddressSelectActivity instance) {
    // The activity argument is passed straight through, so injecting a null instance fails in the
    // base injector, not in this class.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider.get());
  }

}
