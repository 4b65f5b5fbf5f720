/*
 * Dagger factory for RxPermissions that calls UserModule.provideRxPermissions on every get(),
 * which builds a new RxPermissions from the view's activity, and rejects a null result.
 */
package com.dalvito.youtamall.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserPermissionsFactory implements Factory<RxPermissions> {
  private final UserModule module;

  public UserPermissionsFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provide();
  }

  /**
   * If the UserModule was built with a null view, NullPointerException is thrown inside the
   * module, before this null check runs.
   */
  public RxPermissions provide() {
    return Preconditions
        .checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserPermissionsFactory create(UserModule module) {
    return new UserPermissionsFactory(module);
  }
  
  public static RxPermissions provideStatic(UserModule module) {
    return Preconditions
        .checkNotNull(module.provideRxPermissions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
