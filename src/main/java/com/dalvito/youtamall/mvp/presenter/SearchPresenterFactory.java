/*
 * Supplies SearchPresenter objects to Dagger. get() resolves a GoodsRecommendContract model and
 * view, constructs the presenter through newInstance, then assigns four fields (error handler,
 * application, image loader, app manager) with SearchPresenterMembersInjector's static setters.
 * The providers are only stored by the constructor and are asked for values inside get(). Every
 * get() call yields a new presenter.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.GoodsRecommendContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final Provider<GoodsRecommendContract.Model> modelProvider;

  private final Provider<GoodsRecommendContract.View2> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the six providers as given, without null checks; a null provider fails only when get()
   * invokes it.
   */
  public SearchPresenterFactory(
      Provider<GoodsRecommendContract.Model> modelProvider,
      Provider<GoodsRecommendContract.View2> viewProvider,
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
   * Fields are filled only after the constructor returns, so SearchPresenter's constructor cannot
   * depend on the four injected fields. A throwing provider aborts get(), and the incomplete
   * instance is never returned.
   */
  @Override
  public SearchPresenter get() {
    SearchPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // The injector's static setter is used here, so no injector object is created.
    SearchPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SearchPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SearchPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SearchPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static SearchPresenterFactory create(
      Provider<GoodsRecommendContract.Model> modelProvider,
      Provider<GoodsRecommendContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SearchPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds from values that are already resolved; the four injected fields stay unset unless the
   * injector's setters are applied afterwards.
   */
  public static SearchPresenter newInstance(GoodsRecommendContract.Model model,
      GoodsRecommendContract.View2 rootView) {
    return new SearchPresenter(model, rootView);
  }
}
