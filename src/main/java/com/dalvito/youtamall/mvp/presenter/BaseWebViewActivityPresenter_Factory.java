/*
 * Builds BaseWebViewActivityPresenter objects for Dagger. get delegates to createPresenter, which
 * takes a PaymentContract model and View2 from their providers for the constructor. It then sets
 * the four remaining fields through BaseWebViewActivityPresenter_MembersInjector's static methods.
 * No instance is cached here, so each get call returns a new presenter, while the injected values
 * are as shared or fresh as their providers make them.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.dalvito.youtamall.mvp.contract.PaymentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class BaseWebViewActivityPresenter_Factory implements Factory {

  private final Provider<PaymentContract.Model> modelProvider;
  private final Provider<PaymentContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public BaseWebViewActivityPresenter_Factory(
      Provider<PaymentContract.Model> modelProvider,
      Provider<PaymentContract.View2> viewProvider,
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

  public BaseWebViewActivityPresenter createPresenter() {
    // Java evaluates arguments left to right, so modelProvider.get runs before viewProvider.get.
    // The four member values are fetched only after the constructor returns, because the setters
    // need an object to write into.
    BaseWebViewActivityPresenter instance = new BaseWebViewActivityPresenter(modelProvider.get(), viewProvider.get());
    // This uses the static setters rather than an injector object, so the factory needs no
    // MembersInjector of its own.
    BaseWebViewActivityPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    BaseWebViewActivityPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    BaseWebViewActivityPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    BaseWebViewActivityPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static BaseWebViewActivityPresenter_Factory create(
      Provider<PaymentContract.Model> modelProvider,
      Provider<PaymentContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new BaseWebViewActivityPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Runs only the constructor: unlike createPresenter, it leaves errorHandler, application,
   * imageLoader and appManager for the caller to assign.
   */
  public static BaseWebViewActivityPresenter newInstance(PaymentContract.Model model, PaymentContract.View2 view) {
    return new BaseWebViewActivityPresenter(model, view);
  }
}
