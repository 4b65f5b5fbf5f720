/*
 * Produces RegisterPresenter objects for Dagger. get() fetches a CommonActionContract model and
 * view, passes them to the RegisterPresenter constructor via newInstance, and then fills four
 * fields (error handler, application, image loader, app manager) through
 * RegisterPresenterMembersInjector's static setters. The providers stay unresolved until get()
 * runs. Every call creates a separate presenter.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.CommonActionContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RegisterPresenterFactory implements Factory<RegisterPresenter> {
  private final Provider<CommonActionContract.Model> modelProvider;

  private final Provider<CommonActionContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves the six providers as passed, with no null checks; a null provider fails only once get()
   * reaches it.
   */
  public RegisterPresenterFactory(
      Provider<CommonActionContract.Model> modelProvider,
      Provider<CommonActionContract.View2> viewProvider,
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
   * Construction happens before the four fields are assigned, so the RegisterPresenter constructor
   * sees them unset. An exception from any provider propagates, and the partly initialised
   * presenter is dropped.
   */
  @Override
  public RegisterPresenter get() {
    RegisterPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // A static setter is used here, so no RegisterPresenterMembersInjector instance is required.
    RegisterPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    RegisterPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    RegisterPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    RegisterPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RegisterPresenterFactory create(
      Provider<CommonActionContract.Model> modelProvider,
      Provider<CommonActionContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new RegisterPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Uses values that are already resolved; without a later call to the injector's setters, the
   * four injected fields stay unset.
   */
  public static RegisterPresenter newInstance(CommonActionContract.Model model,
      CommonActionContract.View2 rootView) {
    return new RegisterPresenter(model, rootView);
  }
}
