/*
 * Sets the four framework fields of an AddAddressPresenter that already exists, acting as a Dagger
 * MembersInjector that draws values from javax.inject providers. The providers are kept from
 * construction on, and each injectMembers call takes one value from each provider and passes it to
 * the matching static setter. That setter writes the presenter field directly, so those fields
 * must stay reachable from this package. The static setters also work alone, for code that builds
 * the presenter itself and fills its fields afterwards.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddAddressPresenterMembersInjector
    implements MembersInjector<AddAddressPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers and calls none of them, so a null provider shows up later as a
   * NullPointerException inside injectMembers.
   */
  public AddAddressPresenterMembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static route to the constructor that returns the result typed as the MembersInjector interface
   * rather than the concrete class.
   */
  public static MembersInjector<AddAddressPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddAddressPresenterMembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Calls get() on every provider each time it runs, so injecting the same presenter again
   * overwrites all four fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(AddAddressPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Each setter is a bare field assignment with no checks: a null instance throws
   * NullPointerException, and a null value is stored unchanged.
   */
  public static void injectErrorHandler(
      AddAddressPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      AddAddressPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      AddAddressPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      AddAddressPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
