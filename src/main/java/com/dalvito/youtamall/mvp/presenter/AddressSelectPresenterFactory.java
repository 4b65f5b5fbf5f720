/*
 * Creates AddressSelectPresenter instances for Dagger by combining constructor injection with
 * field injection. get() passes the AddressContract model and View2 into the constructor, then
 * hands the error handler, application, image loader and app manager to the static setters of
 * AddressSelectPresenter_MembersInjector. Because those four fields are written only after
 * construction finishes, the presenter constructor sees them unset. createPresenter offers only
 * the constructor step for callers that set the fields themselves.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.AddressContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressSelectPresenterFactory implements Factory<AddressSelectPresenter> {
  private final Provider<AddressContract.Model> modelProvider;

  private final Provider<AddressContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * All six providers are only stored; get() resolves each one once per call, and a null provider
   * fails there rather than here.
   */
  public AddressSelectPresenterFactory(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View2> rootViewProvider,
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
  public AddressSelectPresenter get() {
    // The model provider is queried before the view provider, and both come before the four field
    // values, which follow the same order as the injector's injectMembers.
    AddressSelectPresenter presenter =
        new AddressSelectPresenter(modelProvider.get(), rootViewProvider.get());
    AddressSelectPresenter_MembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AddressSelectPresenter_MembersInjector.injectApplication(presenter, applicationProvider.get());
    AddressSelectPresenter_MembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    AddressSelectPresenter_MembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  public static AddressSelectPresenterFactory create(
      Provider<AddressContract.Model> modelProvider,
      Provider<AddressContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddressSelectPresenterFactory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Skips field injection entirely, so the error handler, application, image loader and app
   * manager stay unset until the caller assigns them, for example with the matching static
   * setters.
   */
  public static AddressSelectPresenter createPresenter(
      AddressContract.Model model,
      AddressContract.View2 rootView) {
    return new AddressSelectPresenter(model, rootView);
  }
}
