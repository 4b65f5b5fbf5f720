/*
 * Creates FirmOrderPresenter objects around an OrderContract model and View2. get forwards to
 * createPresenter, which constructs the presenter from those two providers. It then completes the
 * presenter with the error handler, Application, image loader and AppManager through
 * FirmOrderPresenter_MembersInjector's static setters. No presenter is cached here, so every get
 * call produces a new one.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.dalvito.youtamall.mvp.contract.OrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class FirmOrderPresenter_Factory implements Factory {

  private final Provider<OrderContract.Model> modelProvider;
  private final Provider<OrderContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public FirmOrderPresenter_Factory(
      Provider<OrderContract.Model> modelProvider,
      Provider<OrderContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Stored as given. Nothing is resolved at construction, so building the factory creates no
    // presenter or dependency.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public FirmOrderPresenter createPresenter() {
    // Six provider calls happen per presenter: model and view for the constructor, then one for
    // each setter. The presenter is returned only if all of them succeed.
    FirmOrderPresenter instance = new FirmOrderPresenter(modelProvider.get(), viewProvider.get());
    FirmOrderPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FirmOrderPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    FirmOrderPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FirmOrderPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static FirmOrderPresenter_Factory create(
      Provider<OrderContract.Model> modelProvider,
      Provider<OrderContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FirmOrderPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor-only path. The caller must assign the four member fields, for example with the
   * injector's static setters.
   */
  public static FirmOrderPresenter newInstance(OrderContract.Model model, OrderContract.View2 view) {
    return new FirmOrderPresenter(model, view);
  }
}
