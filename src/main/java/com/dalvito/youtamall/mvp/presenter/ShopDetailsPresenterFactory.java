/*
 * Produces ShopDetailsPresenter objects for Dagger, wiring them from the GoodsDetailContract model
 * and View2. get() builds the presenter through its two-argument constructor, then passes the
 * error handler, application, image loader and app manager to the static setters of
 * ShopDetailsPresenterMembersInjector. Those four fields are therefore set only once the
 * constructor has returned, so constructor code cannot read them. createPresenter performs only
 * the construction step.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.GoodsDetailContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShopDetailsPresenterFactory implements Factory<ShopDetailsPresenter> {
  private final Provider<GoodsDetailContract.Model> modelProvider;

  private final Provider<GoodsDetailContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the six providers without resolving them; a null one surfaces as a NullPointerException
   * during get().
   */
  public ShopDetailsPresenterFactory(
      Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View2> rootViewProvider,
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
  public ShopDetailsPresenter get() {
    // Resolves the model, then the view, then each injected field in turn; every call to get()
    // yields a new presenter and asks each provider for a value once.
    ShopDetailsPresenter presenter =
        new ShopDetailsPresenter(modelProvider.get(), rootViewProvider.get());
    ShopDetailsPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    ShopDetailsPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    ShopDetailsPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ShopDetailsPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  public static ShopDetailsPresenterFactory create(
      Provider<GoodsDetailContract.Model> modelProvider,
      Provider<GoodsDetailContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShopDetailsPresenterFactory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Returns a presenter built from the model and view alone; the four framework fields remain
   * unset, so the caller must fill them, for example with the injector's static setters.
   */
  public static ShopDetailsPresenter createPresenter(
      GoodsDetailContract.Model model,
      GoodsDetailContract.View2 rootView) {
    return new ShopDetailsPresenter(model, rootView);
  }
}
