/*
 * Supplies MyFragment with its MyPresenter. MyComponentBuilder requires a MyModule and an
 * AppComponent. initialize then links adapters that fetch the repository manager, Gson,
 * Application, error handler, image loader and app manager from the AppComponent to memoized
 * providers for MyModel, the UserInfoContract model and view, and the presenter. No object is
 * built until inject asks for the presenter, and the memoized providers keep their first result
 * for the life of this component.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.dalvito.youtamall.di.factory.MyViewFactory;
import com.dalvito.youtamall.di.factory.MyContractModelFactory;
import com.dalvito.youtamall.di.factory.MyModule;
import com.dalvito.youtamall.mvp.contract.UserInfoContract;
import com.dalvito.youtamall.mvp.model.MyModel;
import com.dalvito.youtamall.mvp.model.MyModelFactory;
import com.dalvito.youtamall.mvp.presenter.MyPresenter;
import com.dalvito.youtamall.mvp.ui.fragment.MyFragment;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

public final class DaggerMyComponent implements MyFragmentComponent {
  /**
   * Memoized per component; the presenter receives this one UserInfoContract.Model however often
   * it is asked for.
   */
  private Provider<UserInfoContract.Model> myContractModelProvider;

  private Provider<UserInfoContract.View2> myContractViewProvider;

  private Provider<MyModel> myModelProvider;

  /**
   * Plain adapter without a cache, created once in initialize and shared by the model factory.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private GsonProvider gsonProvider;

  private ApplicationProvider applicationProvider;

  private Provider<MyPresenter> myPresenterProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private ImageLoaderProvider imageLoaderProvider;

  private AppManagerProvider appManagerProvider;

  /**
   * initialize reads builder.myModule and builder.appComponent, which build() has already checked
   * are non-null.
   */
  private DaggerMyComponent(MyComponentBuilder builder) {
    initialize(builder);
  }

  public static MyComponentBuilder builder() {
    return new MyComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MyComponentBuilder builder) {
    // These three adapters must exist before myModelProvider is created, because the factory keeps
    // the provider references given to it; an unassigned field would be passed as null.
    this.repositoryManagerProvider =
        new RepositoryManagerProvider(builder.appComponent);

    this.gsonProvider =
        new GsonProvider(builder.appComponent);

    this.applicationProvider =
        new ApplicationProvider(builder.appComponent);

    // With DoubleCheck, the first get() builds the MyModel and later calls, from any thread,
    // return that instance.
    this.myModelProvider =
        dagger.internal.DoubleCheck.provider(
            MyModelFactory.newInstance(
                repositoryManagerProvider, gsonProvider, applicationProvider));

    // Depends on both the module and the cached MyModel provider, so it follows the model wiring.
    this.myContractModelProvider =
        dagger.internal.DoubleCheck.provider(
            MyContractModelFactory.create(builder.myModule, myModelProvider));

    this.myContractViewProvider =
        dagger.internal.DoubleCheck.provider(
            MyViewFactory.create(builder.myModule));

    this.errorHandlerProvider =
        new ErrorHandlerProvider(builder.appComponent);

    this.imageLoaderProvider =
        new ImageLoaderProvider(builder.appComponent);

    this.appManagerProvider =
        new AppManagerProvider(builder.appComponent);

    // Wired last, after all six of its inputs exist; its own DoubleCheck means one MyPresenter per
    // component.
    this.myPresenterProvider =
        dagger.internal
            .DoubleCheck
            .provider(
                com.dalvito.youtamall.mvp.presenter.MyPresenterFactory.create(
                    myContractModelProvider,
                    myContractViewProvider,
                    errorHandlerProvider,
                    applicationProvider,
                    imageLoaderProvider,
                    appManagerProvider));
  }

  /**
   * Fills the fragment's presenter field through BaseFragment_MembersInjector; repeated calls on
   * this component pass the same presenter.
   */
  @Override
  public void inject(MyFragment fragment) {
    injectMyFragment(fragment);
  }

  private MyFragment injectMyFragment(MyFragment instance) {
    // The first get() here builds the presenter; until then initialize has only linked providers.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(
        instance,
        myPresenterProvider.get());
    return instance;
  }

  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    RepositoryManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Asks the AppComponent on each call and throws NullPointerException with the given message
      // if it answers null.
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

  /**
   * Same pattern for Application: no caching, and a null answer fails instead of being passed on.
   */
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
   * Holds the module and AppComponent until build(); both must be set before build() succeeds.
   */
  public static final class MyComponentBuilder {
    private MyModule myModule;

    private AppComponent appComponent;

    private MyComponentBuilder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking myModule before
     * appComponent.
     */
    public MyFragmentComponent build() {
      if (myModule == null) {
        throw new IllegalStateException(MyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyComponent(this);
    }

    public MyComponentBuilder myModule(MyModule myModule) {
      // checkNotNull rejects null right away, so the field is never reset to null; a later call
      // overwrites an earlier module.
      this.myModule = Preconditions.checkNotNull(myModule);
      return this;
    }

    public MyComponentBuilder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
