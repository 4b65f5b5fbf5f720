/*
 * Creates GoodsListPresenter instances for Dagger. A GoodsLikeContract model and View2 root view
 * go to the constructor. Four more dependencies are then written through
 * GoodsListPresenter_MembersInjector's static methods. All six providers are fixed at
 * construction, and every get() call asks each of them for a value again. newInstance() is the
 * bare constructor path, without the four extra fields.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.GoodsLikeContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodsListPresenter_Factory implements Factory<GoodsListPresenter> {
  private final Provider<GoodsLikeContract.Model> modelProvider;

  private final Provider<GoodsLikeContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The constructor only keeps the providers. Missing or null ones cause no error until get()
   * runs.
   */
  public GoodsListPresenter_Factory(
      Provider<GoodsLikeContract.Model> modelProvider,
      Provider<GoodsLikeContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public GoodsListPresenter get() {
    // No instance is reused, so every get() returns a separate presenter.
    GoodsListPresenter instance =
        new GoodsListPresenter(modelProvider.get(), rootViewProvider.get());
    // Field assignment has to follow the constructor call, which means the constructor cannot
    // depend on these values. A provider that throws here aborts get(), and the partly filled
    // presenter is dropped.
    GoodsListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GoodsListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    GoodsListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GoodsListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static GoodsListPresenter_Factory create(
      Provider<GoodsLikeContract.Model> modelProvider,
      Provider<GoodsLikeContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodsListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * The returned presenter has not had its four injected fields set by this method.
   */
  public static GoodsListPresenter newInstance(
      GoodsLikeContract.Model model, GoodsLikeContract.View2 rootView) {
    return new GoodsListPresenter(model, rootView);
  }
}
