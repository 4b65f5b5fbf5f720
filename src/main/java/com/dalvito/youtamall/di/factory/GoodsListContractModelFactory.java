/*
 * Produces the GoodsLikeContract model for the goods list screen. provide obtains a GoodsListModel
 * from its provider and routes it through GoodsListModule.provideModel. provideStatic takes the
 * model directly. A null result throws NullPointerException in both.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.GoodsLikeContract.Model;
import com.dalvito.youtamall.mvp.model.GoodsListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsListContractModelFactory implements Factory {
  private final GoodsListModule module;

  private final Provider<GoodsListModel> modelProvider;

  public GoodsListContractModelFactory(
      GoodsListModule module, Provider<GoodsListModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The model provider is called each time, so instance reuse depends on that provider.
   */
  public Model provide() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodsListContractModelFactory create(
      GoodsListModule module, Provider<GoodsListModel> modelProvider) {
    return new GoodsListContractModelFactory(module, modelProvider);
  }

  /**
   * Same null check as provide, but with a model supplied by the caller.
   */
  public static Model provideStatic(
      GoodsListModule module, GoodsListModel model) {
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
