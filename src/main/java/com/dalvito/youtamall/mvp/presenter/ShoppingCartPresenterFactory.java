/*
 * Supplies ShoppingCartPresenter instances to Dagger, built from the CartContract model and View2.
 * get() calls the presenter constructor with those two values, then uses the static setters of
 * ShoppingCartPresenterMembersInjector to add the error handler, application, image loader and app
 * manager. Since these fields are assigned only after construction, the presenter constructor must
 * work without them. createPresenter exposes only the constructor half of this sequence.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.CartContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShoppingCartPresenterFactory implements Factory<ShoppingCartPresenter> {
  private final Provider<CartContract.Model> modelProvider;

  private final Provider<CartContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The providers are only kept here; each is called once per get(), and a null one fails at that
   * point.
   */
  public ShoppingCartPresenterFactory(
      Provider<CartContract.Model> modelProvider,
      Provider<CartContract.View2> rootViewProvider,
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
  public ShoppingCartPresenter get() {
    // Each get() creates a new presenter; the model is resolved before the view, and the four
    // field values follow in the same order that injectMembers uses.
    ShoppingCartPresenter presenter =
        new ShoppingCartPresenter(modelProvider.get(), rootViewProvider.get());
    ShoppingCartPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    ShoppingCartPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    ShoppingCartPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    ShoppingCartPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  public static ShoppingCartPresenterFactory create(
      Provider<CartContract.Model> modelProvider,
      Provider<CartContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ShoppingCartPresenterFactory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Builds the presenter without any field injection, so the error handler, application, image
   * loader and app manager are left for the caller to set, for example through the injector's
   * static setters.
   */
  public static ShoppingCartPresenter createPresenter(
      CartContract.Model model,
      CartContract.View2 rootView) {
    return new ShoppingCartPresenter(model, rootView);
  }
}
