/*
 * Supplies GoodDetailsPresenter objects through Dagger's Factory interface. The stored model and
 * root view providers feed the constructor. The remaining four providers feed
 * GoodDetailsPresenter_MembersInjector's static setters right after construction. create() wraps
 * the constructor, and newInstance() builds a presenter from two given objects without setting the
 * injected fields.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.ProductDetailContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GoodDetailsPresenter_Factory implements Factory<GoodDetailsPresenter> {
  private final Provider<ProductDetailContract.Model> modelProvider;

  private final Provider<ProductDetailContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are only stored, not called. A null provider is not detected until get()
   * dereferences it.
   */
  public GoodDetailsPresenter_Factory(
      Provider<ProductDetailContract.Model> modelProvider,
      Provider<ProductDetailContract.View2> rootViewProvider,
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
  public GoodDetailsPresenter get() {
    // Each call yields a new presenter. Providers are queried in the order model, root view, error
    // handler, application, image loader, app manager.
    GoodDetailsPresenter instance =
        new GoodDetailsPresenter(modelProvider.get(), rootViewProvider.get());
    // This runs after construction because the object must exist first. As a result, code inside
    // the GoodDetailsPresenter constructor cannot use these four fields.
    GoodDetailsPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GoodDetailsPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    GoodDetailsPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GoodDetailsPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static GoodDetailsPresenter_Factory create(
      Provider<ProductDetailContract.Model> modelProvider,
      Provider<ProductDetailContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GoodDetailsPresenter_Factory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * errorHandler, application, imageLoader and appManager are left as the constructor set them.
   * The injector's static methods can assign them afterwards.
   */
  public static GoodDetailsPresenter newInstance(
      ProductDetailContract.Model model, ProductDetailContract.View2 rootView) {
    return new GoodDetailsPresenter(model, rootView);
  }
}
