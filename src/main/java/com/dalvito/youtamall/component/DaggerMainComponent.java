/*
 * Builds and injects the presenter for MainActivity. A MainComponentBuilder collects a MainModule
 * and an AppComponent. The constructor's initialize then links six thin adapters, which read
 * shared services from the AppComponent, to four memoized providers for MainModel, the
 * SplashContract model and view, and MainPresenter. Nothing is constructed while this wiring runs:
 * the first inject call pulls the presenter, and every later inject through the same component
 * receives that same cached presenter.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.dalvito.youtamall.di.factory.MainContractModelFactory;
import com.dalvito.youtamall.di.factory.MainModule;
import com.dalvito.youtamall.di.factory.MainViewFactory;
import com.dalvito.youtamall.mvp.contract.SplashContract;
import com.dalvito.youtamall.mvp.model.MainModel;
import com.dalvito.youtamall.mvp.model.MainModelFactory;
import com.dalvito.youtamall.mvp.presenter.MainPresenter;
import com.dalvito.youtamall.mvp.ui.activity.MainActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Only MainComponentBuilder.build creates instances, since the constructor is private; each
 * instance keeps its own cached model, view and presenter.
 */
public final class DaggerMainComponent implements MainActivityComponent {
  private Provider<SplashContract.Model> mainContractModelProvider;

  private Provider<SplashContract.View2> mainContractViewProvider;

  private Provider<MainModel> mainModelProvider;

  /**
   * The six AppComponent adapters keep no cache: each get() asks the AppComponent again, so they
   * return whatever it returns at that moment.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private DaggerMainComponent(MainComponentBuilder builder) {
    initialize(builder);
  }

  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MainComponentBuilder builder) {
    // Order matters: each factory below captures the provider objects passed in at that moment, so
    // every field used as an argument must already be assigned, or the factory would hold null and
    // fail on get().
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck makes the first get() build one MainModel and every later get() return that same
    // object, with locking so concurrent first calls still yield one instance.
    this.mainModelProvider =
        dagger.internal.DoubleCheck.provider(
            MainModelFactory.newInstance(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Combines the module with mainModelProvider, which is why that field is assigned just above,
    // to supply the SplashContract.Model handed to the presenter.
    this.mainContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            MainContractModelFactory.create(builder.mainModule, mainModelProvider));

    this.mainContractViewProvider =
        dagger.internal.DoubleCheck.provider(
            MainViewFactory.create(builder.mainModule));

    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Assigned last because it depends on six providers set above; being memoized, the presenter
    // is built on the first get() only.
    this.mainPresenterProvider =
        dagger.internal
            .DoubleCheck
            .provider(
                com.dalvito.youtamall.mvp.presenter.MainPresenterFactory.create(
                    mainContractModelProvider,
                    mainContractViewProvider,
                    errorHandlerProvider,
                    applicationProvider,
                    imageLoaderProvider,
                    appManagerProvider));
  }

  /**
   * Each call sets the activity's presenter field; a second call, even for a new activity,
   * receives the same cached presenter from this component.
   */
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    // Construction happens at this get() on the first inject, not when the component is built.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance,
        mainPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // checkNotNull throws NullPointerException with this message when the AppComponent returns
      // null, so a null repository manager never reaches the model.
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
   * Collects the two required inputs; obtained only through DaggerMainComponent.builder(), as the
   * constructor is private.
   */
  public static final class MainComponentBuilder {
    private MainModule mainModule;

    private AppComponent appComponent;

    private MainComponentBuilder() {}

    /**
     * The module is checked first, so when both are missing the exception names MainModule.
     */
    public MainActivityComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMainComponent(this);
    }

    public MainComponentBuilder mainModule(MainModule mainModule) {
      // A null argument fails here at once with NullPointerException instead of at build();
      // calling the setter again replaces the earlier module.
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public MainComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
