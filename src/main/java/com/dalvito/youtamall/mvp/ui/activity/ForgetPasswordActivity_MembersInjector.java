/*
 * Injects a ForgetPasswordActivity with a ForgetPasswordPresenter. The presenter provider is held
 * from construction and queried on each injectMembers call, and the result is set through the base
 * activity's injectMPresenter.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.ForgetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ForgetPasswordPresenter> provider;


  public ForgetPasswordActivity_MembersInjector(Provider<ForgetPasswordPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(Provider<ForgetPasswordPresenter> provider) {
    return new ForgetPasswordActivity_MembersInjector(provider
    );
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // The presenter comes from the provider at this moment, so whether it is new or shared is set
    // by the binding's scope, not here.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider.get());
  }

}
