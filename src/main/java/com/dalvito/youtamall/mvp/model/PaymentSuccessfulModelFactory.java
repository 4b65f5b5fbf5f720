/*
 * Creates PaymentSuccessfulModel objects for Dagger: get() builds the model with the repository
 * manager from its provider, then sets the Gson and Application fields through
 * PaymentSuccessfulModelMembersInjector's static setters. Every get() queries all three providers
 * again, so whether models or their dependencies are shared depends on how those providers are
 * scoped.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSuccessfulModelFactory implements Factory<PaymentSuccessfulModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PaymentSuccessfulModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PaymentSuccessfulModel get() {
    // Construction must precede the setters, so the constructor sees gson and application as null.
    PaymentSuccessfulModel model = new PaymentSuccessfulModel(repositoryManagerProvider.get());
    PaymentSuccessfulModelMembersInjector.injectGson(model, gsonProvider.get());
    PaymentSuccessfulModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }

  public static PaymentSuccessfulModelFactory newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PaymentSuccessfulModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor; the returned model has gson and application unset, unlike one
   * obtained from get().
   */
  public static PaymentSuccessfulModel createModel(IRepositoryManager repositoryManager) {
    return new PaymentSuccessfulModel(repositoryManager);
  }
}
