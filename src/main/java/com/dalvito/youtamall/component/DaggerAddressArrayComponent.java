/*
 * Builds an object graph for AddressArrayActivity from the shared app component and injects an
 * AddressArrayPresenter into it. The builder collects the module and the app component, and
 * construction only links providers together. App-level services are looked up each time they are
 * requested. The model, the CommonContract model and view, and the presenter are cached per
 * component with DoubleCheck. The model is built by a private provider from the repository manager
 * alone. Nothing is created until a provider's get() first runs, so a null service from the app
 * component fails during injection, not at build().
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.dalvito.youtamall.di.factory.AddressArrayModule;
import com.dalvito.youtamall.di.factory.AddressArrayContractModelFactory;
import com.dalvito.youtamall.di.factory.AddressArrayViewFactory;
import com.dalvito.youtamall.mvp.contract.CommonContract;
import com.dalvito.youtamall.mvp.model.AddressArrayModel;
import com.dalvito.youtamall.mvp.presenter.AddressArrayPresenter;
import com.dalvito.youtamall.mvp.ui.activity.AddressArrayActivity;
import com.dalvito.youtamall.mvp.ui.activity.AddressArrayActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one AddressArrayPresenter, with its model and view, for AddressArrayActivity.
 * Each component instance keeps its own cached model and presenter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAddressArrayComponent implements AddressArrayActivityComponent {
    // Read only by ModelProvider, when the model is first needed.
    private RepositoryManagerProvider repositoryManagerProvider;

    // Passed only to the presenter factory in this component.
    private ApplicationProvider applicationProvider;

    // DoubleCheck-wrapped ModelProvider: the first successful get() creates the model, and later
    // calls on this component return that instance.
    private Provider<AddressArrayModel> modelProvider;

    // Presents the cached model as CommonContract.Model for the presenter factory.
    private Provider<CommonContract.Model> modelContractProvider;

    // Taken from the module once and then reused for the life of this component.
    private Provider<CommonContract.View2> viewContractProvider;

    // This provider and the next two go only to the presenter factory.
    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    // Cached, so repeated inject calls on one component share a single presenter.
    private Provider<AddressArrayPresenter> presenterProvider;

    // Private; build() has checked both inputs before this runs.
    private DaggerAddressArrayComponent(Builder builder) {
        initialize(builder);
    }

    // Returns an empty builder; addressArrayModule and appComponent are both required before
    // build().
    public static Builder builder() {
        return new Builder();
    }

    // Fields are assigned in dependency order: each factory keeps the provider objects it is given.
    private void initialize(final Builder builder) {
        // Wrappers copy the current appComponent reference, so a builder changed after build()
        // does not affect this component.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // If this line ran after the next one, the contract-model factory would receive a null
        // modelProvider.
        this.modelProvider = DoubleCheck.provider(new ModelProvider(repositoryManagerProvider));
        this.modelContractProvider = DoubleCheck.provider(AddressArrayContractModelFactory.create(builder.addressArrayModule, modelProvider));
        // Depends only on the module; it needs only to come before the presenter wiring.
        this.viewContractProvider = DoubleCheck.provider(AddressArrayViewFactory.create(builder.addressArrayModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory takes the shrunk image loader and app manager names; the raw casts
        // are safe because the app component returns the same objects under both names.
        this.presenterProvider =
                DoubleCheck.provider(
                        com.dalvito.youtamall.mvp.presenter.AddressArrayPresenterFactory.create(
                                modelContractProvider,
                                viewContractProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(AddressArrayActivity addressArrayActivity) {
        // A fresh members injector is made per call, but it reads the shared cached
        // presenterProvider.
        AddressArrayActivity_MembersInjector.create(presenterProvider).injectMembers(addressArrayActivity);
    }

    // Each setter throws NullPointerException on a null argument, and build() throws
    // IllegalStateException for any input never set.
    public static final class Builder {
        private AddressArrayModule addressArrayModule;

        private AppComponent appComponent;

        private Builder() {}

        /** Both inputs are required; a missing one fails here with IllegalStateException. */
        public AddressArrayActivityComponent build() {
            // The module is checked before the app component, so with neither set the message
            // names AddressArrayModule.
            if (addressArrayModule == null) {
                throw new IllegalStateException(AddressArrayModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Every build() call gives an independent component with its own caches, even from the
            // same builder.
            return new DaggerAddressArrayComponent(this);
        }

        public Builder addressArrayModule(AddressArrayModule addressArrayModule) {
            this.addressArrayModule = Preconditions.checkNotNull(addressArrayModule);
            return this;
        }

        /**
         * Supplies the app component that every app-level wrapper below reads; build() requires
         * it.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Builds the model from the repository manager; its injected gson/application fields are
    // package-private to the model and read by nothing.
    private static class ModelProvider implements Provider<AddressArrayModel> {
        /**
         * Keeps the provider rather than its value, so the repository manager is fetched only
         * inside get().
         */
        private final Provider<IRepositoryManager> repositoryManagerProvider;

        ModelProvider(Provider<IRepositoryManager> repositoryManagerProvider) {
            this.repositoryManagerProvider = repositoryManagerProvider;
        }

        /**
         * DoubleCheck makes this run at most once per component when it succeeds; if the
         * repository-manager lookup throws, nothing is cached and the next get() tries again.
         */
        @Override
        public AddressArrayModel get() {
            // Each call constructs a new model; the single-instance rule comes from the
            // DoubleCheck wrapper, not from here.
            return new AddressArrayModel(repositoryManagerProvider.get());
        }
    }

    // Reads from the app component on every get() without caching; a null result throws
    // NullPointerException. The other wrappers follow the same rule.
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        /**
         * Held by reference and queried only when get() runs.
         */
        private final AppComponent component;

        RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            // A null from repositoryManager() raises NullPointerException with this text while the
            // model is being built.
            return Preconditions.checkNotNull(
                    component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Because this wrapper does no caching, each presenter-factory lookup asks the app component
    // again.
    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read when the cached presenter is first built.
    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        ErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read when the cached presenter is first built.
    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            return Preconditions.checkNotNull(
                    component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Read when the cached presenter is first built.
    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        AppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            return Preconditions.checkNotNull(
                    component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
