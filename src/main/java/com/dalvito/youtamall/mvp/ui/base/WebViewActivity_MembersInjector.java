/*
 * Dagger member injector for WebViewActivity: injectMembers asks the provider for a presenter and
 * assigns it to the activity's mPresenter through BaseActivity's injector.
 */
package com.dalvito.youtamall.mvp.ui.base;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.dalvito.youtamall.mvp.presenter.BaseWebViewActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<BaseWebViewActivityPresenter> providerProvider;

  public WebViewActivity_MembersInjector(Provider<BaseWebViewActivityPresenter> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<BaseWebViewActivityPresenter> providerProvider) {
    return new WebViewActivity_MembersInjector(providerProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, providerProvider.get());
  }
}
