/*
 * Dagger factory for PermissionContract.View2 that returns UserModule's stored view on each get()
 * and throws NullPointerException when it is null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.PermissionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserViewFactory implements Factory<PermissionContract.View2> {
  private final UserModule module;

  public UserViewFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public PermissionContract.View2 get() {
    return provide();
  }

  /**
   * For this binding, this check is where a null view given to UserModule is first rejected; the
   * module's other activity-based providers hit it through view.getActivity() instead.
   */
  public PermissionContract.View2 provide() {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserViewFactory create(UserModule module) {
    return new UserViewFactory(module);
  }
  
  public static PermissionContract.View2 provideStatic(UserModule module) {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
