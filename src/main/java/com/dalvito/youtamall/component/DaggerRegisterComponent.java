/*
 * Gives RegisterActivity its RegisterPresenter. A RegisterComponentBuilder must receive a
 * RegisterModule and an AppComponent before build(). The constructor's initialize then connects
 * AppComponent adapters to four memoized providers for RegisterModel, the CommonActionContract
 * model and view, and the presenter. Providers are linked in dependency order and construct
 * nothing during wiring. The first inject call is where the presenter comes into being, and this
 * component then returns the same instance on every later inject.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.dalvito.youtamall.di.factory.RegisterContractModelFactory;
import com.dalvito.youtamall.di.factory.RegisterModule;
import com.dalvito.youtamall.di.factory.RegisterViewFactory;
import com.dalvito.youtamall.mvp.contract.CommonActionContract;
import com.dalvito.youtamall.mvp.model.RegisterModel;
import com.dalvito.youtamall.mvp.model.RegisterModelFactory;
import com.dalvito.youtamall.mvp.presenter.RegisterPresenter;
import com.dalvito.youtamall.mvp.ui.activity.RegisterActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DaggerRegisterComponent implements RegisterActivityComponent {
  /**
   * Memoized: one RegisterModel per component, shared with the contract model provider.
   */
  private Provider<RegisterModel> registerModelProvider;

  /**
   * No cache here; each get() goes back to the AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<CommonActionContract.Model> registerContractModelProvider;

  private Provider<CommonActionContract.View2> registerContractViewProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * Private: only RegisterComponentBuilder.build() calls it, after checking both inputs are set.
   */
  private DaggerRegisterComponent(RegisterComponentBuilder builder) {
    initialize(builder);
  }

  public static RegisterComponentBuilder builder() {
    return new RegisterComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final RegisterComponentBuilder builder) {
    // Assigned before registerModelProvider because that factory stores the providers it is given;
    // a field still unassigned at that point would be stored as null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck lets the factory build a RegisterModel on the first get() and returns that same
    // instance thereafter, guarding the first build with a lock.
    this.registerModelProvider =
        dagger.internal.DoubleCheck.provider(
            RegisterModelFactory.newInstance(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Requires registerModelProvider, hence its place after the model wiring.
    this.registerContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            RegisterContractModelFactory.create(builder.registerModule, registerModelProvider));

    // Built from the module alone.
    this.registerContractViewProvider =
        dagger.internal.DoubleCheck.provider(RegisterViewFactory.create(builder.registerModule));

    // Presenter-only dependencies; any position before the presenter wiring works.
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Last in the sequence, as it draws on six providers above; memoization keeps one presenter
    // per component.
    this.registerPresenterProvider =
        dagger.internal
            .DoubleCheck
            .provider(
                com.dalvito.youtamall.mvp.presenter.RegisterPresenterFactory.create(
                    registerContractModelProvider,
                    registerContractViewProvider,
                    errorHandlerProvider,
                    applicationProvider,
                    imageLoaderProvider,
                    appManagerProvider));
  }

  /**
   * Injecting again, or injecting another RegisterActivity with this component, sets the same
   * presenter instance.
   */
  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    // This get() is where the presenter is first built; before it, no presenter exists.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance,
        registerPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Throws NullPointerException with this message if the AppComponent yields null, so null is
      // never handed to a factory.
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
      // Asked afresh on each call; a null Application is rejected the same way.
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
   * Collects the RegisterModule and AppComponent; both are mandatory.
   */
  public static final class RegisterComponentBuilder {
    private RegisterModule registerModule;

    private AppComponent appComponent;

    private RegisterComponentBuilder() {}

    /**
     * The module is checked before the AppComponent, so the exception names the module when
     * neither has been set.
     */
    public RegisterActivityComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    public RegisterComponentBuilder registerModule(RegisterModule registerModule) {
      // Rejects null at once via NullPointerException; calling again keeps only the latest module.
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    public RegisterComponentBuilder appComponent(AppComponent appComponent) {
      // Same contract for the AppComponent.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
