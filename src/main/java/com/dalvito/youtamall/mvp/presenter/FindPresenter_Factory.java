/*
 * Builds FindPresenter objects from a FindTitleContract model and View2. get calls
 * createPresenter, which passes both provider values to the constructor. It then sets the error
 * handler, Application, image loader and AppManager through FindPresenter_MembersInjector's static
 * methods before returning. newInstance skips that second step.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.dalvito.youtamall.mvp.contract.FindTitleContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class FindPresenter_Factory implements Factory {

  private final Provider<FindTitleContract.Model> modelProvider;
  private final Provider<FindTitleContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  /**
   * Entry point used through the raw Factory interface. It adds nothing beyond createPresenter and
   * keeps no instance.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

  public FindPresenter_Factory(
      Provider<FindTitleContract.Model> modelProvider,
      Provider<FindTitleContract.View2> viewProvider,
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

  public FindPresenter createPresenter() {
    // The constructor arguments come first because the setters need an object to write into. The
    // model provider is asked before the view provider.
    FindPresenter instance = new FindPresenter(modelProvider.get(), viewProvider.get());
    FindPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FindPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    FindPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FindPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor, with the arguments in the constructor's order.
   */
  public static FindPresenter_Factory create(
      Provider<FindTitleContract.Model> modelProvider,
      Provider<FindTitleContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FindPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only the constructor runs, so the four member fields stay as the constructor leaves them.
   */
  public static FindPresenter newInstance(FindTitleContract.Model model, FindTitleContract.View2 view) {
    return new FindPresenter(model, view);
  }
}
