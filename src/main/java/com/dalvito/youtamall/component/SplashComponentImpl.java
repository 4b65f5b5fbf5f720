/*
 * Assembles the splash activity's dependencies. A Builder takes a SplashModule and an
 * AppComponent, and initialize() chains providers for the splash model, the token contract's model
 * and view, and the presenter. inject() then places that presenter into a SplashActivity.
 * Application-wide objects come from the AppComponent through thin pass-through providers, while
 * the screen-specific objects are wrapped in DoubleCheck, so one component instance creates each
 * of them at most once. The component can only be obtained through build(), which checks both
 * inputs before initialize() runs.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalvito.youtamall.di.factory.SplashModule;
import com.dalvito.youtamall.di.factory.SplashContractModelFactory;
import com.dalvito.youtamall.di.factory.SplashViewFactory;
import com.dalvito.youtamall.mvp.contract.SplashTokenContract;
import com.dalvito.youtamall.mvp.model.SplashModel;
import com.dalvito.youtamall.mvp.model.SplashModelFactory;
import com.dalvito.youtamall.mvp.presenter.SplashPresenter;
import com.dalvito.youtamall.mvp.ui.activity.welcome.SplashActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashComponentImpl implements SplashActivityComponent {
  /**
   * Pass-through providers keep only the AppComponent reference and call its accessor on every
   * get(), adding no caching of their own.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Backs the contract model; DoubleCheck makes the first get() create it and later calls reuse
   * it.
   */
  private Provider<SplashModel> splashModelProvider;

  private Provider<SplashTokenContract.Model> splashTokenModelProvider;

  private Provider<SplashTokenContract.View2> splashTokenViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<SplashPresenter> splashPresenterProvider;

  private SplashComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run top to bottom because later factories take earlier provider fields as arguments. If
   * splashModelProvider were assigned before gsonProvider, SplashModelFactory.create would receive
   * null for it.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.splashModelProvider = DoubleCheck.provider(SplashModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // Both the contract model and the view come from the module passed to the Builder, which
    // build() has already checked is non-null.
    this.splashTokenModelProvider = DoubleCheck.provider(SplashContractModelFactory.create(builder.splashModule, splashModelProvider));
    this.splashTokenViewProvider = DoubleCheck.provider(SplashViewFactory.create(builder.splashModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Only provider references are wired here; the first splashPresenterProvider.get(), made
    // during inject(), is what creates the presenter.
    this.splashPresenterProvider = DoubleCheck.provider(com.dalvito.youtamall.mvp.presenter.SplashPresenterFactory.create(splashTokenModelProvider, splashTokenViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * Sets the presenter field declared in the framework's base activity; a second activity injected
   * by the same component would receive the same presenter object.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, splashPresenterProvider.get());
    return instance;
  }

  /**
   * Holds the inputs until build(). The setters fail fast on null with NullPointerException, and
   * build() reports a missing value as an IllegalStateException with the type's canonical name.
   */
  public static final class Builder {
    private SplashModule splashModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The module is checked first, so with both inputs missing the error names SplashModule.
     */
    public SplashActivityComponent build() {
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new SplashComponentImpl(this);
    }

    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Every nested provider follows one pattern: get() delegates to a provide method that calls a
   * single AppComponent accessor and throws NullPointerException, with the shown message, if it
   * returns null.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return provideAppManager();
    }

    /**
     * Returns the AppComponent's repository manager.
     */
    public IRepositoryManager provideAppManager() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return provideRepositoryManager();
    }

    /**
     * Returns the AppComponent's app manager.
     */
    public AppManager provideRepositoryManager() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    public Application provideApplication() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return provideErrorHandler();
    }

    public RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent component;

    GsonProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Gson get() {
      return provideGson();
    }

    public Gson provideGson() {
      return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the image loader that the presenter factory receives.
   */
  private static class ImageLoaderProvider implements Provider<ImageLoader> {
    private final AppComponent component;

    ImageLoaderProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public ImageLoader get() {
      return provideImageLoader();
    }

    public ImageLoader provideImageLoader() {
      return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
