/*
 * Builds the object graph for the shop details activity and injects its presenter. The builder
 * collects a ShopDetailsModule and an AppComponent, and the constructor wires every provider once
 * through initialize. App-wide services (repository manager, Gson, Application, error handler,
 * image loader, app manager) are read from the AppComponent through small provider classes. The
 * model, contract model, view and presenter providers are wrapped in DoubleCheck, so each object
 * is built at most once per component instance. Because the presenter depends on the contract
 * model and view, and those depend on the module, build must complete before inject is called.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.dalvito.youtamall.di.factory.ShopDetailsModule;
import com.dalvito.youtamall.di.factory.ShopDetailsContractModelFactory;
import com.dalvito.youtamall.di.factory.ShopDetailsViewFactory;
import com.dalvito.youtamall.mvp.contract.GoodsDetailContract;
import com.dalvito.youtamall.mvp.model.ShopDetailsModel;
import com.dalvito.youtamall.mvp.model.ShopDetailsModelFactory;
import com.dalvito.youtamall.mvp.presenter.ShopDetailsPresenter;
import com.dalvito.youtamall.mvp.ui.activity.ShopDetailsActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

/**
 * Wires the shop details screen: builds its model, view and presenter and injects the activity.
 */
public final class ShopDetailsComponent implements ShopDetailsActivityComponent {
    /**
     * Each provider field is assigned once in initialize and only read afterwards; the plain
     * providers ask the AppComponent on every get, while the DoubleCheck ones keep their first
     * result.
     */
    private RepositoryManagerProvider repositoryManagerProvider;
    private GsonProvider gsonProvider;
    private ApplicationProvider applicationProvider;
    private Provider<ShopDetailsModel> shopDetailsModelProvider;
    private Provider<GoodsDetailContract.Model> provideModelProvider;
    private Provider<GoodsDetailContract.View2> provideViewProvider;
    private RxErrorHandlerProvider rxErrorHandlerProvider;
    private ImageLoaderProvider imageLoaderProvider;
    private AppManagerProvider appManagerProvider;
    private Provider<ShopDetailsPresenter> shopDetailsPresenterProvider;

    private ShopDetailsComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: every provider is created after the providers passed into it. For example,
     * the model provider on the next lines needs the repository, Gson and application providers
     * made just above it; moving it earlier would hand it fields that are still null.
     */
    private void initialize(Builder builder) {
        repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        gsonProvider = new GsonProvider(builder.appComponent);
        applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck caches the first ShopDetailsModel built, so the contract model provider
        // below always receives that same instance.
        shopDetailsModelProvider = DoubleCheck.provider(ShopDetailsModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Passes the module together with the cached model provider, so the contract model is the
        // module's view of the single ShopDetailsModel.
        provideModelProvider = DoubleCheck.provider(ShopDetailsContractModelFactory.create(builder.shopDetailsModule, shopDetailsModelProvider));
        // The view comes from the module, which holds it from construction; caching means the
        // module is asked only once.
        provideViewProvider = DoubleCheck.provider(ShopDetailsViewFactory.create(builder.shopDetailsModule));
        rxErrorHandlerProvider = new RxErrorHandlerProvider(builder.appComponent);
        imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        appManagerProvider = new AppManagerProvider(builder.appComponent);
        // The application provider here is the same object given to the model, so both resolve the
        // Application from the same AppComponent.
        shopDetailsPresenterProvider = DoubleCheck.provider(com.dalvito.youtamall.mvp.presenter.ShopDetailsPresenterFactory.create(provideModelProvider, provideViewProvider, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(ShopDetailsActivity activity) {
        injectShopDetailsActivity(activity);
    }

    private ShopDetailsActivity injectShopDetailsActivity(ShopDetailsActivity activity) {
        // The first call here triggers building of the model, view and presenter through the
        // chained providers, then stores the presenter in the activity's BaseActivity presenter
        // field.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(activity, shopDetailsPresenterProvider.get());
        return activity;
    }

    /**
     * Reads the AppManager from the AppComponent on every get, with no caching; a null result
     * throws NullPointerException with the given message.
     */
    private static class AppManagerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        AppManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public AppManager provide() {
            return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for the ImageLoader: a fresh lookup on each get, and null is rejected.
     */
    private static class ImageLoaderProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        ImageLoaderProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public ImageLoader provide() {
            return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Fetches the RxErrorHandler on each get; a null value from the AppComponent throws instead of
     * reaching the presenter.
     */
    private static class RxErrorHandlerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        RxErrorHandlerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public RxErrorHandler provide() {
            return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the Application to both the model and the presenter factories; null is rejected.
     */
    private static class ApplicationProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        ApplicationProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public Application provide() {
            return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Gson lookup for the model factory, performed on each get and rejected when null.
     */
    private static class GsonProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        GsonProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public com.google.gson.Gson provide() {
            return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Repository manager lookup for the model factory; every get asks the AppComponent again.
     */
    private static class RepositoryManagerProvider implements Provider {
        private final AppComponent appComponent;

        @Override
        public Object get() {
            return provide();
        }

        RepositoryManagerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        public IRepositoryManager provide() {
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Both the module and the app component must be set before {@link #build()}.
     */
    public static final class Builder {
        /**
         * Both fields stay null until their setters run, and build checks for exactly that.
         */
        private ShopDetailsModule shopDetailsModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * A missing dependency throws IllegalStateException naming its type. For example,
         * builder().appComponent(c).build() fails because the ShopDetailsModule was never set.
         */
        public ShopDetailsActivityComponent build() {
            if (shopDetailsModule == null) {
                throw new IllegalStateException(ShopDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new ShopDetailsComponent(this);
        }

        public Builder shopDetailsModule(ShopDetailsModule module) {
            // Null is rejected here with NullPointerException, so a bad argument fails at the
            // setter rather than later in build.
            shopDetailsModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent component) {
            // Like the module setter, this fails fast on null and returns the builder for
            // chaining.
            appComponent = Preconditions.checkNotNull(component);
            return this;
        }
    }
}
