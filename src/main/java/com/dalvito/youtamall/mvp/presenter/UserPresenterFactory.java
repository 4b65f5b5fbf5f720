/*
 * Builds UserPresenter instances for Dagger from the PermissionContract model and View2. Unlike
 * the other presenters here, it injects five fields, not four: the error handler, app manager,
 * application, a list of User and a RecyclerView.Adapter, and no image loader. get() runs the
 * constructor first, then calls the static setters of UserPresenterMembersInjector in that order.
 * The list and the adapter come from separate providers, and nothing here connects one to the
 * other.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.dalvito.youtamall.mvp.contract.PermissionContract;
import com.dalvito.youtamall.mvp.model.entity.User;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final Provider<PermissionContract.Model> modelProvider;

  private final Provider<PermissionContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<List<User>> userListProvider;

  private final Provider<RecyclerView.Adapter> adapterProvider;

  /**
   * The parameter order (error handler, app manager, application, list, adapter) differs from the
   * other presenter factories, so callers must match it exactly; the providers are only stored
   * here.
   */
  public UserPresenterFactory(
      Provider<PermissionContract.Model> modelProvider,
      Provider<PermissionContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<List<User>> userListProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.userListProvider = userListProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public UserPresenter get() {
    // Creates a new presenter per call, resolving the model before the view; the five field values
    // follow the same order as UserPresenterMembersInjector.injectMembers.
    UserPresenter presenter = new UserPresenter(modelProvider.get(), rootViewProvider.get());
    UserPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    UserPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    UserPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    UserPresenterMembersInjector.injectUserList(presenter, userListProvider.get());
    UserPresenterMembersInjector.injectAdapter(presenter, adapterProvider.get());
    return presenter;
  }

  public static UserPresenterFactory create(
      Provider<PermissionContract.Model> modelProvider,
      Provider<PermissionContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<List<User>> userListProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    return new UserPresenterFactory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        appManagerProvider,
        applicationProvider,
        userListProvider,
        adapterProvider);
  }

  /**
   * Passes only the model and view, so the error handler, app manager, application, user list and
   * adapter stay unset until the caller assigns them, for example with the injector's static
   * setters.
   */
  public static UserPresenter createPresenter(
      PermissionContract.Model model,
      PermissionContract.View2 rootView) {
    return new UserPresenter(model, rootView);
  }
}
