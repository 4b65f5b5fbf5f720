/*
 * Produces FirmOrderModel objects for injection from three providers held since construction: one
 * for the repository manager, one for Gson and one for Application; create() is a thin wrapper
 * around the constructor.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new FirmOrderModel on every get(), then sets its gson and application fields.
 */
public final class FirmOrderModelFactory implements Factory<FirmOrderModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FirmOrderModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirmOrderModel get() {
    // The repository manager arrives through the constructor, but gson and application are
    // assigned to fields afterwards, so the FirmOrderModel constructor runs while those two are
    // still unset.
    FirmOrderModel instance = new FirmOrderModel(repositoryManagerProvider.get());
    // A new FirmOrderModel is built on each call, and every call asks all three providers again
    // rather than reusing earlier values.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static FirmOrderModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FirmOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
