/*
 * Dagger factory for the UserInfoContract.Model binding of MyModule: it takes a MyModel from
 * modelProvider, passes it to MyModule.provideModel and returns the result, throwing a
 * NullPointerException with the message shown when that result is null. The instance methods ask
 * the provider on every call; the static one takes a MyModel the caller already has.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.UserInfoContract.Model;
import com.dalvito.youtamall.mvp.model.MyModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyContractModelFactory implements Factory {
  private final MyModule module;

  private final Provider<MyModel> modelProvider;

  public MyContractModelFactory(MyModule module, Provider<MyModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public Model provide() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MyContractModelFactory create(
      MyModule module, Provider<MyModel> modelProvider) {
    return new MyContractModelFactory(module, modelProvider);
  }

  public static Model provideStatic(
      MyModule module, MyModel model) {
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
