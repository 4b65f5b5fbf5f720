/*
 * Wires a LoginPasswordPresenter into a LoginPasswordActivity. The static create factory builds
 * the injector around a provider, and injectMembers takes one presenter from that provider and
 * sets it through the BaseActivity injector.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.LoginPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswordActivityMembersInjector implements MembersInjector<LoginPasswordActivity> {
  private final Provider<LoginPasswordPresenter> presenterProvider;

  public LoginPasswordActivityMembersInjector(Provider<LoginPasswordPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginPasswordActivity> create(Provider<LoginPasswordPresenter> presenterProvider) {
    return new LoginPasswordActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginPasswordActivity instance) {
    // If get() throws, the exception leaves injectMembers before anything is set on the activity.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
