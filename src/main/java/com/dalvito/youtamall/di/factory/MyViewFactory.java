/*
 * Wraps MyModule.provideView as a Dagger factory for UserInfoContract.View2, calling the module
 * anew on each get() and throwing NullPointerException if it returns null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyViewFactory implements Factory<UserInfoContract.View2> {
  private final MyModule module;

  public MyViewFactory(MyModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View2 get() {
    return provide();
  }

  public UserInfoContract.View2 provide() {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyViewFactory create(MyModule module) {
    return new MyViewFactory(module);
  }
  
  /**
   * This static path serves callers that hold a MyModule but no factory instance, and applies the
   * same null rule as provide().
   */
  public static UserInfoContract.View2 provideStatic(MyModule module) {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
