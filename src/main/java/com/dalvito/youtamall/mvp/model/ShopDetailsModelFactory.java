package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ShopDetailsModel on every get(), then sets its gson and application fields.
 */
public final class ShopDetailsModelFactory implements Factory<ShopDetailsModel> {
  private final Provider<com.jess.arms.c.i> repositoryManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ShopDetailsModelFactory(
      Provider<com.jess.arms.c.i> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ShopDetailsModel get() {
    ShopDetailsModel instance = new ShopDetailsModel(repositoryManagerProvider.get());
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static ShopDetailsModelFactory create(
      Provider<com.jess.arms.c.i> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ShopDetailsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
