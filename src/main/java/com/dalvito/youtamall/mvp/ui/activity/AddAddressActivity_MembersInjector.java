/*
 * Supplies an AddAddressActivity with its AddAddressPresenter through Dagger's MembersInjector
 * interface. create wraps a presenter provider, and each injectMembers call takes one presenter
 * from that provider and passes it, with the activity, to the base activity injector's
 * injectMPresenter.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.AddAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddAddressActivity_MembersInjector implements MembersInjector<AddAddressActivity> {
  private final Provider<AddAddressPresenter> provider;


  public AddAddressActivity_MembersInjector(Provider<AddAddressPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<AddAddressActivity> create(Provider<AddAddressPresenter> provider) {
    return new AddAddressActivity_MembersInjector(provider
    );
  }

  @Override
  public void injectMembers(AddAddressActivity instance) {
    // get() runs on every call, so the provider's own scope decides whether separate activities
    // share one presenter.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider.get());
  }

}
