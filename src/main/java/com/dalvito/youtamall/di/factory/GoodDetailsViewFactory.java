/*
 * Returns the product detail view held by GoodDetailsModule, throwing NullPointerException when
 * that view is null. provide and provideStatic differ only in where the module comes from.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.ProductDetailContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodDetailsViewFactory implements Factory {
  private final GoodDetailsModule module;

  public GoodDetailsViewFactory(GoodDetailsModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * No caching: each call rereads the module, which always returns its one stored view.
   */
  public View2 provide() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodDetailsViewFactory create(GoodDetailsModule module) {
    return new GoodDetailsViewFactory(module);
  }

  /**
   * Lets callers use the module directly without building a factory.
   */
  public static View2 provideStatic(GoodDetailsModule module) {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
