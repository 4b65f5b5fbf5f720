/*
 * Completes an AddressSelectPresenter that has already been constructed by filling its error
 * handler, Application, image loader and AppManager fields. The four providers are stored at
 * construction. injectMembers pulls one value from each provider and passes it to the matching
 * static inject method, which writes the field directly. Those static methods can therefore also
 * be called without an injector instance.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class AddressSelectPresenter_MembersInjector implements MembersInjector<AddressSelectPresenter> {

  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public AddressSelectPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<AddressSelectPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddressSelectPresenter_MembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(AddressSelectPresenter instance) {
    // Order matters on failure: if a provider's get throws, the fields assigned before it stay set
    // and the later ones keep whatever they held.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(AddressSelectPresenter instance, RxErrorHandler errorHandler) {
    // This is a direct write with no null check, so a null value is stored as is. The field must
    // not be private for this class to reach it.
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AddressSelectPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AddressSelectPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AddressSelectPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
