/*
 * Assembles the objects LoginPasswordActivity needs and hands it a presenter. Its model and view
 * use the QuickLoginContract types, while the concrete model class is LoginPasswordModel. A caller
 * gets a Builder, sets a LoginPasswordModule and, through the builder's initialize(), the app
 * component, then calls build() and inject(). Providers form a chain that runs from app services
 * through the model and its contract to the presenter. DoubleCheck sits on the model, both
 * contract objects and the presenter, so each is made at most once per component and only on first
 * request.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.dalvito.youtamall.di.factory.LoginPasswordModule;
import com.dalvito.youtamall.di.factory.LoginPasswordContractModelFactory;
import com.dalvito.youtamall.di.factory.LoginPasswordViewFactory;
import com.dalvito.youtamall.mvp.contract.QuickLoginContract;
import com.dalvito.youtamall.mvp.model.LoginPasswordModel;
import com.dalvito.youtamall.mvp.model.LoginPasswordModelFactory;
import com.dalvito.youtamall.mvp.presenter.LoginPasswordPresenter;
import com.dalvito.youtamall.mvp.ui.activity.LoginPasswordActivity;
import com.dalvito.youtamall.mvp.ui.activity.LoginPasswordActivityMembersInjector;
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
 * Wires one LoginPasswordPresenter, with its model and view, for LoginPasswordActivity.
 * Each component instance keeps its own cached model and presenter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLoginPasswordComponent implements LoginPasswordActivityComponent {
    // Consumed only by the model factory.
    private RepositoryManagerProvider repositoryManagerProvider;

    // Gson reaches the model factory and nothing else in this component.
    private GsonProvider gsonProvider;

    // Read by both the model factory and the presenter factory, so the app component is asked for
    // Application once for each of those cached objects.
    private ApplicationProvider applicationProvider;

    // Cached: the first get() builds a LoginPasswordModel and every later get() returns it.
    private Provider<LoginPasswordModel> modelProvider;

    // The QuickLoginContract.Model that the module builds from the cached LoginPasswordModel,
    // cached as well.
    private Provider<QuickLoginContract.Model> modelContractProvider;

    // Comes from the module with no app-component input; one view object per component.
    private Provider<QuickLoginContract.View2> viewContractProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    // One presenter per component; building a second component yields a separate presenter.
    private Provider<LoginPasswordPresenter> presenterProvider;

    // Only Builder.build() calls this, after confirming both inputs are present.
    private DaggerLoginPasswordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Fields are assigned in dependency order: each factory keeps the provider objects it is given.
    private void initialize(final Builder builder) {
        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The three wrappers above must already be assigned, since the factory stores the provider
        // objects it is handed; a field assigned later would reach it as null.
        this.modelProvider = DoubleCheck.provider(LoginPasswordModelFactory.newInstance(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Takes the cached modelProvider, so the contract is made from the single
        // LoginPasswordModel of this component.
        this.modelContractProvider = DoubleCheck.provider(LoginPasswordContractModelFactory.create(builder.loginPasswordModule, modelProvider));
        // Needs only the module, so it does not depend on the lines above.
        this.viewContractProvider = DoubleCheck.provider(LoginPasswordViewFactory.create(builder.loginPasswordModule));
        // Uncached; the presenter factory reads these when it builds the presenter.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory takes the shrunk image loader and app manager names; the raw casts
        // are safe because the app component returns the same objects under both names.
        this.presenterProvider =
                DoubleCheck.provider(
                        com.dalvito.youtamall.mvp.presenter.LoginPasswordPresenterFactory.create(
                                modelContractProvider,
                                viewContractProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(LoginPasswordActivity loginPasswordActivity) {
        // Every call builds a new injector over the same cached presenter provider, so the
        // presenter it supplies is this component's single instance.
        LoginPasswordActivityMembersInjector.create(presenterProvider).injectMembers(loginPasswordActivity);
    }

    // Setter order does not matter; a second call to a setter overwrites the first value.
    public static final class Builder {
        private LoginPasswordModule loginPasswordModule;

        private AppComponent appComponent;

        private Builder() {}

        /** Both inputs are required; a missing one fails here with IllegalStateException. */
        public LoginPasswordActivityComponent build() {
            // Checked before the app component, so when both are missing the message names
            // LoginPasswordModule.
            if (loginPasswordModule == null) {
                throw new IllegalStateException(LoginPasswordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Both fields are read and kept during construction, so changing the builder
            // afterwards does not alter the built component.
            return new DaggerLoginPasswordComponent(this);
        }

        public Builder loginPasswordModule(LoginPasswordModule loginPasswordModule) {
            // A null module throws NullPointerException here instead of reaching build().
            this.loginPasswordModule = Preconditions.checkNotNull(loginPasswordModule);
            return this;
        }

        /**
         * Stores the app component only; the component's private initialize() runs when build()
         * constructs it, not here.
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
         * Holds the app component taken from the builder; every wrapper in this component holds
         * that same object.
         */
        private final AppComponent component;

        RepositoryManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class GsonProvider implements Provider<Gson> {
        private final AppComponent component;

        GsonProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            // Requested only while the model factory makes the LoginPasswordModel.
            return Preconditions.checkNotNull(
                    component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ApplicationProvider implements Provider<Application> {
        private final AppComponent component;

        ApplicationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            // Asked for when the model is made and again when the presenter is made, its two
            // consumers here.
            return Preconditions.checkNotNull(
                    component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
        private final AppComponent component;

        ErrorHandlerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            // Handed unchanged to the presenter factory; a null from the app component stops
            // presenter creation.
            return Preconditions.checkNotNull(
                    component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ImageLoaderProvider implements Provider<ImageLoader> {
        private final AppComponent component;

        ImageLoaderProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ImageLoader get() {
            // Same pass-through for the image loader.
            return Preconditions.checkNotNull(
                    component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class AppManagerProvider implements Provider<AppManager> {
        private final AppComponent component;

        AppManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManager get() {
            // Same for the app manager, the presenter factory's final input.
            return Preconditions.checkNotNull(
                    component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
