/*
 * Supplies MyPresenter objects to Dagger. get() fetches a UserInfoContract model and view,
 * constructs the presenter through newInstance, and then fills four fields using
 * MyPresenterMembersInjector's static setters. No provider is consulted before get(), and every
 * call yields a new presenter.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.UserInfoContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MyPresenterFactory implements Factory<MyPresenter> {
  private final Provider<UserInfoContract.Model> modelProvider;

  private final Provider<UserInfoContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers as given; there is no null check, so a missing one fails only inside
   * get().
   */
  public MyPresenterFactory(
      Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Fields are set only after the constructor returns, so the MyPresenter constructor sees the
   * four injected fields unset. A throwing provider aborts the call, and the partly filled
   * presenter is never handed out.
   */
  @Override
  public MyPresenter get() {
    MyPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The injector's static setter is used here, so no injector instance is needed.
    MyPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MyPresenterFactory create(
      Provider<UserInfoContract.Model> modelProvider,
      Provider<UserInfoContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MyPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds from values that are already resolved; the four injected fields remain unset unless the
   * injector's setters are applied afterwards.
   */
  public static MyPresenter newInstance(UserInfoContract.Model model,
      UserInfoContract.View2 rootView) {
    return new MyPresenter(model, rootView);
  }
}
