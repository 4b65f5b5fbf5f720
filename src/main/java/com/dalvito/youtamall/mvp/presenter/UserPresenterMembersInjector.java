package com.dalvito.youtamall.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.dalvito.youtamall.mvp.model.entity.User;

import java.util.List;

import javax.inject.Provider;

import dagger.MembersInjector;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Fills five fields of an existing UserPresenter, as a Dagger MembersInjector: the error handler,
 * app manager, application, a User list and a RecyclerView.Adapter. injectMembers takes one value
 * from each stored provider and passes it to the matching static setter, which writes the
 * presenter field directly. UserPresenterFactory calls these same setters right after
 * construction, so any field added to the presenter needs a provider, a setter and a matching call
 * in both places.
 */
public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<List<User>> mUserListProvider;

  private final Provider<RecyclerView.Adapter> mAdapterProvider;

  /**
   * Providers are kept in the same order as the factory's field parameters; none is called yet, so
   * a null one fails only during injectMembers.
   */
  public UserPresenterMembersInjector(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<User>> mUserListProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mUserListProvider = mUserListProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<UserPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider,
      Provider<List<User>> mUserListProvider,
      Provider<RecyclerView.Adapter> mAdapterProvider) {
    return new UserPresenterMembersInjector(
        mErrorHandlerProvider,
        mAppManagerProvider,
        mApplicationProvider,
        mUserListProvider,
        mAdapterProvider);
  }

  /**
   * Each call asks every provider again; the list and adapter fields are replaced by whatever
   * their providers return now.
   */
  @Override
  public void injectMembers(UserPresenter instance) {
    injectErrorHandler(instance, mErrorHandlerProvider.get());
    injectAppManager(instance, mAppManagerProvider.get());
    injectApplication(instance, mApplicationProvider.get());
    injectUserList(instance, mUserListProvider.get());
    injectAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Each setter is an unchecked field assignment: a null instance throws NullPointerException, and
   * a null value is stored unchanged.
   */
  public static void injectErrorHandler(
      UserPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(
      UserPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(
      UserPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Stores the list reference itself; whether it is shared with other holders depends on the
   * provider's binding.
   */
  public static void injectUserList(
      UserPresenter instance, List<User> userList) {
    instance.userList = userList;
  }

  public static void injectAdapter(
      UserPresenter instance, RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }
}
