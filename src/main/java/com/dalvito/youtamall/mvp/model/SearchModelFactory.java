/*
 * Produces SearchModel objects for Dagger: get() constructs the model with the repository manager,
 * then sets its Gson and Application fields through SearchModelMembersInjector's static setters.
 * Because all three providers are queried on every get() call, instance sharing is decided by
 * their scoping, not by this factory.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchModelFactory implements Factory<SearchModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchModel get() {
    // Construction precedes the setter calls, so gson and application are null while the
    // constructor runs.
    SearchModel model = new SearchModel(repositoryManagerProvider.get());
    SearchModelMembersInjector.injectGson(model, gsonProvider.get());
    SearchModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }

  public static SearchModelFactory newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Runs only the constructor; the model comes back without gson or application.
   */
  public static SearchModel createModel(IRepositoryManager repositoryManager) {
    return new SearchModel(repositoryManager);
  }
}
