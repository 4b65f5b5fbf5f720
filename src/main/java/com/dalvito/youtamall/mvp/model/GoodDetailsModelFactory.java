/*
 * Supplies GoodDetailsModel instances to Dagger. get() builds a model from the repository manager
 * its provider returns, then passes it to GoodDetailsModelMembersInjector's static setters to fill
 * the gson and application fields. Every get() call creates a new model and asks each of the three
 * providers for one value; create() and the constructor only store the providers.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class GoodDetailsModelFactory implements Factory<GoodDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodDetailsModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodDetailsModel get() {
    // Construction comes first, so the model's constructor runs before this factory assigns gson
    // and application.
    GoodDetailsModel instance = new GoodDetailsModel(repositoryManagerProvider.get());
    GoodDetailsModelMembersInjector.injectGson(instance, gsonProvider.get());
    GoodDetailsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static GoodDetailsModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodDetailsModelFactory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs the constructor alone: gson and application are not assigned on this path.
   */
  public static GoodDetailsModel newInstance(IRepositoryManager repositoryManager) {
    return new GoodDetailsModel(repositoryManager);
  }
}
