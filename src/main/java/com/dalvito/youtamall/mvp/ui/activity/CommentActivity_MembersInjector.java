/*
 * Injects a CommentPresenter into a CommentActivity. The provider is stored at creation and read
 * once per injectMembers call, and that presenter is passed to the base activity's
 * injectMPresenter.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.CommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentActivity_MembersInjector implements MembersInjector<CommentActivity> {
  private final Provider<CommentPresenter> provider;


  public CommentActivity_MembersInjector(Provider<CommentPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<CommentActivity> create(Provider<CommentPresenter> provider) {
    return new CommentActivity_MembersInjector(provider
    );
  }

  @Override
  public void injectMembers(CommentActivity instance) {
    // Only the presenter is injected here, and any other @Inject fields on the activity are not
    // touched by this injector.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, provider.get());
  }

}
