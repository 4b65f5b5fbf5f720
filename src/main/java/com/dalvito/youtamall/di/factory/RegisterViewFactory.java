/*
 * Dagger factory for CommonActionContract.View2: each get() asks RegisterModule.provideView and
 * throws NullPointerException if the stored view is null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.CommonActionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterViewFactory implements Factory<CommonActionContract.View2> {
  private final RegisterModule module;

  public RegisterViewFactory(RegisterModule module) {
    this.module = module;
  }

  @Override
  public CommonActionContract.View2 get() {
    return provide();
  }

  /**
   * RegisterModule accepts null in its constructor, so this is the point where a missing view
   * first surfaces.
   */
  public CommonActionContract.View2 provide() {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only forwards to the constructor; either way the module is stored for later provide()
   * calls.
   */
  public static RegisterViewFactory create(RegisterModule module) {
    return new RegisterViewFactory(module);
  }
  
  public static CommonActionContract.View2 provideStatic(RegisterModule module) {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
