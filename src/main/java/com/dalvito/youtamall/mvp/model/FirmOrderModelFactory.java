package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new FirmOrderModel on every get(), then sets its gson and application fields.
 */
public final class FirmOrderModelFactory implements Factory<FirmOrderModel> {
  private final Provider<com.jess.arms.c.i> repositoryManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FirmOrderModelFactory(
      Provider<com.jess.arms.c.i> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FirmOrderModel get() {
    FirmOrderModel instance = new FirmOrderModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static FirmOrderModelFactory create(
      Provider<com.jess.arms.c.i> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FirmOrderModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
