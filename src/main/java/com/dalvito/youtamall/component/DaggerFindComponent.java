/*
 * Wires FindFragment to a FindPresenter built from a FindModule and an AppComponent. Builder.build
 * checks that both are set before the constructor runs initialize, which chains providers in
 * dependency order. AppComponent adapters feed FindModelFactory, FindModule adapts the resulting
 * model to FindTitleContract.Model and supplies the FindTitleContract.View2, and
 * FindPresenter_Factory joins those with the error handler, application, image loader and app
 * manager. inject assigns the presenter, created on the first request and reused after that.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.di.factory.FindModule;
import com.dalvito.youtamall.di.factory.FindModuleProvideModelFactory;
import com.dalvito.youtamall.di.factory.FindViewFactory;
import com.dalvito.youtamall.mvp.contract.FindTitleContract;
import com.dalvito.youtamall.mvp.model.FindModel;
import com.dalvito.youtamall.mvp.model.FindModelFactory;
import com.dalvito.youtamall.mvp.presenter.FindPresenter;
import com.dalvito.youtamall.mvp.presenter.FindPresenter_Factory;
import com.dalvito.youtamall.mvp.ui.fragment.FindFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "unused"})
public final class DaggerFindComponent implements FindFragmentComponent {
    // All fields are set once during initialize; model, contract, view and presenter providers are
    // DoubleCheck-wrapped, the AppComponent adapters are not.
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    // Cached, so both the contract model and, through it, the presenter see one FindModel per
    // component.
    private Provider<FindModel> modelProvider;

    private Provider<FindTitleContract.Model> modelContractProvider;

    private Provider<FindTitleContract.View2> viewContractProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    // Calling inject twice on this component delivers the same FindPresenter both times; a second
    // component built separately holds its own.
    private Provider<FindPresenter> presenterProvider;

    private DaggerFindComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Each line reads only fields assigned above it; a factory given a field that is still
    // unassigned would receive null instead of a provider.
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The wrapped factory runs on the first get() only; DoubleCheck locks during that call so
        // concurrent callers still share one model.
        this.modelProvider = DoubleCheck.provider(FindModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.modelContractProvider = DoubleCheck.provider(FindModuleProvideModelFactory.create(builder.findModule, modelProvider));
        this.viewContractProvider = DoubleCheck.provider(FindViewFactory.create(builder.findModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Example: the first get() asks modelContractProvider, which builds the FindModel from the
        // repository manager, Gson and Application, and asks viewContractProvider for the view
        // before the presenter is built; a later get() returns the cached presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        FindPresenter_Factory.create(
                                modelContractProvider,
                                viewContractProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    // Forwards to injectFragment; the returned fragment is not used.
    @Override
    public void inject(FindFragment findFragment) {
        injectFragment(findFragment);
    }

    // This get() is the point where the model, view and presenter are first created; later calls
    // return the cached presenter.
    private FindFragment injectFragment(FindFragment instance) {
        // Hands the presenter to the fragment.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    // Holds the two inputs until build(); setting one twice keeps the later value.
    public static final class Builder {
        private FindModule findModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked first, so a Builder with nothing set reports FindModule; either
         * failure is an IllegalStateException whose text is the canonical type name plus must be
         * set.
         */
        public FindFragmentComponent build() {
            if (findModule == null) {
                throw new IllegalStateException(FindModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFindComponent(this);
        }

        /**
         * A null argument throws a NullPointerException at once rather than at build().
         */
        public Builder findModule(FindModule findModule) {
            this.findModule = Preconditions.checkNotNull(findModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Each adapter below keeps the AppComponent and, on every get(), calls the matching component
    // method through provide(); none keeps the result.
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        AppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return provide();
        }

        /**
         * Turns a null from the component into a NullPointerException with the message shown.
         */
        public AppManager provide() {
            return Preconditions.checkNotNull(
                    component.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // The ImageLoader goes only to FindPresenter_Factory.
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return provide();
        }

        public ImageLoader provide() {
            return Preconditions.checkNotNull(
                    component.imageLoader(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // The RxErrorHandler also goes only to the presenter factory.
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        ErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return provide();
        }

        public RxErrorHandler provide() {
            return Preconditions.checkNotNull(
                    component.rxErrorHandler(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // The same adapter instance is handed to both FindModelFactory and FindPresenter_Factory.
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return provide();
        }

        public Application provide() {
            return Preconditions.checkNotNull(
                    component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Gson reaches FindModelFactory and nothing else.
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return provide();
        }

        public Gson provide() {
            return Preconditions.checkNotNull(
                    component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Yields the IRepositoryManager that FindModelFactory receives first.
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        private final AppComponent component;

        RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return provide();
        }

        public IRepositoryManager provide() {
            return Preconditions.checkNotNull(
                    component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
