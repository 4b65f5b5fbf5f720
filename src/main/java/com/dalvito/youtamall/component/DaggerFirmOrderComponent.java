/*
 * Injects FirmOrderActivity with a FirmOrderPresenter built from a FirmOrderModule and an
 * AppComponent. The Builder checks that both inputs are present, then initialize connects
 * providers in dependency order. AppComponent adapters supply FirmOrderModelFactory, the module
 * turns the model into OrderContract.Model and supplies the view, and FirmOrderPresenter_Factory
 * joins these with four more adapters. The activity's presenter is set through
 * BaseActivity_MembersInjector and is created only on the first request.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.di.factory.FirmOrderModule;
import com.dalvito.youtamall.di.factory.FirmOrderModuleProvideModelFactory;
import com.dalvito.youtamall.di.factory.FirmOrderViewFactory;
import com.dalvito.youtamall.mvp.contract.OrderContract;
import com.dalvito.youtamall.mvp.model.FirmOrderModel;
import com.dalvito.youtamall.mvp.model.FirmOrderModelFactory;
import com.dalvito.youtamall.mvp.presenter.FirmOrderPresenter;
import com.dalvito.youtamall.mvp.presenter.FirmOrderPresenter_Factory;
import com.dalvito.youtamall.mvp.ui.activity.FirmOrderActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "unused"})
public final class DaggerFirmOrderComponent implements FirmOrderActivityComponent {
    // Each field is set once by initialize; model, contract, view and presenter providers cache
    // through DoubleCheck, the AppComponent adapters do not.
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    // Cached, so one FirmOrderModel backs the order contract for as long as this component lives.
    private Provider<FirmOrderModel> modelProvider;

    private Provider<OrderContract.Model> modelContractProvider;

    private Provider<OrderContract.View2> viewContractProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    // The same FirmOrderPresenter goes to every activity injected through this component; a fresh
    // component makes a new presenter.
    private Provider<FirmOrderPresenter> presenterProvider;

    private DaggerFirmOrderComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Fields are read by later lines, so each assignment must stay after those it uses; otherwise
    // a factory would receive null in place of a provider.
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck invokes FirmOrderModelFactory once, on the first get(), under a lock, and
        // returns the stored model after that.
        this.modelProvider = DoubleCheck.provider(FirmOrderModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.modelContractProvider = DoubleCheck.provider(FirmOrderModuleProvideModelFactory.create(builder.firmOrderModule, modelProvider));
        // The view is produced by FirmOrderViewFactory from firmOrderModule alone.
        this.viewContractProvider = DoubleCheck.provider(FirmOrderViewFactory.create(builder.firmOrderModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Example: the first get() builds the model from repository manager, Gson and Application,
        // wraps it as OrderContract.Model, obtains the view, and creates the presenter; a later
        // get() reuses it.
        this.presenterProvider =
                DoubleCheck.provider(
                        FirmOrderPresenter_Factory.create(
                                modelContractProvider,
                                viewContractProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    // Delegates to injectActivity without using its return value.
    @Override
    public void inject(FirmOrderActivity firmOrderActivity) {
        injectActivity(firmOrderActivity);
    }

    // This get() is where the chain first runs; later injections reuse the presenter. The activity
    // is returned as passed in.
    private FirmOrderActivity injectActivity(FirmOrderActivity instance) {
        // Hands the presenter to the activity.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    // Stores the module and AppComponent for build(); a repeated setter overwrites the earlier
    // value.
    public static final class Builder {
        private FirmOrderModule firmOrderModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module check comes first, so a Builder with neither set reports FirmOrderModule;
         * each failure is an IllegalStateException naming the canonical type plus must be set.
         */
        public FirmOrderActivityComponent build() {
            if (firmOrderModule == null) {
                throw new IllegalStateException(FirmOrderModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFirmOrderComponent(this);
        }

        /**
         * Passing null throws a NullPointerException right away.
         */
        public Builder firmOrderModule(FirmOrderModule firmOrderModule) {
            this.firmOrderModule = Preconditions.checkNotNull(firmOrderModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Each adapter below holds the AppComponent; get() goes through provide(), which queries the
    // component anew on each call.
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
         * A null from the component is turned into a NullPointerException with the given message.
         */
        public AppManager provide() {
            return Preconditions.checkNotNull(
                    component.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // The ImageLoader is read only by FirmOrderPresenter_Factory.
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

    // The RxErrorHandler is read only by FirmOrderPresenter_Factory as well.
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

    // Both FirmOrderModelFactory and FirmOrderPresenter_Factory draw the Application from this one
    // adapter.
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

    // Gson is needed by FirmOrderModelFactory only.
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

    // The IRepositoryManager here is the first argument to FirmOrderModelFactory.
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
