/*
 * Dagger members injector for UserActivity, which needs four things: a UserPresenter, an
 * RxPermissions instance, and a RecyclerView layout manager and adapter. injectMembers fetches
 * each one from its provider in turn. It sets the presenter through the BaseActivity injector and
 * the other three through the static helpers, which write the fields directly and can also be
 * called on their own.
 */
package com.dalvito.youtamall.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvito.youtamall.mvp.presenter.UserPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserActivityMembersInjector implements MembersInjector<UserActivity> {
  private final Provider<UserPresenter> presenterProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<RecyclerView.Adapter> adapterProvider;

  /**
   * All four providers are kept as given, and none is read until injectMembers runs.
   */
  public UserActivityMembersInjector(Provider<UserPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<UserActivity> create(
      Provider<UserPresenter> presenterProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    return new UserActivityMembersInjector(presenterProvider, rxPermissionsProvider, layoutManagerProvider, adapterProvider);
  }

  @Override
  public void injectMembers(UserActivity instance) {
    // The order is presenter, permissions, layout manager, adapter. If a get() throws, members set
    // before it stay set and the later ones are left untouched.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

  public static void injectRxPermissions(UserActivity instance,
      RxPermissions rxPermissions) {
    // This writes straight to the field, so rxPermissions must be reachable from code in this
    // package and cannot be private.
    instance.rxPermissions = rxPermissions;
  }

  public static void injectLayoutManager(UserActivity instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(UserActivity instance,
      RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }
}
