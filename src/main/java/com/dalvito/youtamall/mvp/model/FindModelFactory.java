/*
 * Produces FindModel objects for injection using a repository manager, a Gson and an Application
 * drawn from three providers stored at construction; create() simply calls the constructor.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new FindModel on every get(), then sets its gson and application fields.
 */
public final class FindModelFactory implements Factory<FindModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FindModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FindModel get() {
    // The repository manager is passed to the constructor, whereas gson and application are set on
    // fields only after it returns, so the constructor cannot rely on them.
    FindModel instance = new FindModel(repositoryManagerProvider.get());
    // No caching happens in this class: each get() makes a new FindModel and asks all three
    // providers once more.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static FindModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FindModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
