/*
 * Dagger members injector for GoodsListActivity. create and the constructor only store a
 * GoodsListPresenter provider, and injectMembers later reads that provider once for each activity
 * instance.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import com.dalvito.youtamall.mvp.presenter.GoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListActivityMembersInjector implements MembersInjector<GoodsListActivity> {
  private final Provider<GoodsListPresenter> presenterProvider;

  public GoodsListActivityMembersInjector(Provider<GoodsListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GoodsListActivity> create(Provider<GoodsListPresenter> presenterProvider) {
    return new GoodsListActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GoodsListActivity instance) {
    // The presenter is set through BaseActivity_MembersInjector.injectMPresenter, the same route
    // that every activity injector in this package uses.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
