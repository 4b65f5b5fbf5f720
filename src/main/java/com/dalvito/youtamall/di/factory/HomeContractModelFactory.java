/*
 * Produces the HomeContract model. provide takes a HomeModel from its provider and passes it
 * through HomeModule.provideModel. provideStatic works from a model the caller already has. Both
 * reject a null result with NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.HomeContract.Model;
import com.dalvito.youtamall.mvp.model.HomeModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeContractModelFactory implements Factory {
  private final HomeModule module;

  private final Provider<HomeModel> modelProvider;

  public HomeContractModelFactory(HomeModule module, Provider<HomeModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Queries the model provider on every call; reuse of one HomeModel depends on that provider
   * caching.
   */
  public Model provide() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeContractModelFactory create(
      HomeModule module, Provider<HomeModel> modelProvider) {
    return new HomeContractModelFactory(module, modelProvider);
  }

  /**
   * Same as provide, minus the provider lookup.
   */
  public static Model provideStatic(
      HomeModule module, HomeModel model) {
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
