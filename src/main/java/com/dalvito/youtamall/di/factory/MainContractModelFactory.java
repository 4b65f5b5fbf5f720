/*
 * Dagger factory for the SplashContract.Model binding of MainModule: it takes a MainModel from
 * modelProvider, passes it to MainModule.provideModel and returns the result, throwing a
 * NullPointerException with the message shown when that result is null. The instance methods ask
 * the provider on every call; the static one takes a MainModel the caller already has.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.SplashContract.Model;
import com.dalvito.youtamall.mvp.model.MainModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainContractModelFactory implements Factory {
  private final MainModule module;

  private final Provider<MainModel> modelProvider;

  public MainContractModelFactory(MainModule module, Provider<MainModel> modelProvider) {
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

  public static MainContractModelFactory create(
      MainModule module, Provider<MainModel> modelProvider) {
    return new MainContractModelFactory(module, modelProvider);
  }

  public static Model provideStatic(
      MainModule module, MainModel model) {
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
