/*
 * Supplies FindListFragment with a FindListPresenter assembled from a FindListModule and an
 * AppComponent. Build order is Builder, null checks in build(), then initialize, which links
 * providers so that later ones read earlier fields. The AppComponent adapters feed
 * FindListModelFactory, FindListModule exposes the model as ArticleContract.Model and supplies
 * ArticleContract.View2, and FindListPresenter_Factory combines them with four adapters. inject
 * passes in the presenter, which is created on the first request and reused afterwards.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.di.factory.FindListModule;
import com.dalvito.youtamall.di.factory.FindListModuleProvideModelFactory;
import com.dalvito.youtamall.di.factory.FindListViewFactory;
import com.dalvito.youtamall.mvp.contract.ArticleContract;
import com.dalvito.youtamall.mvp.model.FindListModel;
import com.dalvito.youtamall.mvp.model.FindListModelFactory;
import com.dalvito.youtamall.mvp.presenter.FindListPresenter;
import com.dalvito.youtamall.mvp.presenter.FindListPresenter_Factory;
import com.dalvito.youtamall.mvp.ui.fragment.FindListFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "unused"})
public final class DaggerFindListComponent implements FindListFragmentComponent {
    // Fields are written only in initialize; the four DoubleCheck-wrapped ones hold a single
    // instance each, the adapters hold only the AppComponent.
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    // Shared through DoubleCheck, so ArticleContract.Model always wraps the same FindListModel
    // within one component.
    private Provider<FindListModel> modelProvider;

    private Provider<ArticleContract.Model> modelContractProvider;

    private Provider<ArticleContract.View2> viewContractProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    // Every inject on this component receives one and the same FindListPresenter; components built
    // separately each create their own.
    private Provider<FindListPresenter> presenterProvider;

    private DaggerFindListComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // The sequence follows the dependencies: the model needs the three adapters above it, the
    // contract needs the model, and the presenter needs everything, so reordering would pass an
    // unassigned, null field into a factory.
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // On the first get() DoubleCheck asks FindListModelFactory for a model under a lock and
        // keeps it; later calls skip the factory.
        this.modelProvider = DoubleCheck.provider(FindListModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.modelContractProvider = DoubleCheck.provider(FindListModuleProvideModelFactory.create(builder.findListModule, modelProvider));
        this.viewContractProvider = DoubleCheck.provider(FindListViewFactory.create(builder.findListModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Example: the first get() builds the model and wraps it as ArticleContract.Model, obtains
        // the view from the module, and then the presenter from six providers; every later get()
        // returns that presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        FindListPresenter_Factory.create(
                                modelContractProvider,
                                viewContractProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    // Passes the fragment to injectFragment and ignores what comes back.
    @Override
    public void inject(FindListFragment findListFragment) {
        injectFragment(findListFragment);
    }

    // Creation of the model, view and presenter first happens in this get(); the argument is
    // returned as given.
    private FindListFragment injectFragment(FindListFragment instance) {
        // Hands the presenter to the fragment.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    // Collects the inputs for build(); repeating a setter replaces the earlier value.
    public static final class Builder {
        private FindListModule findListModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * FindListModule is checked before AppComponent, so an empty Builder fails naming
         * FindListModule; both checks throw IllegalStateException with the canonical name and must
         * be set.
         */
        public FindListFragmentComponent build() {
            if (findListModule == null) {
                throw new IllegalStateException(FindListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFindListComponent(this);
        }

        /**
         * Null is refused here with a NullPointerException, before build() is reached.
         */
        public Builder findListModule(FindListModule findListModule) {
            this.findListModule = Preconditions.checkNotNull(findListModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Each adapter below forwards get() to provide(), which asks the AppComponent again on every
    // call and keeps nothing.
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
         * A null result is rejected with a NullPointerException carrying this message.
         */
        public AppManager provide() {
            return Preconditions.checkNotNull(
                    component.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Only the presenter factory uses this ImageLoader.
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

    // Only the presenter factory uses this RxErrorHandler.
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

    // One adapter, two users: FindListModelFactory and FindListPresenter_Factory.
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

    // Gson is consumed by FindListModelFactory only.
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

    // Provides the IRepositoryManager given first to FindListModelFactory.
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
