/*
 * Supplies the GoodsDetailContract view from ShopDetailsModule to ShopDetailsComponent. That
 * component wraps this factory in DoubleCheck, so the module is asked at most once per component.
 * A null view throws NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.GoodsDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopDetailsViewFactory implements Factory<GoodsDetailContract.View2> {
  private final ShopDetailsModule module;

  public ShopDetailsViewFactory(ShopDetailsModule module) {
    this.module = module;
  }

  /**
   * Returns the view type directly, so callers need no cast.
   */
  @Override
  public GoodsDetailContract.View2 get() {
    return provide();
  }

  /**
   * Each call reads the module afresh; here the cost is only a field read.
   */
  public GoodsDetailContract.View2 provide() {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShopDetailsViewFactory create(ShopDetailsModule module) {
    return new ShopDetailsViewFactory(module);
  }
  
  /**
   * Gives the same result as provide for a module passed in by the caller.
   */
  public static GoodsDetailContract.View2 provideStatic(ShopDetailsModule module) {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
