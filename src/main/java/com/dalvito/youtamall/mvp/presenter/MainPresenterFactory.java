/*
 * Produces MainPresenter objects for Dagger. get() resolves a SplashContract model and view,
 * passes them to the MainPresenter constructor through newInstance, then assigns four further
 * fields with MainPresenterMembersInjector's static setters. Providers are held unresolved until
 * get() runs, and each call returns a newly constructed presenter.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.SplashContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final Provider<SplashContract.Model> modelProvider;

  private final Provider<SplashContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves the six providers without checking them; a null provider surfaces only when get() uses
   * it.
   */
  public MainPresenterFactory(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Construction precedes field assignment, so nothing in the MainPresenter constructor can rely
   * on the four injected fields. An exception from any provider propagates, and the half-built
   * presenter is discarded.
   */
  @Override
  public MainPresenter get() {
    MainPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // A static setter is used here, so no MainPresenterMembersInjector instance is needed.
    MainPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MainPresenterFactory create(
      Provider<SplashContract.Model> modelProvider,
      Provider<SplashContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Takes values that are already resolved; a presenter built this way keeps its four injected
   * fields unset unless the setters are called.
   */
  public static MainPresenter newInstance(SplashContract.Model model,
      SplashContract.View2 rootView) {
    return new MainPresenter(model, rootView);
  }
}
