/*
 * Creates MainModel objects for Dagger: get() builds the model with the repository manager from
 * its provider, then assigns Gson and Application through MainModelMembersInjector's static
 * setters. Because every get() queries all three providers again, any sharing of models or
 * dependencies comes from the providers' scoping.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainModelFactory implements Factory<MainModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MainModel get() {
    // The setters need an existing object, so construction comes first and the constructor cannot
    // rely on gson or application.
    MainModel model = new MainModel(repositoryManagerProvider.get());
    MainModelMembersInjector.injectGson(model, gsonProvider.get());
    MainModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }

  public static MainModelFactory newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only: gson and application stay null on the returned model.
   */
  public static MainModel createModel(IRepositoryManager repositoryManager) {
    return new MainModel(repositoryManager);
  }
}
