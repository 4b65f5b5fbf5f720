package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies UserInfoContract.View2 from MyModule.provideView() on every get(). A null from the
 * module throws NullPointerException here, so it never reaches the injected class.
 */
public final class ContractViewFactory implements Factory<UserInfoContract.View2> {
  private final MyModule module;

  public ContractViewFactory(MyModule module) {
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

  public static ContractViewFactory create(MyModule module) {
    return new ContractViewFactory(module);
  }
  
  public static UserInfoContract.View2 provideStatic(MyModule module) {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
