/*
 * Builds the object graph for FarmFragment and injects its presenter. The Builder requires a
 * FarmModule and an AppComponent. initialize then chains providers: six adapters expose
 * AppComponent getters, FarmModelFactory combines three of them into the model, and FarmModule
 * turns that model into the contract model and also supplies the view. FarmPresenter_Factory joins
 * those with three more adapters, and inject hands the cached presenter to the fragment.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.di.factory.FarmModule;
import com.dalvito.youtamall.di.factory.FarmModuleProvideModelFactory;
import com.dalvito.youtamall.di.factory.FarmViewFactory;
import com.dalvito.youtamall.mvp.contract.FarmContract;
import com.dalvito.youtamall.mvp.model.FarmModel;
import com.dalvito.youtamall.mvp.model.FarmModelFactory;
import com.dalvito.youtamall.mvp.presenter.FarmPresenter;
import com.dalvito.youtamall.mvp.presenter.FarmPresenter_Factory;
import com.dalvito.youtamall.mvp.ui.fragment.FarmFragment;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "unused"})
public final class DaggerFarmComponent implements FarmFragmentComponent {
    // Each field is assigned once, in initialize, and only read after that; the model, contract
    // and presenter fields hold DoubleCheck wrappers, the rest are plain adapters.
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    private Provider<FarmModel> modelProvider;

    private Provider<FarmContract.Model> modelContractProvider;

    private Provider<FarmContract.View2> viewContractProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    // There is one presenter per component: repeated inject calls on this instance hand out the
    // same FarmPresenter, while a component from a new Builder makes another.
    private Provider<FarmPresenter> presenterProvider;

    private DaggerFarmComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Order matters here. Each create call receives the current value of the fields it names, so
    // moving a line above the assignments it reads would hand null providers to that factory.
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // DoubleCheck calls the wrapped factory only on the first get() and returns that result
        // afterwards, locking so that concurrent first calls still yield one model.
        this.modelProvider = DoubleCheck.provider(FarmModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        this.modelContractProvider = DoubleCheck.provider(FarmModuleProvideModelFactory.create(builder.farmModule, modelProvider));
        this.viewContractProvider = DoubleCheck.provider(FarmViewFactory.create(builder.farmModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // applicationProvider feeds both this factory and the model factory. For example, the
        // first get() builds the model, contract and view, then the presenter; any later get()
        // returns that presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        FarmPresenter_Factory.create(
                                modelContractProvider,
                                viewContractProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    // Delegates to injectFragment and discards the fragment it returns.
    @Override
    public void inject(FarmFragment farmFragment) {
        injectFragment(farmFragment);
    }

    // presenterProvider.get() is what first triggers creation of the model, view and presenter;
    // the instance comes back unchanged.
    private FarmFragment injectFragment(FarmFragment instance) {
        // Hands the presenter to the fragment.
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    // A setter called twice keeps the last value; whether both inputs are present is checked only
    // in build().
    public static final class Builder {
        private FarmModule farmModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * Checks the module before the AppComponent, so with neither set the IllegalStateException
         * names FarmModule; the message is the canonical name followed by must be set.
         */
        public FarmFragmentComponent build() {
            if (farmModule == null) {
                throw new IllegalStateException(FarmModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerFarmComponent(this);
        }

        /**
         * Rejects null immediately with a NullPointerException, so build() sees null only when
         * this setter was never called.
         */
        public Builder farmModule(FarmModule farmModule) {
            this.farmModule = Preconditions.checkNotNull(farmModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // All six nested adapters share this shape: they keep the AppComponent, get() defers to
    // provide(), and provide() calls the component method on every call without caching.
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
         * A null from the component method becomes a NullPointerException carrying the message
         * below.
         */
        public AppManager provide() {
            return Preconditions.checkNotNull(
                    component.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // Supplies the ImageLoader, used only as a presenter input.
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

    // Supplies the RxErrorHandler, likewise read only by the presenter factory.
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

    // This single adapter serves both the model factory and the presenter factory.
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

    // Supplies the Gson passed to FarmModelFactory alone.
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

    // Supplies the IRepositoryManager, the first argument to FarmModelFactory.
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
