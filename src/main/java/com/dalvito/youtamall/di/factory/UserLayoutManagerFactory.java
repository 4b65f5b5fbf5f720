/*
 * Dagger factory for RecyclerView.LayoutManager that calls UserModule.provideLayoutManager each
 * time, receiving a new two-column GridLayoutManager per module call.
 */
package com.dalvito.youtamall.di.factory;

import android.support.v7.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final UserModule module;

  public UserLayoutManagerFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provide();
  }

  /**
   * The module builds the manager from view.getActivity(), so a module built with a null view
   * fails there with NullPointerException before this null check is reached.
   */
  public RecyclerView.LayoutManager provide() {
    return Preconditions
        .checkNotNull(module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserLayoutManagerFactory create(UserModule module) {
    return new UserLayoutManagerFactory(module);
  }
  
  public static RecyclerView.LayoutManager provideStatic(UserModule module) {
    return Preconditions
        .checkNotNull(module.provideLayoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
