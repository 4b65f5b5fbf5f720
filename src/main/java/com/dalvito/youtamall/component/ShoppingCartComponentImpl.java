/*
 * Wires the shopping cart fragment's object graph by hand. A Builder collects a ShoppingCartModule
 * and an AppComponent, the constructor turns them into a chain of providers, and inject() hands
 * the fragment a presenter. Shared services (repository manager, Gson, Application, error handler,
 * image loader and app manager) are read from the AppComponent through small pass-through
 * providers. The model, contract model, view and presenter are wrapped in DoubleCheck, so each is
 * built at most once per component instance. initialize() always finishes before inject() can be
 * called, because the private constructor runs it.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.dalvito.youtamall.di.factory.ShoppingCartModule;
import com.dalvito.youtamall.di.factory.ShoppingCartContractModelFactory;
import com.dalvito.youtamall.di.factory.ShoppingCartViewFactory;
import com.dalvito.youtamall.mvp.contract.CartContract;
import com.dalvito.youtamall.mvp.model.ShoppingCartModel;
import com.dalvito.youtamall.mvp.model.ShoppingCartModelFactory;
import com.dalvito.youtamall.mvp.presenter.ShoppingCartPresenter;
import com.dalvito.youtamall.mvp.ui.fragment.ShoppingCartFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ShoppingCartComponentImpl implements ShoppingCartFragmentComponent {
  /**
   * The pass-through providers are not memoized, so every get() asks the AppComponent again and
   * any caching is up to the AppComponent.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized providers: the first get() builds the object and later calls return that same object,
   * so one component shares one model, view and presenter.
   */
  private Provider<ShoppingCartModel> shoppingCartModelProvider;

  private Provider<CartContract.Model> shoppingCartContractModelProvider;

  private Provider<CartContract.View2> shoppingCartViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  private Provider<ShoppingCartPresenter> shoppingCartPresenterProvider;

  private ShoppingCartComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create() call receives the current values of provider fields, so a
   * provider must be assigned before any line that passes it on. Moving the model provider above
   * the three AppComponent providers would hand its factory null providers.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.gsonProvider = new GsonProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.shoppingCartModelProvider = DoubleCheck.provider(ShoppingCartModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
    // The contract model is built from the module together with the memoized model provider, so it
    // draws on the one ShoppingCartModel of this component.
    this.shoppingCartContractModelProvider = DoubleCheck.provider(ShoppingCartContractModelFactory.create(builder.shoppingCartModule, shoppingCartModelProvider));
    this.shoppingCartViewProvider = DoubleCheck.provider(ShoppingCartViewFactory.create(builder.shoppingCartModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    // Only providers are wired here; the presenter is first created on the first inject() call,
    // through its DoubleCheck wrapper.
    this.shoppingCartPresenterProvider = DoubleCheck.provider(com.dalvito.youtamall.mvp.presenter.ShoppingCartPresenterFactory.create(shoppingCartContractModelProvider, shoppingCartViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
  }

  @Override
  public void inject(ShoppingCartFragment fragment) {
    injectShoppingCartFragment(fragment);
  }

  /**
   * Sets the fragment's presenter field through the base-fragment injector; repeated inject()
   * calls on this component hand out the same presenter.
   */
  private ShoppingCartFragment injectShoppingCartFragment(ShoppingCartFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, shoppingCartPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Both setters reject null immediately with a
   * NullPointerException, and build() rejects an unset value with an IllegalStateException naming
   * the missing type.
   */
  public static final class Builder {
    private ShoppingCartModule shoppingCartModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * For example, builder().appComponent(c).build() without shoppingCartModule fails on the first
     * check even though appComponent is set.
     */
    public ShoppingCartFragmentComponent build() {
      if (shoppingCartModule == null) {
        throw new IllegalStateException(ShoppingCartModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new ShoppingCartComponentImpl(this);
    }

    public Builder shoppingCartModule(ShoppingCartModule shoppingCartModule) {
      this.shoppingCartModule = Preconditions.checkNotNull(shoppingCartModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider forwards get() to one AppComponent accessor and throws
   * NullPointerException with the shown message when that accessor returns null.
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
     * Returns component.repositoryManager(), checked for null.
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
     * Returns component.appManager(), checked for null.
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
