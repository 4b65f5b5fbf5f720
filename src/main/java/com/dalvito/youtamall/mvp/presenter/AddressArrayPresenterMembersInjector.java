/*
 * Fills the error handler, application, image loader and app manager fields of an
 * AddressArrayPresenter, as a Dagger MembersInjector backed by javax.inject providers.
 * injectMembers pulls one value from each stored provider and forwards it to a static setter that
 * assigns the presenter field directly. AddressArrayPresenterFactory calls these same static
 * setters right after it runs the presenter constructor, so renaming or removing a setter also
 * breaks that factory.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressArrayPresenterMembersInjector
    implements MembersInjector<AddressArrayPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are saved as given; nothing is resolved yet, so a null argument fails only once
   * injectMembers calls it.
   */
  public AddressArrayPresenterMembersInjector(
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
   * Equivalent to calling the constructor, but the return type is the MembersInjector interface.
   */
  public static MembersInjector<AddressArrayPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new AddressArrayPresenterMembersInjector(
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Queries all four providers again on each call, so repeated injection replaces every field
   * instead of keeping earlier values.
   */
  @Override
  public void injectMembers(AddressArrayPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectImageLoader(instance, mImageLoaderProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain assignment with no validation; a null instance raises NullPointerException and a null
   * value is stored as given.
   */
  public static void injectErrorHandler(
      AddressArrayPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      AddressArrayPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      AddressArrayPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      AddressArrayPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
