/*
 * Creates FarmPresenter objects by combining constructor and field injection. createPresenter,
 * reached through get, builds the presenter from a FarmContract model and View2, then sets four
 * fields with FarmPresenter_MembersInjector's static methods. Each get yields a separate
 * presenter, since nothing is stored after creation.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.dalvito.youtamall.mvp.contract.FarmContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class FarmPresenter_Factory implements Factory {

  private final Provider<FarmContract.Model> modelProvider;
  private final Provider<FarmContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  @Override
  public Object get() {
    // Declared to return Object, so callers receive the presenter through the raw Factory type
    // rather than typed as FarmPresenter.
    return createPresenter();
  }

  public FarmPresenter_Factory(
      Provider<FarmContract.Model> modelProvider,
      Provider<FarmContract.View2> viewProvider,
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

  public FarmPresenter createPresenter() {
    // The model and view are fetched first for the constructor. The member values follow only once
    // the object exists, because the setters need an instance to write into.
    FarmPresenter instance = new FarmPresenter(modelProvider.get(), viewProvider.get());
    FarmPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FarmPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    FarmPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FarmPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static FarmPresenter_Factory create(
      Provider<FarmContract.Model> modelProvider,
      Provider<FarmContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FarmPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Constructor only: this class sets none of the four member fields on a presenter made here
   * until the caller passes it through the injector.
   */
  public static FarmPresenter newInstance(FarmContract.Model model, FarmContract.View2 view) {
    return new FarmPresenter(model, view);
  }
}
