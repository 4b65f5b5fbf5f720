/*
 * Produces FindListModel objects for injection by taking a repository manager, a Gson and an
 * Application from three providers kept since construction; create() only forwards to the
 * constructor.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new FindListModel on every get(), then sets its gson and application fields.
 */
public final class FindListModelFactory implements Factory<FindListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FindListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FindListModel get() {
    // Only the repository manager is a constructor argument; gson and application are assigned
    // after construction, so code running inside the FindListModel constructor sees those fields
    // still unset.
    FindListModel instance = new FindListModel(repositoryManagerProvider.get());
    // Every get() builds a fresh FindListModel and calls all three providers again, so any sharing
    // of Gson or Application depends on the providers themselves.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static FindListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FindListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
