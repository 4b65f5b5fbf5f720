/*
 * Supplies FindListPresenter objects built on ArticleContract. get hands off to createPresenter,
 * which constructs the presenter from the model and View2 providers. It then fills the four
 * remaining fields via FindListPresenter_MembersInjector's static setters. Because the instance is
 * never kept, two get calls give two presenters, which may share injected objects depending on the
 * providers.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.dalvito.youtamall.mvp.contract.ArticleContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class FindListPresenter_Factory implements Factory {

  private final Provider<ArticleContract.Model> modelProvider;
  private final Provider<ArticleContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public FindListPresenter_Factory(
      Provider<ArticleContract.Model> modelProvider,
      Provider<ArticleContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The six providers are stored unchecked. A null one surfaces as a NullPointerException the
    // first time createPresenter runs.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public FindListPresenter createPresenter() {
    // The presenter is returned only after all four setters finish. A failure in any get after
    // construction drops the half-built presenter.
    FindListPresenter instance = new FindListPresenter(modelProvider.get(), viewProvider.get());
    FindListPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    FindListPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    FindListPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    FindListPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static FindListPresenter_Factory create(
      Provider<ArticleContract.Model> modelProvider,
      Provider<ArticleContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FindListPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * For callers that already have a model and view at hand; the four member fields are not touched
   * here.
   */
  public static FindListPresenter newInstance(ArticleContract.Model model, ArticleContract.View2 view) {
    return new FindListPresenter(model, view);
  }
}
