/*
 * Makes PaymentSuccessfulPresenter objects for Dagger. get() resolves a RecommendContract model
 * and view, builds the presenter through newInstance, then sets four further fields (error
 * handler, application, image loader, app manager) with
 * PaymentSuccessfulPresenterMembersInjector's static setters. The providers are only stored at
 * construction time and are first queried inside get(). Each get() call returns a newly created
 * presenter.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.RecommendContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PaymentSuccessfulPresenterFactory implements Factory<PaymentSuccessfulPresenter> {
  private final Provider<RecommendContract.Model> modelProvider;

  private final Provider<RecommendContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps all six providers without null checks; a null one is only noticed when get() calls it.
   */
  public PaymentSuccessfulPresenterFactory(
      Provider<RecommendContract.Model> modelProvider,
      Provider<RecommendContract.View2> viewProvider,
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
   * The constructor finishes before any of the four fields is assigned, so
   * PaymentSuccessfulPresenter's constructor cannot rely on them. If any provider throws, the
   * exception propagates and the incomplete instance is never returned.
   */
  @Override
  public PaymentSuccessfulPresenter get() {
    PaymentSuccessfulPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // A static setter is used here, so no injector object has to be built.
    PaymentSuccessfulPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PaymentSuccessfulPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PaymentSuccessfulPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PaymentSuccessfulPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static PaymentSuccessfulPresenterFactory create(
      Provider<RecommendContract.Model> modelProvider,
      Provider<RecommendContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PaymentSuccessfulPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Works from values that are already resolved; a presenter made this way keeps its four injected
   * fields unset unless the injector's setters are then called.
   */
  public static PaymentSuccessfulPresenter newInstance(RecommendContract.Model model,
      RecommendContract.View2 rootView) {
    return new PaymentSuccessfulPresenter(model, rootView);
  }
}
