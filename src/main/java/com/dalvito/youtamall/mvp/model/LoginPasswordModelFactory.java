/*
 * Creates LoginPasswordModel objects for Dagger by constructor injection followed by field
 * injection: get() builds the model with the repository manager, then assigns Gson and Application
 * through LoginPasswordModelMembersInjector's static setters. All three providers are queried
 * again on each get() call, so instance sharing is decided by their scoping, not by this factory.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPasswordModelFactory implements Factory<LoginPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginPasswordModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginPasswordModel get() {
    // Construction precedes the two setter calls, so gson and application are still null while the
    // constructor runs.
    LoginPasswordModel model = new LoginPasswordModel(repositoryManagerProvider.get());
    LoginPasswordModelMembersInjector.injectGson(model, gsonProvider.get());
    LoginPasswordModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }

  public static LoginPasswordModelFactory newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginPasswordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor; unlike get(), it leaves gson and application unset, so a caller
   * must assign them before the model uses either.
   */
  public static LoginPasswordModel createModel(IRepositoryManager repositoryManager) {
    return new LoginPasswordModel(repositoryManager);
  }
}
