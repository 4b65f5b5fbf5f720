/*
 * Hands out the GoodsLikeContract view kept by GoodsListModule. A null view makes provide and
 * provideStatic throw NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.GoodsLikeContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GoodsListViewFactory implements Factory {
  private final GoodsListModule module;

  public GoodsListViewFactory(GoodsListModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Each call asks the module again; the result is always the same stored view.
   */
  public View2 provide() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GoodsListViewFactory create(GoodsListModule module) {
    return new GoodsListViewFactory(module);
  }

  /**
   * Identical check to provide, taking the module as a parameter.
   */
  public static View2 provideStatic(GoodsListModule module) {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
