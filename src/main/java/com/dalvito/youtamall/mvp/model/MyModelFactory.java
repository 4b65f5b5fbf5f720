/*
 * Builds MyModel objects for Dagger: get() runs the constructor with the repository manager, then
 * sets the Gson and Application fields through MyModelMembersInjector's static setters. All three
 * providers are asked again on each get() call, so sharing across calls is governed by the
 * providers' scoping alone.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyModelFactory implements Factory<MyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyModel get() {
    // Construction comes before field assignment, so gson and application are null throughout the
    // constructor.
    MyModel model = new MyModel(repositoryManagerProvider.get());
    MyModelMembersInjector.injectGson(model, gsonProvider.get());
    MyModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }

  public static MyModelFactory newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Only the constructor runs; gson and application remain null until set elsewhere.
   */
  public static MyModel createModel(IRepositoryManager repositoryManager) {
    return new MyModel(repositoryManager);
  }
}
