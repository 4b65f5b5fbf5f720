/*
 * Dagger factory that hands out the OrderContract.View2 stored in a FirmOrderModule without
 * creating anything; every path throws a NullPointerException when module.getView() returns null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.OrderContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirmOrderViewFactory implements Factory {
  private final FirmOrderModule module;

  public FirmOrderViewFactory(FirmOrderModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideView();
  }

  public View2 provideView() {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FirmOrderViewFactory create(FirmOrderModule module) {
    return new FirmOrderViewFactory(module);
  }

  /**
   * Static form for callers that hold the module directly, with the same null rule.
   */
  public static View2 provideStatic(FirmOrderModule module) {
    return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
