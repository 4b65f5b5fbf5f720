/*
 * Produces CommentPresenter instances. get calls createPresenter, which passes a CommentContract
 * model and View2 from their providers to the constructor. It then fills the error handler,
 * Application, image loader and AppManager fields through CommentPresenter_MembersInjector's
 * static setters. The static create method only wraps the constructor, and newInstance offers
 * constructor-only creation for callers that supply the other fields themselves.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.dalvito.youtamall.mvp.contract.CommentContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;

public final class CommentPresenter_Factory implements Factory {

  private final Provider<CommentContract.Model> modelProvider;
  private final Provider<CommentContract.View2> viewProvider;
  private final Provider<RxErrorHandler> errorHandlerProvider;
  private final Provider<Application> applicationProvider;
  private final Provider<ImageLoader> imageLoaderProvider;
  private final Provider<AppManager> appManagerProvider;

  @Override
  public Object get() {
    return createPresenter();
  }

  public CommentPresenter_Factory(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Only the providers are kept, and nothing is resolved until get is called, so building the
    // factory creates no model or view.
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public CommentPresenter createPresenter() {
    // The model is requested before the view, and both before the member values. A provider that
    // throws anywhere in this method leaves no presenter returned.
    CommentPresenter instance = new CommentPresenter(modelProvider.get(), viewProvider.get());
    CommentPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CommentPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    CommentPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    CommentPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static CommentPresenter_Factory create(
      Provider<CommentContract.Model> modelProvider,
      Provider<CommentContract.View2> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new CommentPresenter_Factory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * This method leaves the four member fields unset; createPresenter is the path that fills them.
   */
  public static CommentPresenter newInstance(CommentContract.Model model, CommentContract.View2 view) {
    return new CommentPresenter(model, view);
  }
}
