/*
 * Populates four fields of an existing PaymentSuccessfulPresenter. injectMembers asks each of its
 * four providers for a value and passes it to the matching static setter, in the order error
 * handler, application, image loader, app manager. PaymentSuccessfulPresenterFactory calls the
 * same setters straight after construction, so both routes assign these fields identically.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaymentSuccessfulPresenterMembersInjector implements MembersInjector<PaymentSuccessfulPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without checks; nothing is resolved until injectMembers runs.
   */
  public PaymentSuccessfulPresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<PaymentSuccessfulPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PaymentSuccessfulPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Does not construct anything; it overwrites the four fields on the given instance. If a
   * provider throws partway, the fields assigned before it keep their new values.
   */
  @Override
  public void injectMembers(PaymentSuccessfulPresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * Writes the field directly without a null check, so PaymentSuccessfulPresenter must keep this
   * field visible within this package.
   */
  public static void injectErrorHandler(PaymentSuccessfulPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PaymentSuccessfulPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PaymentSuccessfulPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PaymentSuccessfulPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
