/*
 * Wires and injects the presenter of PaymentSuccessfulActivity. PaymentSuccessfulComponentBuilder
 * insists on a PaymentSuccessfulModule and an AppComponent. From them, initialize builds a
 * provider graph in which six adapters forward to the AppComponent on every request, while four
 * DoubleCheck providers hold single instances of PaymentSuccessfulModel, the RecommendContract
 * model and view, and PaymentSuccessfulPresenter. The field order in initialize follows
 * dependencies, because each factory captures the providers passed to it. Object construction
 * waits until inject first requests the presenter.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.dalvito.youtamall.di.factory.PaymentSuccessfulContractModelFactory;
import com.dalvito.youtamall.di.factory.PaymentSuccessfulModule;
import com.dalvito.youtamall.di.factory.PaymentSuccessfulViewFactory;
import com.dalvito.youtamall.mvp.contract.RecommendContract;
import com.dalvito.youtamall.mvp.model.PaymentSuccessfulModel;
import com.dalvito.youtamall.mvp.model.PaymentSuccessfulModelFactory;
import com.dalvito.youtamall.mvp.presenter.PaymentSuccessfulPresenter;
import com.dalvito.youtamall.mvp.ui.activity.PaymentSuccessfulActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Each built component is a separate graph: two components built from the same AppComponent share
 * its services but not their presenters or models.
 */
public final class DaggerPaymentSuccessfulComponent implements PaymentSuccessfulActivityComponent {
  /**
   * Memoized; typed as RecommendContract.Model, the type the presenter factory receives, and
   * backed by the cached PaymentSuccessfulModel provider.
   */
  private Provider<RecommendContract.Model> paymentSuccessfulContractModelProvider;

  private Provider<RecommendContract.View2> paymentSuccessfulContractViewProvider;

  private Provider<PaymentSuccessfulModel> paymentSuccessfulModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<PaymentSuccessfulPresenter> paymentSuccessfulPresenterProvider;

  /**
   * These adapter fields hold no service objects, only the AppComponent reference used on each
   * get().
   */
  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private DaggerPaymentSuccessfulComponent(PaymentSuccessfulComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Sole public entry point; the builder must receive both inputs before build() is called.
   */
  public static PaymentSuccessfulComponentBuilder builder() {
    return new PaymentSuccessfulComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PaymentSuccessfulComponentBuilder builder) {
    // The model factory below takes these three providers, so they are assigned first; had any
    // been left unassigned, a null provider would be captured and fail only when the model is
    // first requested.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck caches the first PaymentSuccessfulModel built and returns it on every later
    // get(), with locking so concurrent first requests still produce one instance.
    this.paymentSuccessfulModelProvider =
        dagger.internal.DoubleCheck.provider(
            PaymentSuccessfulModelFactory.newInstance(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Needs the module and the cached model provider set just above.
    this.paymentSuccessfulContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            PaymentSuccessfulContractModelFactory.create(
                builder.paymentSuccessfulModule, paymentSuccessfulModelProvider));

    // Depends only on the module, so its position relative to the model wiring is free, but it
    // must precede the presenter.
    this.paymentSuccessfulContractViewProvider =
        dagger.internal.DoubleCheck.provider(
            PaymentSuccessfulViewFactory.create(builder.paymentSuccessfulModule));

    // The error handler, image loader and app manager adapters are used only by the presenter, so
    // they need only come before it.
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Final step: consumes six providers created above; memoized, so the presenter is made once
    // per component.
    this.paymentSuccessfulPresenterProvider =
        dagger.internal
            .DoubleCheck
            .provider(
                com.dalvito.youtamall.mvp.presenter.PaymentSuccessfulPresenterFactory.create(
                    paymentSuccessfulContractModelProvider,
                    paymentSuccessfulContractViewProvider,
                    errorHandlerProvider,
                    applicationProvider,
                    imageLoaderProvider,
                    appManagerProvider));
  }

  /**
   * Sets the activity's presenter field; every call on this component hands over the same
   * presenter object.
   */
  @Override
  public void inject(PaymentSuccessfulActivity activity) {
    injectPaymentSuccessfulActivity(activity);
  }

  private PaymentSuccessfulActivity injectPaymentSuccessfulActivity(
      PaymentSuccessfulActivity instance) {
    // The presenter is constructed at this get() on the first inject, not in the constructor.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance,
        paymentSuccessfulPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // checkNotNull turns a null from the AppComponent into a NullPointerException carrying this
      // message, at request time rather than at build time.
      return Preconditions.checkNotNull(
          appComponent.repositoryManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<com.google.gson.Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.google.gson.Gson get() {
      return Preconditions.checkNotNull(
          appComponent.gson(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(
          appComponent.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    ErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(
          appComponent.rxErrorHandler(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ImageLoaderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(
          appComponent.imageLoader(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(
          appComponent.appManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Mutable holder for the two required inputs, reachable only via builder().
   */
  public static final class PaymentSuccessfulComponentBuilder {
    private PaymentSuccessfulModule paymentSuccessfulModule;

    private AppComponent appComponent;

    private PaymentSuccessfulComponentBuilder() {}

    /**
     * Validates the module first and then the AppComponent, and throws IllegalStateException
     * naming whichever is missing first.
     */
    public PaymentSuccessfulActivityComponent build() {
      if (paymentSuccessfulModule == null) {
        throw new IllegalStateException(
            PaymentSuccessfulModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPaymentSuccessfulComponent(this);
    }

    public PaymentSuccessfulComponentBuilder paymentSuccessfulModule(
        PaymentSuccessfulModule paymentSuccessfulModule) {
      // Null is refused immediately with NullPointerException; a repeated call replaces the
      // earlier module.
      this.paymentSuccessfulModule = Preconditions.checkNotNull(paymentSuccessfulModule);
      return this;
    }

    public PaymentSuccessfulComponentBuilder appComponent(AppComponent appComponent) {
      // Same rule for the AppComponent: null fails here, and a later call overwrites the earlier
      // value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
