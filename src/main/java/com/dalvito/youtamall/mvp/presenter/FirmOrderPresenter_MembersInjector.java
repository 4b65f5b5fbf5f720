/*
 * Fills the error handler, Application, image loader and AppManager fields of a FirmOrderPresenter
 * that already exists. injectMembers reads each of the four stored providers and hands the value
 * to the matching static setter. FirmOrderPresenter_Factory calls those setters itself right after
 * construction.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class FirmOrderPresenter_MembersInjector implements MembersInjector<FirmOrderPresenter> {

  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public FirmOrderPresenter_MembersInjector(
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
   * Same result as the constructor. Null providers are not rejected until get is called on them.
   */
  public static MembersInjector<FirmOrderPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FirmOrderPresenter_MembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(FirmOrderPresenter instance) {
    // The calls run in this fixed order, so a failure in a later provider leaves the presenter
    // with only the earlier fields replaced.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(FirmOrderPresenter instance, RxErrorHandler errorHandler) {
    // Plain assignment: a null handler is stored, a null presenter throws NullPointerException,
    // and any earlier value is overwritten.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FirmOrderPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FirmOrderPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FirmOrderPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
