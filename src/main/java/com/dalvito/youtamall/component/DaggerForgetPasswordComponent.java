/*
 * Gives ForgetPasswordActivity a ForgetPasswordPresenter assembled from a ForgetPasswordModule and
 * an AppComponent. build() requires both inputs, then initialize chains providers so that each
 * reads only fields already assigned. AppComponent adapters feed ForgetPasswordModelFactory, the
 * module-backed factories provide FormActionContract.Model and FormActionContract.View2, and
 * ForgetPasswordPresenter_Factory combines them with four adapters. inject sets the activity's
 * presenter through BaseActivity_MembersInjector, creating it on first use and reusing it
 * afterwards.
 */
package com.dalvito.youtamall.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.dalvito.youtamall.di.factory.ForgetPasswordModule;
import com.dalvito.youtamall.di.factory.ForgetPasswordContractModelFactory;
import com.dalvito.youtamall.di.factory.ForgetPasswordViewFactory;
import com.dalvito.youtamall.mvp.contract.FormActionContract;
import com.dalvito.youtamall.mvp.model.ForgetPasswordModel;
import com.dalvito.youtamall.mvp.model.ForgetPasswordModelFactory;
import com.dalvito.youtamall.mvp.presenter.ForgetPasswordPresenter;
import com.dalvito.youtamall.mvp.presenter.ForgetPasswordPresenter_Factory;
import com.dalvito.youtamall.mvp.ui.activity.ForgetPasswordActivity;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@SuppressWarnings({"unchecked", "unused"})
public final class DaggerForgetPasswordComponent implements ForgetPasswordActivityComponent {
    // initialize assigns every field once; the model, contract, view and presenter providers are
    // DoubleCheck-wrapped, the AppComponent adapters only forward calls.
    private RepositoryManagerProvider repositoryManagerProvider;

    private GsonProvider gsonProvider;

    private ApplicationProvider applicationProvider;

    // Single cached ForgetPasswordModel, which the model contract factory receives as its
    // provider.
    private Provider<ForgetPasswordModel> modelProvider;

    private Provider<FormActionContract.Model> modelContractProvider;

    private Provider<FormActionContract.View2> viewContractProvider;

    private ErrorHandlerProvider errorHandlerProvider;

    private ImageLoaderProvider imageLoaderProvider;

    private AppManagerProvider appManagerProvider;

    // Injecting several activities through one component hands each the same
    // ForgetPasswordPresenter; separate components each make their own.
    private Provider<ForgetPasswordPresenter> presenterProvider;

    private DaggerForgetPasswordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    // Later lines read fields set by earlier ones, so moving an assignment up would pass a
    // still-null field into a factory's create call.
    private void initialize(final Builder builder) {

        this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
        this.gsonProvider = new GsonProvider(builder.appComponent);
        this.applicationProvider = new ApplicationProvider(builder.appComponent);
        // The first get() runs ForgetPasswordModelFactory under DoubleCheck's lock; every later
        // get() returns the stored model.
        this.modelProvider =
                DoubleCheck.provider(ForgetPasswordModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // The model contract is produced by ForgetPasswordContractModelFactory from the module and the
        // cached model, and is cached in turn.
        this.modelContractProvider =
                DoubleCheck.provider(
                        ForgetPasswordContractModelFactory.create(
                                builder.forgetPasswordModule, modelProvider));
        // ForgetPasswordViewFactory needs only the module, so this line depends on none of the
        // providers above it.
        this.viewContractProvider = DoubleCheck.provider(ForgetPasswordViewFactory.create(builder.forgetPasswordModule));
        this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(builder.appComponent);
        this.appManagerProvider = new AppManagerProvider(builder.appComponent);
        // Example: the first get() builds the model and its contract, fetches the view, then
        // creates the presenter from six providers; repeated get() calls return that presenter.
        this.presenterProvider =
                DoubleCheck.provider(
                        ForgetPasswordPresenter_Factory.create(
                                modelContractProvider,
                                viewContractProvider,
                                errorHandlerProvider,
                                applicationProvider,
                                imageLoaderProvider,
                                appManagerProvider));
    }

    // Hands the activity to injectActivity; the returned value is dropped.
    @Override
    public void inject(ForgetPasswordActivity forgetPasswordActivity) {
        injectActivity(forgetPasswordActivity);
    }

    // This get() starts the whole chain on first use; the activity comes back unchanged.
    private ForgetPasswordActivity injectActivity(ForgetPasswordActivity instance) {
        // Hands the presenter to the activity.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        return instance;
    }

    // Holds both inputs for build(); calling a setter again replaces the stored value.
    public static final class Builder {
        private ForgetPasswordModule forgetPasswordModule;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * ForgetPasswordModule is checked ahead of AppComponent, so an empty Builder fails naming
         * the module; each failure is an IllegalStateException with the canonical name plus must
         * be set.
         */
        public ForgetPasswordActivityComponent build() {
            if (forgetPasswordModule == null) {
                throw new IllegalStateException(
                        ForgetPasswordModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerForgetPasswordComponent(this);
        }

        /**
         * A null module is refused immediately with a NullPointerException.
         */
        public Builder forgetPasswordModule(ForgetPasswordModule forgetPasswordModule) {
            this.forgetPasswordModule = Preconditions.checkNotNull(forgetPasswordModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    // Every adapter below keeps the AppComponent and, through provide(), asks it again on each
    // get() without storing the answer.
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
         * A null from the component method triggers a NullPointerException with this message.
         */
        public AppManager provide() {
            return Preconditions.checkNotNull(
                    component.appManager(),
                    "Cannot return null from a non-@Nullable component method");
        }
    }

    // This ImageLoader reaches the presenter factory only.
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

    // This RxErrorHandler reaches the presenter factory only.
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

    // Shared by ForgetPasswordModelFactory and ForgetPasswordPresenter_Factory; both use this one
    // adapter instance.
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

    // Gson is passed to ForgetPasswordModelFactory and nowhere else.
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

    // Supplies the IRepositoryManager that ForgetPasswordModelFactory takes as its first argument.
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
