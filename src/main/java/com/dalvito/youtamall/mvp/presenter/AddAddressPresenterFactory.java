/*
 * Builds AddAddressPresenter objects for Dagger. get first constructs the presenter from a model
 * and a View2 taken from their providers. It then fills four injected fields through the static
 * setters of AddAddressPresenterMembersInjector. The constructor and create only store the
 * providers, and nothing is fetched until get runs. newInstance builds a presenter with no field
 * injection.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.RegionContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AddAddressPresenterFactory implements Factory {
  private final Provider<RegionContract.Model> modelProvider;
  private final Provider<RegionContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public AddAddressPresenterFactory(Provider<RegionContract.Model> modelProvider, Provider<RegionContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AddAddressPresenter get() {
    // Constructor injection has to happen first because the field setters write into an existing
    // instance. The model and view go to the presenter constructor in that order.
    AddAddressPresenter instance =
    new AddAddressPresenter(modelProvider.get(), viewProvider.get());
    // Every field is set before the instance is returned, so the caller receives a complete
    // presenter. A field stays null only if its provider yields null. Each get call asks every
    // provider once.
    AddAddressPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AddAddressPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AddAddressPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AddAddressPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static AddAddressPresenterFactory create(Provider<RegionContract.Model> modelProvider, Provider<RegionContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new AddAddressPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This skips field injection entirely. errorHandler, application, imageLoader and appManager
   * stay null until something else assigns them.
   */
  public static AddAddressPresenter newInstance(RegionContract.Model model, RegionContract.View2 view) {
    return new AddAddressPresenter(model, view);
  }
}
