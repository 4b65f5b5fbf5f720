/*
 * Returns the SplashContract view stored in MainModule. A null view makes provide and
 * provideStatic throw NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.SplashContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewFactory implements Factory {
  private final MainModule module;

  public MainViewFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Nothing is cached; each call rereads the module's stored view.
   */
  public View2 provide() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MainViewFactory create(MainModule module) {
    return new MainViewFactory(module);
  }

  /**
   * Same check as provide, with the module supplied by the caller.
   */
  public static View2 provideStatic(MainModule module) {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
