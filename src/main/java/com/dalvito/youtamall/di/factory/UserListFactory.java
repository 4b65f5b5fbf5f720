/*
 * Dagger factory for List<User> that forwards to UserModule.provideUserList, which returns a new
 * empty ArrayList each time it is called.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.model.entity.User;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListFactory implements Factory<List<User>> {
  private final UserModule module;

  public UserListFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public List<User> get() {
    return provide();
  }

  /**
   * The module never returns null, so this check cannot fail here; without outside scoping, each
   * call yields a separate list.
   */
  public List<User> provide() {
    return Preconditions
        .checkNotNull(module.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserListFactory create(UserModule module) {
    return new UserListFactory(module);
  }
  
  public static List<User> provideStatic(UserModule module) {
    return Preconditions
        .checkNotNull(module.provideUserList(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
