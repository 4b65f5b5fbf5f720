/*
 * Builds the user screen's object graph. A Builder takes a UserModule and an AppComponent, and
 * initialize() chains providers for the user model, the permission contract's model and view, a
 * user list, a RecyclerView adapter, the presenter, RxPermissions and a layout manager. inject()
 * writes four of these into a UserActivity. Objects owned by the screen are DoubleCheck-wrapped,
 * so each exists once per component instance. The repository manager, error handler, app manager
 * and Application are fetched from the AppComponent on each request.
 */
package com.dalvito.youtamall.component;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dalvito.youtamall.di.factory.UserAdapterFactory;
import com.dalvito.youtamall.di.factory.UserLayoutManagerFactory;
import com.dalvito.youtamall.di.factory.UserListFactory;
import com.dalvito.youtamall.di.factory.UserModule;
import com.dalvito.youtamall.di.factory.UserPermissionsFactory;
import com.dalvito.youtamall.di.factory.UserContractModelFactory;
import com.dalvito.youtamall.di.factory.UserViewFactory;
import com.dalvito.youtamall.mvp.contract.PermissionContract;
import com.dalvito.youtamall.mvp.model.UserModel;
import com.dalvito.youtamall.mvp.model.UserModelFactory;
import com.dalvito.youtamall.mvp.model.entity.User;
import com.dalvito.youtamall.mvp.presenter.UserPresenter;
import com.dalvito.youtamall.mvp.ui.activity.UserActivity;
import com.dalvito.youtamall.mvp.ui.activity.UserActivityMembersInjector;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserComponentImpl implements UserActivityComponent {
  /**
   * UserModel is created from the repository manager alone.
   */
  private RepositoryManagerProvider repositoryManagerProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<PermissionContract.Model> permissionModelProvider;

  private Provider<PermissionContract.View2> permissionViewProvider;

  private ErrorHandlerProvider errorHandlerProvider;

  private AppManagerProvider appManagerProvider;

  private ApplicationProvider applicationProvider;

  /**
   * Memoized, so the adapter factory and the presenter factory, which both receive this provider,
   * get the same list instance from it.
   */
  private Provider<List<User>> userListProvider;

  /**
   * Raw RecyclerView.Adapter type; the same cached adapter is given to the presenter factory and
   * injected into the activity.
   */
  private Provider<RecyclerView.Adapter> adapterProvider;

  private Provider<UserPresenter> userPresenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private UserComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies: userListProvider precedes adapterProvider, and both
   * precede userPresenterProvider, because each create() call takes the current value of the
   * provider fields it is given. Reversing them would pass null.
   */
  private void initialize(final Builder builder) {
    this.repositoryManagerProvider = new RepositoryManagerProvider(builder.appComponent);
    this.userModelProvider = DoubleCheck.provider(UserModelFactory.create(repositoryManagerProvider));
    this.permissionModelProvider = DoubleCheck.provider(UserContractModelFactory.create(builder.userModule, userModelProvider));
    this.permissionViewProvider = DoubleCheck.provider(UserViewFactory.create(builder.userModule));
    this.errorHandlerProvider = new ErrorHandlerProvider(builder.appComponent);
    this.appManagerProvider = new AppManagerProvider(builder.appComponent);
    this.applicationProvider = new ApplicationProvider(builder.appComponent);
    this.userListProvider = DoubleCheck.provider(UserListFactory.create(builder.userModule));
    this.adapterProvider = DoubleCheck.provider(UserAdapterFactory.create(builder.userModule, userListProvider));
    this.userPresenterProvider = DoubleCheck.provider(com.dalvito.youtamall.mvp.presenter.UserPresenterFactory.create(permissionModelProvider, permissionViewProvider, errorHandlerProvider, appManagerProvider, applicationProvider, userListProvider, adapterProvider));
    // RxPermissions and the layout manager depend only on the module; nothing above uses them, so
    // they can come last.
    this.rxPermissionsProvider = DoubleCheck.provider(UserPermissionsFactory.create(builder.userModule));
    this.layoutManagerProvider = DoubleCheck.provider(UserLayoutManagerFactory.create(builder.userModule));
  }

  @Override
  public void inject(UserActivity activity) {
    injectUserActivity(activity);
  }

  /**
   * Whichever get() first reaches the adapter provider creates the adapter; later calls, including
   * adapterProvider.get() here, return that same instance.
   */
  private UserActivity injectUserActivity(UserActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, userPresenterProvider.get());
    // These three go into fields that UserActivityMembersInjector sets on UserActivity itself
    // rather than on the base activity.
    UserActivityMembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    UserActivityMembersInjector.injectLayoutManager(instance, layoutManagerProvider.get());
    UserActivityMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Both setters throw NullPointerException on null, and build() throws IllegalStateException if
   * either was never set, so initialize() never sees a null module or AppComponent.
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * For example, builder().userModule(m).build() fails on the second check, naming AppComponent.
     */
    public UserActivityComponent build() {
      if (userModule == null) {
        throw new IllegalStateException(UserModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new UserComponentImpl(this);
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Each nested provider forwards get() to one AppComponent accessor, rejecting a null result with
   * NullPointerException and the shown message; results are not cached here.
   */
  private static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
    private final AppComponent component;

    RepositoryManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public IRepositoryManager get() {
      return provideAppManager();
    }

    /**
     * Returns component.repositoryManager(), checked for null.
     */
    public IRepositoryManager provideAppManager() {
      return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    ApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return provideApplication();
    }

    /**
     * Returns component.application(), which the presenter factory receives.
     */
    public Application provideApplication() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent component;

    ErrorHandlerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public RxErrorHandler get() {
      return provideErrorHandler();
    }

    public RxErrorHandler provideErrorHandler() {
      return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppManagerProvider implements Provider<AppManager> {
    private final AppComponent component;

    AppManagerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppManager get() {
      return provideRepositoryManager();
    }

    /**
     * Returns component.appManager(), checked for null.
     */
    public AppManager provideRepositoryManager() {
      return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
