/*
 * Dagger members injector for PaymentSuccessfulActivity. It stores the PaymentSuccessfulPresenter
 * provider given to create or the constructor, and when injectMembers runs it gets a presenter and
 * assigns it through BaseActivity_MembersInjector.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.PaymentSuccessfulPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSuccessfulActivityMembersInjector implements MembersInjector<PaymentSuccessfulActivity> {
  private final Provider<PaymentSuccessfulPresenter> presenterProvider;

  public PaymentSuccessfulActivityMembersInjector(
      Provider<PaymentSuccessfulPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PaymentSuccessfulActivity> create(
      Provider<PaymentSuccessfulPresenter> presenterProvider) {
    return new PaymentSuccessfulActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessfulActivity instance) {
    // get() is called once per call, so injecting the same activity twice asks the provider twice.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
