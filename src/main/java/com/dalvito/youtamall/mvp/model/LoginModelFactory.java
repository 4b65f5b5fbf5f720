/*
 * Produces LoginModel objects for Dagger: get() constructs the model with the repository manager,
 * then fills its Gson and Application fields by calling LoginModelMembersInjector's static
 * setters. Every get() pulls fresh values from all three providers, so sharing between calls
 * depends only on how the providers are scoped.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginModelFactory implements Factory<LoginModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LoginModel get() {
    // Field assignment can only follow construction, so the LoginModel constructor cannot use gson
    // or application.
    LoginModel model = new LoginModel(repositoryManagerProvider.get());
    LoginModelMembersInjector.injectGson(model, gsonProvider.get());
    LoginModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }

  public static LoginModelFactory newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Bypasses field injection entirely; the model comes back with gson and application still null.
   */
  public static LoginModel createModel(IRepositoryManager repositoryManager) {
    return new LoginModel(repositoryManager);
  }
}
