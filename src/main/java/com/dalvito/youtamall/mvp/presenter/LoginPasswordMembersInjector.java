/*
 * Fills the four field-injected dependencies of a LoginPasswordPresenter. injectMembers pulls one
 * value from each stored provider and hands it to the matching static setter.
 * LoginPasswordPresenterFactory calls the same static setters directly after it constructs a
 * presenter, so both paths write the fields the same way. Each setter only assigns, with no
 * checks, and overwrites any value already present.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPasswordMembersInjector implements MembersInjector<LoginPasswordPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public LoginPasswordMembersInjector(Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<LoginPasswordPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new LoginPasswordMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(LoginPasswordPresenter instance) {
    // The four fields are independent, so their order matters only for side effects of the
    // providers themselves. A fresh value is requested from every provider on each injectMembers
    // call.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * This writes the presenter's package-visible field directly, which is why the injector must sit
   * in the presenter's package.
   */
  public static void injectErrorHandler(LoginPasswordPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LoginPasswordPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LoginPasswordPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LoginPasswordPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
