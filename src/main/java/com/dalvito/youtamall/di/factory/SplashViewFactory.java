/*
 * Dagger factory for SplashTokenContract.View2 that forwards each get() to
 * SplashModule.provideView and throws NullPointerException when the stored view is null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.SplashTokenContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashViewFactory implements Factory<SplashTokenContract.View2> {
  private final SplashModule module;

  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }

  @Override
  public SplashTokenContract.View2 get() {
    return provide();
  }

  public SplashTokenContract.View2 provide() {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor; the module is kept and consulted on every later provide().
   */
  public static SplashViewFactory create(SplashModule module) {
    return new SplashViewFactory(module);
  }
  
  public static SplashTokenContract.View2 provideStatic(SplashModule module) {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
