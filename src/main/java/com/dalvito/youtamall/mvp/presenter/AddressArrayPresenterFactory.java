/*
 * Builds AddressArrayPresenter objects for Dagger in two steps. First, the CommonContract model
 * and View2 providers feed the constructor. Then the error handler, application, image loader and
 * app manager providers feed the static setters of AddressArrayPresenterMembersInjector. Each
 * get() call therefore makes a new presenter whose four injected fields are set only after its
 * constructor has returned, so that constructor must not use them. createPresenter performs only
 * the constructor step.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.CommonContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddressArrayPresenterFactory implements Factory<AddressArrayPresenter> {
  private final Provider<CommonContract.Model> modelProvider;

  private final Provider<CommonContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds six providers and calls none of them here; get() later calls each one once per presenter
   * built.
   */
  public AddressArrayPresenterFactory(
      Provider<CommonContract.Model> modelProvider,
      Provider<CommonContract.View2> rootViewProvider,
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
  public AddressArrayPresenter get() {
    // The model is resolved before the view, and both are resolved before any field value; the
    // field setters then run in the same order that the injector's injectMembers uses.
    AddressArrayPresenter presenter =
        new AddressArrayPresenter(modelProvider.get(), rootViewProvider.get());
    AddressArrayPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    AddressArrayPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    AddressArrayPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    AddressArrayPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  public static AddressArrayPresenterFactory create(
      Provider<CommonContract.Model> modelProvider,
      Provider<CommonContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AddressArrayPresenterFactory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Passes only the model and view, so the error handler, application, image loader and app
   * manager fields stay unset until the caller fills them, for example through the injector's
   * static setters.
   */
  public static AddressArrayPresenter createPresenter(
      CommonContract.Model model,
      CommonContract.View2 rootView) {
    return new AddressArrayPresenter(model, rootView);
  }
}
