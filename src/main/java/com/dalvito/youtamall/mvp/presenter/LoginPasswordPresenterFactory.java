/*
 * Creates LoginPasswordPresenter objects from a QuickLoginContract model provider and a View2
 * provider. get runs constructor injection, then sets the error handler, application, image loader
 * and app manager. It does this through LoginPasswordMembersInjector's static setters, the same
 * ones its injectMembers uses. The constructor and create only store providers, and no provider is
 * asked for a value before get is called.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.QuickLoginContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPasswordPresenterFactory implements Factory {
  private final Provider<QuickLoginContract.Model> modelProvider;
  private final Provider<QuickLoginContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  public LoginPasswordPresenterFactory(Provider<QuickLoginContract.Model> modelProvider, Provider<QuickLoginContract.View2> viewProvider,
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
  public LoginPasswordPresenter get() {
    // get builds a new presenter on every call and the factory keeps no reference to it. Whether
    // an instance is shared depends on how this factory is wrapped.
    LoginPasswordPresenter instance =
    new LoginPasswordPresenter(modelProvider.get(), viewProvider.get());
    // Field injection follows construction because the setters need the new instance. All four
    // fields are filled before the return, so the caller never handles a half-built presenter.
    LoginPasswordMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LoginPasswordMembersInjector.injectApplication(instance, applicationProvider.get());
    LoginPasswordMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPasswordMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static LoginPasswordPresenterFactory create(Provider<QuickLoginContract.Model> modelProvider,
      Provider<QuickLoginContract.View2> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPasswordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This bypasses both the providers and the members injector, leaving the four injected fields
   * null.
   */
  public static LoginPasswordPresenter newInstance(QuickLoginContract.Model model, QuickLoginContract.View2 view) {
    return new LoginPasswordPresenter(model, view);
  }
}
