/*
 * Gives an AddressArrayActivity its AddressArrayPresenter when Dagger injects it. The static
 * create method and the constructor only store the provider, and no presenter is fetched until
 * injectMembers runs.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.AddressArrayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressArrayActivity_MembersInjector implements MembersInjector<AddressArrayActivity> {
  private final Provider<AddressArrayPresenter> provider;


  public AddressArrayActivity_MembersInjector(Provider<AddressArrayPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AddressArrayActivity> create(Provider<AddressArrayPresenter> provider) {
    return new AddressArrayActivity_MembersInjector(provider
    );
  }

  @Override
  public void injectMembers(AddressArrayActivity instance) {
    // A fresh get() on each injection means a recreated activity asks the provider again instead
    // of reusing an earlier presenter held here.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider.get());
  }

}
