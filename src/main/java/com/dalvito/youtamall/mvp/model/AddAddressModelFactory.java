/*
 * Builds AddAddressModel objects for Dagger in two steps: get() runs the constructor with the
 * repository manager from its provider, then sets the Gson and Application fields through
 * AddAddressModelMembersInjector's static setters. Each get() call asks all three providers again,
 * so whether models or their dependencies are shared depends on how those providers are scoped.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddAddressModelFactory implements Factory<AddAddressModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddAddressModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AddAddressModel get() {
    // The constructor must run first because the setters need an existing object, so the
    // constructor body still sees gson and application as null.
    AddAddressModel model = new AddAddressModel(repositoryManagerProvider.get());
    AddAddressModelMembersInjector.injectGson(model, gsonProvider.get());
    AddAddressModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }

  public static AddAddressModelFactory newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddAddressModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the constructor runs here, so the returned model keeps gson and application null until
   * something assigns them.
   */
  public static AddAddressModel createModel(IRepositoryManager repositoryManager) {
    return new AddAddressModel(repositoryManager);
  }
}
