/*
 * Assigns the error handler, application, image loader and app manager of a GoodDetailsPresenter
 * after it has been constructed. injectMembers() draws one value from each stored provider and
 * routes it through the matching static setter. GoodDetailsPresenter_Factory reuses those setters
 * directly. The setters write fields of the presenter from another class in the same package, so
 * those fields must not be private.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodDetailsPresenter_MembersInjector implements MembersInjector<GoodDetailsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GoodDetailsPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<GoodDetailsPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodDetailsPresenter_MembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The order is fixed. A provider that throws leaves the fields after it unchanged, while the
   * fields before it are already replaced. Repeated calls overwrite every field again.
   */
  @Override
  public void injectMembers(GoodDetailsPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * No validation is done, and a null argument simply stores null.
   */
  public static void injectErrorHandler(
      GoodDetailsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GoodDetailsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GoodDetailsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * This is the last field written by injectMembers() and by GoodDetailsPresenter_Factory.get().
   */
  public static void injectAppManager(GoodDetailsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
