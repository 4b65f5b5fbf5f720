/*
 * Provides SearchActivity with a SearchPresenter. After SearchComponentBuilder has received a
 * SearchModule and an AppComponent, initialize connects six pass-through adapters for AppComponent
 * services to memoized providers for SearchModel, the GoodsRecommendContract model and view, and
 * the presenter. The wiring order follows the dependencies between these providers. Only the first
 * inject triggers creation of the presenter, and the memoized providers then reuse their instances
 * for as long as this component lives.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.dalvito.youtamall.di.factory.SearchContractModelFactory;
import com.dalvito.youtamall.di.factory.SearchModule;
import com.dalvito.youtamall.di.factory.SearchViewFactory;
import com.dalvito.youtamall.mvp.contract.GoodsRecommendContract;
import com.dalvito.youtamall.mvp.model.SearchModel;
import com.dalvito.youtamall.mvp.model.SearchModelFactory;
import com.dalvito.youtamall.mvp.presenter.SearchPresenter;
import com.dalvito.youtamall.mvp.ui.activity.SearchActivity;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DaggerSearchComponent implements SearchActivityComponent {
  /**
   * Holds the single SearchModel of this component once it is first requested.
   */
  private Provider<SearchModel> searchModelProvider;

  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Typed as GoodsRecommendContract.Model; memoized like the model behind it.
   */
  private Provider<GoodsRecommendContract.Model> searchContractModelProvider;

  private Provider<GoodsRecommendContract.View2> searchContractViewProvider;

  /**
   * Memoized, so every inject through this component receives one presenter.
   */
  private Provider<SearchPresenter> searchPresenterProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private DaggerSearchComponent(SearchComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Returns a fresh builder; each build() from it produces a separate graph with its own
   * presenter.
   */
  public static SearchComponentBuilder builder() {
    return new SearchComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SearchComponentBuilder builder) {
    // The search model factory captures these three providers when it is created, so they must be
    // assigned before it, or it would keep nulls and fail once the model is requested.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // DoubleCheck builds the SearchModel on the first get() and hands back that object afterwards,
    // locking so two threads asking first still see one instance.
    this.searchModelProvider =
        dagger.internal.DoubleCheck.provider(
            SearchModelFactory.newInstance(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Combines the module with searchModelProvider, which therefore has to be assigned above.
    this.searchContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            SearchContractModelFactory.create(builder.searchModule, searchModelProvider));

    // Uses only the module; no AppComponent service is involved.
    this.searchContractViewProvider =
        dagger.internal.DoubleCheck.provider(SearchViewFactory.create(builder.searchModule));

    // Needed only by the presenter factory, so these three just have to precede it.
    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Comes last because all six of its inputs must already exist.
    this.searchPresenterProvider =
        dagger.internal
            .DoubleCheck
            .provider(
                com.dalvito.youtamall.mvp.presenter.SearchPresenterFactory.create(
                    searchContractModelProvider,
                    searchContractViewProvider,
                    errorHandlerProvider,
                    applicationProvider,
                    imageLoaderProvider,
                    appManagerProvider));
  }

  /**
   * Puts the cached presenter into the activity's presenter field; it is the same object every
   * time for this component.
   */
  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  private SearchActivity injectSearchActivity(SearchActivity instance) {
    // The first call to get() here performs the presenter's actual construction; until then the
    // component holds only providers.
    com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(
        instance,
        searchPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // A null from the AppComponent becomes a NullPointerException with this message at request
      // time.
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
      // Same null rule for the image loader, checked on every request since nothing is cached.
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
   * Gathers the SearchModule and AppComponent; obtained only through builder().
   */
  public static final class SearchComponentBuilder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private SearchComponentBuilder() {}

    /**
     * Fails with IllegalStateException on the first missing input, checking the module before the
     * AppComponent.
     */
    public SearchActivityComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public SearchComponentBuilder searchModule(SearchModule searchModule) {
      // Null is rejected immediately with NullPointerException; a second call replaces the earlier
      // module.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public SearchComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
