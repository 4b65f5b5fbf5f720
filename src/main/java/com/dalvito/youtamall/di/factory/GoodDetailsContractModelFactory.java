/*
 * Produces the ProductDetailContract model for the goods details screen. provide pulls a
 * GoodDetailsModel from its provider and passes it through GoodDetailsModule.provideModel.
 * provideStatic takes a ready model instead. Both throw NullPointerException if the module returns
 * null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.ProductDetailContract.Model;
import com.dalvito.youtamall.mvp.model.GoodDetailsModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodDetailsContractModelFactory implements Factory {
  private final GoodDetailsModule module;

  private final Provider<GoodDetailsModel> modelProvider;

  public GoodDetailsContractModelFactory(
      GoodDetailsModule module, Provider<GoodDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The provider is queried on every call, so repeated calls return one instance only if the
   * provider caches.
   */
  public Model provide() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodDetailsContractModelFactory create(
      GoodDetailsModule module, Provider<GoodDetailsModel> modelProvider) {
    return new GoodDetailsContractModelFactory(module, modelProvider);
  }

  /**
   * Same check as provide, applied to a model the caller already holds.
   */
  public static Model provideStatic(
      GoodDetailsModule module, GoodDetailsModel model) {
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
