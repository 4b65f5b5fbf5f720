/*
 * Constructs SplashPresenter instances for Dagger from the SplashTokenContract model and View2.
 * get() invokes the presenter constructor with those two values, then gives the error handler,
 * application, image loader and app manager to the static setters of
 * SplashPresenterMembersInjector. Because the four fields arrive only after the constructor
 * returns, the constructor cannot depend on them. createPresenter performs only the constructor
 * call and leaves the rest to the caller.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.SplashTokenContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashTokenContract.Model> modelProvider;

  private final Provider<SplashTokenContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * The six providers are stored unresolved; get() calls each one once per presenter, which is
   * where a null provider would fail.
   */
  public SplashPresenterFactory(
      Provider<SplashTokenContract.Model> modelProvider,
      Provider<SplashTokenContract.View2> rootViewProvider,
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
  public SplashPresenter get() {
    // Model before view, then the four fields in the order injectMembers also uses; each call
    // returns a new SplashPresenter.
    SplashPresenter presenter = new SplashPresenter(modelProvider.get(), rootViewProvider.get());
    SplashPresenterMembersInjector.injectErrorHandler(presenter, errorHandlerProvider.get());
    SplashPresenterMembersInjector.injectApplication(presenter, applicationProvider.get());
    SplashPresenterMembersInjector.injectImageLoader(presenter, imageLoaderProvider.get());
    SplashPresenterMembersInjector.injectAppManager(presenter, appManagerProvider.get());
    return presenter;
  }

  public static SplashPresenterFactory create(
      Provider<SplashTokenContract.Model> modelProvider,
      Provider<SplashTokenContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SplashPresenterFactory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Returns a presenter with only the model and view set; the error handler, application, image
   * loader and app manager must still be assigned, for example through the injector's static
   * setters.
   */
  public static SplashPresenter createPresenter(
      SplashTokenContract.Model model,
      SplashTokenContract.View2 rootView) {
    return new SplashPresenter(model, rootView);
  }
}
