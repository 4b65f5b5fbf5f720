/*
 * Creates GoodsListModel objects for Dagger. Each get() call constructs a new model from the
 * repository manager provider, then sets its gson and application fields through
 * GoodsListModelMembersInjector's static methods, pulling one value from every provider. create()
 * only wraps the three providers in a factory.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;
import com.jess.arms.integration.IRepositoryManager;

public final class GoodsListModelFactory implements Factory<GoodsListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodsListModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public GoodsListModel get() {
    // The fields are set after construction, so this factory has not yet assigned them while the
    // constructor runs.
    GoodsListModel instance = new GoodsListModel(repositoryManagerProvider.get());
    GoodsListModelMembersInjector.injectGson(instance, gsonProvider.get());
    GoodsListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }

  public static GoodsListModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new GoodsListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructs the model without field injection, leaving gson and application unset here.
   */
  public static GoodsListModel newInstance(IRepositoryManager repositoryManager) {
    return new GoodsListModel(repositoryManager);
  }
}
