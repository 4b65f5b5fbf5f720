/*
 * Dagger factory for GoodsDetailContract.Model: get() pulls a ShopDetailsModel from the stored
 * provider and passes it to ShopDetailsModule.provideShopDetailsModel, which returns it unchanged.
 * A null result is rejected.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.GoodsDetailContract;
import com.dalvito.youtamall.mvp.model.ShopDetailsModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopDetailsContractModelFactory implements Factory<GoodsDetailContract.Model> {
  private final ShopDetailsModule module;

  private final Provider<ShopDetailsModel> modelProvider;

  public ShopDetailsContractModelFactory(ShopDetailsModule module,
      Provider<ShopDetailsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsDetailContract.Model get() {
    return provide();
  }

  /**
   * Because the module returns its argument, a null here can only come from modelProvider; the
   * check turns that into NullPointerException with the message below.
   */
  public GoodsDetailContract.Model provide() {
    return Preconditions
        .checkNotNull(module.provideShopDetailsModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopDetailsContractModelFactory create(ShopDetailsModule module,
      Provider<ShopDetailsModel> modelProvider) {
    return new ShopDetailsContractModelFactory(module, modelProvider);
  }
  
  /**
   * Takes the ShopDetailsModel directly instead of through a provider, and applies the same null
   * check.
   */
  public static GoodsDetailContract.Model provideStatic(ShopDetailsModule module,
      ShopDetailsModel model) {
    return Preconditions
        .checkNotNull(module.provideShopDetailsModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
