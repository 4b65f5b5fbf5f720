/*
 * Dagger factory for CartContract.Model: each get() pulls a ShoppingCartModel from modelProvider
 * and hands it to ShoppingCartModule.provideShoppingCartModel, which returns it as is. A null
 * result throws NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.CartContract;
import com.dalvito.youtamall.mvp.model.ShoppingCartModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingCartContractModelFactory implements Factory<CartContract.Model> {
  private final ShoppingCartModule module;

  /**
   * This provider is queried on every provide(); whether repeated calls see one ShoppingCartModel
   * depends on the provider's own scoping.
   */
  private final Provider<ShoppingCartModel> modelProvider;

  public ShoppingCartContractModelFactory(ShoppingCartModule module,
      Provider<ShoppingCartModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CartContract.Model get() {
    return provide();
  }

  public CartContract.Model provide() {
    return Preconditions
        .checkNotNull(module.provideShoppingCartModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShoppingCartContractModelFactory create(ShoppingCartModule module,
      Provider<ShoppingCartModel> modelProvider) {
    return new ShoppingCartContractModelFactory(module, modelProvider);
  }
  
  /**
   * This static form is for a caller that already has the model; its null handling matches
   * provide().
   */
  public static CartContract.Model provideStatic(ShoppingCartModule module,
      ShoppingCartModel model) {
    return Preconditions
        .checkNotNull(module.provideShoppingCartModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
