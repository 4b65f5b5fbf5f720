/*
 * Injects four fields (error handler, Application, image loader and AppManager) into a
 * FindListPresenter built elsewhere. injectMembers fetches from each stored provider and calls the
 * matching static setter. FindListPresenter_Factory calls the same setters directly, so both
 * routes set the same four fields.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class FindListPresenter_MembersInjector implements MembersInjector<FindListPresenter> {

  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public FindListPresenter_MembersInjector(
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
   * Static shortcut for the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<FindListPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FindListPresenter_MembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(FindListPresenter instance) {
    // Each call resolves every provider afresh. Running it twice on one presenter replaces all
    // four fields with whatever the providers return the second time.
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  public static void injectErrorHandler(FindListPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FindListPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Assigns without checking, so a null loader is kept and a null presenter throws
   * NullPointerException.
   */
  public static void injectImageLoader(FindListPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FindListPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
