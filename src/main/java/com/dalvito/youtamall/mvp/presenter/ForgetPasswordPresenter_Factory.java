/*
 * Builds a ForgetPasswordPresenter for Dagger's Factory contract using the six providers held
 * since construction. Each get() call passes a model and a root view to the presenter constructor.
 * It then hands the new object to ForgetPasswordPresenter_MembersInjector's static setters for the
 * error handler, application, image loader and app manager fields. create() is a static route to
 * the constructor, while newInstance() builds a presenter from ready objects and skips those four
 * fields.
 */
package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.mvp.contract.FormActionContract;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final Provider<FormActionContract.Model> modelProvider;

  private final Provider<FormActionContract.View2> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Nothing checks the providers here, so a null one only fails, with a NullPointerException, once
   * get() calls it.
   */
  public ForgetPasswordPresenter_Factory(
      Provider<FormActionContract.Model> modelProvider,
      Provider<FormActionContract.View2> rootViewProvider,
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
  public ForgetPasswordPresenter get() {
    // A fresh presenter is built on every call and none is cached. Whether two presenters share a
    // model depends only on what modelProvider returns.
    ForgetPasswordPresenter instance =
        new ForgetPasswordPresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are assigned after the constructor returns, so the presenter's constructor cannot
    // rely on these four values. If any provider throws, no presenter is returned.
    ForgetPasswordPresenter_MembersInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    ForgetPasswordPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
    ForgetPasswordPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    ForgetPasswordPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ForgetPasswordPresenter_Factory create(
      Provider<FormActionContract.Model> modelProvider,
      Provider<FormActionContract.View2> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ForgetPasswordPresenter_Factory(
        modelProvider,
        rootViewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Only the two constructor arguments are applied. Callers that need the other four fields can
   * pass the result to ForgetPasswordPresenter_MembersInjector's static methods.
   */
  public static ForgetPasswordPresenter newInstance(
      FormActionContract.Model model, FormActionContract.View2 rootView) {
    return new ForgetPasswordPresenter(model, rootView);
  }
}
