/*
 * Dagger factory for CartContract.View2 that calls ShoppingCartModule.provideView on every get()
 * and throws NullPointerException if the module was built with a null view.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.CartContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShoppingCartViewFactory implements Factory<CartContract.View2> {
  private final ShoppingCartModule module;

  public ShoppingCartViewFactory(ShoppingCartModule module) {
    this.module = module;
  }

  @Override
  public CartContract.View2 get() {
    return provide();
  }

  public CartContract.View2 provide() {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShoppingCartViewFactory create(ShoppingCartModule module) {
    return new ShoppingCartViewFactory(module);
  }
  
  /**
   * Needs only the module, so it can be called without creating a factory; it gives the same
   * result as provide().
   */
  public static CartContract.View2 provideStatic(ShoppingCartModule module) {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
