/*
 * Produces ForgetPasswordModel objects for injection, taking a repository manager, a Gson and an
 * Application from the three providers passed in at construction; create() does nothing but call
 * the constructor.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

/**
 * Builds a new ForgetPasswordModel on every get(), then sets its gson and application fields.
 */
public final class ForgetPasswordModelFactory implements Factory<ForgetPasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ForgetPasswordModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ForgetPasswordModel get() {
    // Only the repository manager is a constructor argument; gson and application are written to
    // fields after construction, so anything the ForgetPasswordModel constructor does cannot yet
    // use them.
    ForgetPasswordModel instance = new ForgetPasswordModel(repositoryManagerProvider.get());
    // The factory keeps no instance: each get() builds a new ForgetPasswordModel and calls all
    // three providers again, so whether Gson or Application is shared depends on those providers.
    instance.gson = gsonProvider.get();
    instance.application = applicationProvider.get();
    return instance;
  }

  public static ForgetPasswordModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ForgetPasswordModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
