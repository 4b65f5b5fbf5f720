/*
 * Builds an object graph for AddAddressActivity on top of the shared app component and injects a
 * presenter into the activity. The builder gathers the module and the app component, and the
 * private constructor wires the providers without creating anything. App-level services are
 * fetched again on each request. The model, the contract model, the view and the presenter are
 * each made once per component by DoubleCheck. The model factory here receives the Gson and
 * Application providers as well as the repository manager. Because objects appear only when a
 * provider's get() first runs, a null from the app component surfaces during injection, not at
 * build time.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.dalvito.youtamall.di.factory.AddAddressModule;
import com.dalvito.youtamall.di.factory.AddAddressContractModelFactory;
import com.dalvito.youtamall.di.factory.AddAddressViewFactory;
import com.dalvito.youtamall.mvp.contract.RegionContract;
import com.dalvito.youtamall.mvp.model.AddAddressModel;
import com.dalvito.youtamall.mvp.model.AddAddressModelFactory;
import com.dalvito.youtamall.mvp.presenter.AddAddressPresenter;
import com.dalvito.youtamall.mvp.ui.activity.AddAddressActivity;
import com.dalvito.youtamall.mvp.ui.activity.AddAddressActivity_MembersInjector;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one AddAddressPresenter, with its model and view, for AddAddressActivity.
 * Each component instance keeps its own cached model and presenter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAddAddressComponent implements AddAddressActivityComponent {
    // Used only by the model factory in initialize.
    private RepositoryManagerProvider repositoryManagerProvider;

    // Used only by the model factory; no other provider here takes Gson.
    private GsonProvider gsonProvider;

    // Shared by the model factory and the presenter factory.
    private ApplicationProvider applicationProvider;

    // DoubleCheck-wrapped: the first successful get() builds the model, and every later call on
    // this component returns that same instance.
    private Provider<AddAddressModel> modelProvider;

    // Presents the cached model under the RegionContract.Model type that the presenter factory
    // asks for.
    private Provider<RegionContract.Model> modelContractProvider;

    // Built from the module alone and cached, so the view object stays the same for the life of
    // this component.
    private Provider<RegionContract.View2> viewContractProvider;

    // This provider and the two after it feed only the presenter factory.
    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    // One presenter per component: calling inject twice on the same component gives both
    // activities the same presenter object.
    private Provider<AddAddressPresenter> presenterProvider;

    // Private, so instances come only from Builder.build(), which has already rejected missing
    // inputs.
    private DaggerAddAddressComponent(Builder builder) {
        initialize(builder);
    }

    // Returns an empty builder; both addAddressModule and initialize must be called before
    // build().
    public static Builder builder() {
        return new Builder();
    }

    // Fields are assigned in dependency order: each factory keeps the provider objects it is given.
    private void initialize(final Builder builder) {
        // The wrappers keep the appComponent reference they are given now, so setting a new one on
        // the builder later does not reach this component.
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // Concrete ordering case: if this line ran after the next one, the contract-model factory
        // would receive a null modelProvider.
        this.modelProvider = DoubleCheck.provider(AddAddressModelFactory.newInstance(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.modelContractProvider = DoubleCheck.provider(AddAddressContractModelFactory.create(builder.addAddressModule, modelProvider));
        // Depends only on the module, so it needs only to come before the presenter wiring.
        this.viewContractProvider = DoubleCheck.provider(AddAddressViewFactory.create(builder.addAddressModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory takes the shrunk image loader and app manager names; the raw casts
        // are safe because the app component returns the same objects under both names.
        this.presenterProvider =
                DoubleCheck.provider(
                        com.dalvito.youtamall.mvp.presenter.AddAddressPresenterFactory.create(
                                modelContractProvider,
                                viewContractProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(AddAddressActivity addAddressActivity) {
        // A new members injector is made on each call, but every one reads the same cached
        // presenterProvider.
        AddAddressActivity_MembersInjector.create(presenterProvider).injectMembers(addAddressActivity);
    }

    // Each setter rejects null at once with NullPointerException, and build() rejects any input
    // left unset.
    public static final class Builder {
        private AddAddressModule addAddressModule;

        private AppComponent appComponent;

        private Builder() {}

        /** Both inputs are required; a missing one fails here with IllegalStateException. */
        public AddAddressActivityComponent build() {
            // The module is checked first, so when both inputs are missing the message names
            // AddAddressModule.
            if (addAddressModule == null) {
                throw new IllegalStateException(AddAddressModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Each build() call makes a separate component with its own model and presenter
            // caches, even when the same builder is reused.
            return new DaggerAddAddressComponent(this);
        }

        public Builder addAddressModule(AddAddressModule addAddressModule) {
            this.addAddressModule = Preconditions.checkNotNull(addAddressModule);
            return this;
        }

        /**
         * Supplies the app component that all six app-level wrappers read from; build() requires
         * it.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Reads from the app component on every get() without caching; a null result throws
    // NullPointerException. The other wrappers follow the same rule.
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        /**
         * Held by reference; the app component is queried only when get() runs.
         */
        private final AppComponent component;

        RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            // When repositoryManager() returns null, this text becomes the NullPointerException
            // message, thrown from whatever get() chain asked for the model.
            return Preconditions.checkNotNull(
                    component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Gson is pulled from the app component only when the model is first built.
    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    // Because this wrapper does no caching, the model factory and the presenter factory may each
    // get the app component's Application through a separate call.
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

    // Read once, when the cached presenter is first built.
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

    // Read once, when the cached presenter is first built.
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

    // Read once, when the cached presenter is first built.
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
