/*
 * Hands out the form action view stored in ForgetPasswordModule. If the module was built with a
 * null view, every provide or provideStatic call throws NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.FormActionContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordViewFactory implements Factory {
  private final ForgetPasswordModule module;

  public ForgetPasswordViewFactory(ForgetPasswordModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Nothing is cached here; each call asks the module again, and the module always returns its
   * stored field.
   */
  public View2 provide() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgetPasswordViewFactory create(ForgetPasswordModule module) {
    return new ForgetPasswordViewFactory(module);
  }

  /**
   * Gives the same result as provide but takes the module as an argument instead of a field.
   */
  public static View2 provideStatic(ForgetPasswordModule module) {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
