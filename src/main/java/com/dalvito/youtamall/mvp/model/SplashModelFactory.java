/*
 * Dagger factory for SplashModel that wires the repository manager through the constructor, then
 * Gson and Application as fields, with no instance reuse between get() calls.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new SplashModel on every get(), then sets its gson and application fields.
 */
public final class SplashModelFactory implements Factory<SplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SplashModel get() {
    // The constructor runs first and the fields are set second, so the SplashModel constructor
    // runs while gson and application are still null.
    SplashModel model = new SplashModel(repositoryManagerProvider.get());
    model.gson = gsonProvider.get();
    model.application = applicationProvider.get();
    return model;
  }

  /**
   * Equivalent to calling the constructor; the providers are kept here, not resolved.
   */
  public static SplashModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
