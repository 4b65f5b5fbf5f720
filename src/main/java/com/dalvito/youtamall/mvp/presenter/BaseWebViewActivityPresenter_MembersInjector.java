/*
 * Assigns the error handler, Application, image loader and AppManager fields of a
 * BaseWebViewActivityPresenter that already exists. injectMembers takes one value from each stored
 * provider and passes it to a static setter. BaseWebViewActivityPresenter_Factory calls those same
 * setters directly after constructing the presenter, so both paths fill the fields the same way.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class BaseWebViewActivityPresenter_MembersInjector implements MembersInjector<BaseWebViewActivityPresenter> {

  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public BaseWebViewActivityPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Same as the constructor. Providers are not checked, so a null one fails only when
   * injectMembers calls get on it.
   */
  public static MembersInjector<BaseWebViewActivityPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BaseWebViewActivityPresenter_MembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(BaseWebViewActivityPresenter instance) {
    // Every call asks each provider again, so injecting the same presenter twice can replace its
    // fields with different objects if the providers return new ones.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(BaseWebViewActivityPresenter instance,
      RxErrorHandler errorHandler) {
    // No null check: a null handler is stored, and a null instance throws NullPointerException on
    // this write.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(BaseWebViewActivityPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(BaseWebViewActivityPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(BaseWebViewActivityPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
