/*
 * Dagger factory for RecyclerView.Adapter: each get() pulls a List<User> from userListProvider and
 * passes it to UserModule.provideAdapter, which wraps it in a new UserAdapter. A null result
 * throws NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import android.support.v7.widget.RecyclerView;

import com.dalvito.youtamall.mvp.model.entity.User;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final UserModule module;

  /**
   * This provider is asked on every provide(). UserModule.provideUserList makes a new empty
   * ArrayList each time it runs, so whether the adapter shares its list with other consumers rests
   * on how this provider is scoped.
   */
  private final Provider<List<User>> userListProvider;

  public UserAdapterFactory(UserModule module, Provider<List<User>> userListProvider) {
    this.module = module;
    this.userListProvider = userListProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provide();
  }

  public RecyclerView.Adapter provide() {
    return Preconditions
        .checkNotNull(module.provideAdapter(userListProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserAdapterFactory create(UserModule module,
      Provider<List<User>> userListProvider) {
    return new UserAdapterFactory(module, userListProvider);
  }
  
  public static RecyclerView.Adapter provideStatic(UserModule module, List<User> list) {
    return Preconditions
        .checkNotNull(module.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
