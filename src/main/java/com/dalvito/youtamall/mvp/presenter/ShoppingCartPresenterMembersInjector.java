/*
 * Assigns the error handler, application, image loader and app manager fields of a
 * ShoppingCartPresenter, as a Dagger MembersInjector drawing on javax.inject providers.
 * injectMembers reads one value from each provider and passes it to a static setter that writes
 * the presenter field directly. ShoppingCartPresenterFactory uses the same static setters right
 * after construction, so both classes depend on the setters keeping their current form.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShoppingCartPresenterMembersInjector
    implements MembersInjector<ShoppingCartPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * No provider is called during construction, so a null argument is detected only once
   * injectMembers runs.
   */
  public ShoppingCartPresenterMembersInjector(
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
   * Wraps the constructor and returns the instance typed as MembersInjector.
   */
  public static MembersInjector<ShoppingCartPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShoppingCartPresenterMembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Reads every provider afresh on each call, so re-injecting a presenter replaces all four of its
   * fields.
   */
  @Override
  public void injectMembers(ShoppingCartPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * An unchecked assignment: a null instance throws NullPointerException, and a null value is
   * written as is.
   */
  public static void injectErrorHandler(
      ShoppingCartPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      ShoppingCartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ShoppingCartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ShoppingCartPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
