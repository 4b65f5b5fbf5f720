/*
 * Assembles the objects LoginActivity needs and hands it a presenter. A caller gets a Builder,
 * passes a LoginModule to loginModule() and the app component to the builder's initialize(), then
 * calls build() and finally inject() with the activity. The component's own initialize() turns
 * app-component lookups into uncached providers. It places the model, model contract, view and
 * presenter behind DoubleCheck, so each is made at most once per component, on first request. The
 * login model draws on three app services: the repository manager, Gson and the Application.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.dalvito.youtamall.di.factory.LoginModule;
import com.dalvito.youtamall.di.factory.LoginContractModelFactory;
import com.dalvito.youtamall.di.factory.LoginViewFactory;
import com.dalvito.youtamall.mvp.contract.LoginContract;
import com.dalvito.youtamall.mvp.model.LoginModel;
import com.dalvito.youtamall.mvp.model.LoginModelFactory;
import com.dalvito.youtamall.mvp.presenter.LoginPresenter;
import com.dalvito.youtamall.mvp.ui.activity.LoginActivity;
import com.dalvito.youtamall.mvp.ui.activity.LoginActivityMembersInjector;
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
 * Wires one LoginPresenter, with its model and view, for LoginActivity.
 * Each component instance keeps its own cached model and presenter.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLoginComponent implements LoginActivityComponent {
    // Read only by the model factory; the presenter never receives the repository manager.
    private RepositoryManagerProvider repositoryManagerProvider;

    // Only the model factory takes Gson; the presenter factory does not receive it.
    private GsonProvider gsonProvider;

    // Shared by the model factory and the presenter factory, so Application is asked for once
    // while the model is made and again while the presenter is made.
    private ApplicationProvider applicationProvider;

    // The first get() runs the model factory; later calls return that same LoginModel.
    private Provider<LoginModel> modelProvider;

    // Made by the module from the cached model, and cached itself.
    private Provider<LoginContract.Model> modelContractProvider;

    // Built from the module alone; cached so one view object serves this component.
    private Provider<LoginContract.View2> viewContractProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    // One presenter per component instance; a fresh build() gives a fresh presenter.
    private Provider<LoginPresenter> presenterProvider;

    // Reachable only through Builder.build(), after both inputs have been checked.
    private DaggerLoginComponent(Builder builder) {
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
        // All three wrappers must be assigned before this runs, because the factory keeps the
        // provider objects it receives; an unassigned field would pass it null.
        this.modelProvider = DoubleCheck.provider(LoginModelFactory.newInstance(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Given the cached modelProvider, so the contract is built on the single LoginModel of
        // this component.
        this.modelContractProvider = DoubleCheck.provider(LoginContractModelFactory.create(builder.loginModule, modelProvider));
        this.viewContractProvider = DoubleCheck.provider(LoginViewFactory.create(builder.loginModule));
        // Uncached wrappers whose only reader here is the presenter factory.
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The presenter factory takes the shrunk image loader and app manager names; the raw casts
        // are safe because the app component returns the same objects under both names.
        this.presenterProvider =
                DoubleCheck.provider(
                        com.dalvito.youtamall.mvp.presenter.LoginPresenterFactory.create(
                                modelContractProvider,
                                viewContractProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    @Override
    public void inject(LoginActivity loginActivity) {
        // Each call wraps the same cached presenter provider in a new injector, so any presenter
        // read through it is this component's one instance.
        LoginActivityMembersInjector.create(presenterProvider).injectMembers(loginActivity);
    }

    // Setters may run in any order; a repeated call replaces the earlier value.
    public static final class Builder {
        private LoginModule loginModule;

        private AppComponent appComponent;

        private Builder() {}

        /** Both inputs are required; a missing one fails here with IllegalStateException. */
        public LoginActivityComponent build() {
            // The module check runs first, so with nothing set the message names LoginModule.
            if (loginModule == null) {
                throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            // Construction reads both fields and keeps the values, so later setter calls on this
            // builder leave the built component unchanged.
            return new DaggerLoginComponent(this);
        }

        public Builder loginModule(LoginModule loginModule) {
            // Null throws NullPointerException here, so build() sees null only for a setter that
            // was never called.
            this.loginModule = Preconditions.checkNotNull(loginModule);
            return this;
        }

        /**
         * Despite its name this only stores the app component; the component's own initialize()
         * runs later, once build() constructs the component.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Reads from the app component on every get() without caching; a null result throws
    // NullPointerException. The other wrappers follow the same rule.
    private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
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
            // Requested only while the model factory builds the LoginModel, since nothing else
            // here takes Gson.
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
            // Passed through to the presenter factory; a null handler from the app component stops
            // the presenter from being made.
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
            // Same for the app manager, the last of the presenter factory's inputs.
            return Preconditions.checkNotNull(
                    component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
