/*
 * Injects the error handler, application, image loader and app manager into an existing
 * ShopDetailsPresenter, acting as a Dagger MembersInjector. The constructor keeps four
 * javax.inject providers, and injectMembers takes one value from each and sends it through the
 * matching static setter, which writes the presenter field directly. ShopDetailsPresenterFactory
 * calls these static setters straight after construction, so their names and signatures are shared
 * with that factory.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopDetailsPresenterMembersInjector
    implements MembersInjector<ShopDetailsPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers only; none is called until injection, so a null provider is caught late.
   */
  public ShopDetailsPresenterMembersInjector(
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
   * Static alternative to the constructor that returns the MembersInjector interface type.
   */
  public static MembersInjector<ShopDetailsPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new ShopDetailsPresenterMembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Every call asks all four providers again, so a second injection overwrites the earlier field
   * values.
   */
  @Override
  public void injectMembers(ShopDetailsPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Direct field write with no checks: a null instance throws NullPointerException, and null
   * values are kept as given.
   */
  public static void injectErrorHandler(
      ShopDetailsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      ShopDetailsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      ShopDetailsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      ShopDetailsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
