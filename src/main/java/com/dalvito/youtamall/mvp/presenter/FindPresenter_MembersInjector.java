/*
 * Writes the error handler, Application, image loader and AppManager into an existing
 * FindPresenter. injectMembers pulls one value from each of the four providers held since
 * construction and passes it to a static setter. FindPresenter_Factory uses those setters directly
 * after building a presenter.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class FindPresenter_MembersInjector implements MembersInjector<FindPresenter> {

  /**
   * Providers are kept rather than values, so nothing is resolved until injectMembers runs, and
   * each run may see different objects.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public FindPresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<FindPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FindPresenter_MembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(FindPresenter instance) {
    // A provider that throws stops the sequence: earlier fields are already written, and later
    // ones keep their old values.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(FindPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FindPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FindPresenter instance,
      ImageLoader imageLoader) {
    // Assigns the field directly with no null check. The presenter's field must be reachable from
    // this package.
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FindPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
