/*
 * Creates LoginPresenter objects for Dagger: get() takes a model and a view from two providers,
 * builds the presenter through newInstance, then sets four more fields through
 * LoginPresenterMembersInjector's static setters. The constructor only stores the providers, and
 * they are first asked for values inside get(). Every get() call produces a new presenter.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.LoginContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as passed, without null checks; a null one fails only when get() calls it.
   */
  public LoginPresenterFactory(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View2> viewProvider,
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
   * The constructor runs before the four fields are assigned, so the LoginPresenter constructor
   * sees them unset. If any provider throws, the exception propagates and the partly filled
   * instance is never returned.
   */
  @Override
  public LoginPresenter get() {
    LoginPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // A static setter is used here, so no injector instance is needed.
    LoginPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static LoginPresenterFactory create(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds from values that are already resolved; the four injected fields stay unset unless the
   * injector's setters are called afterwards.
   */
  public static LoginPresenter newInstance(LoginContract.Model model, LoginContract.View2 rootView) {
    return new LoginPresenter(model, rootView);
  }
}
