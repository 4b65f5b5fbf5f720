/*
 * Produces FarmModel objects for injection by pulling a repository manager, a Gson and an
 * Application from the three providers stored at construction; create() is a plain wrapper over
 * the constructor.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new FarmModel on every get(), then sets its gson and application fields.
 */
public final class FarmModelFactory implements Factory<FarmModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FarmModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FarmModel get() {
    // The repository manager goes in through the constructor, while gson and application are
    // written to fields afterwards, so the constructor body runs before those two fields are set.
    FarmModel instance = new FarmModel(repositoryManagerProvider.get());
    // Nothing is cached here: two get() calls return two separate FarmModel objects, and each call
    // asks all three providers again.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static FarmModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FarmModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
