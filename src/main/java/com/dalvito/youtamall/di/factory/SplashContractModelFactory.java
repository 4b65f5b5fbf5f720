/*
 * Dagger factory for SplashTokenContract.Model: get() takes a SplashModel from modelProvider and
 * runs it through SplashModule.provideSplashModel, which returns it unchanged. A null result fails
 * with NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.SplashTokenContract;
import com.dalvito.youtamall.mvp.model.SplashModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashContractModelFactory implements Factory<SplashTokenContract.Model> {
  private final SplashModule module;

  private final Provider<SplashModel> modelProvider;

  public SplashContractModelFactory(SplashModule module, Provider<SplashModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SplashTokenContract.Model get() {
    return provide();
  }

  /**
   * A null can only come from modelProvider, since provideSplashModel returns its argument; the
   * provider is asked again on each call.
   */
  public SplashTokenContract.Model provide() {
    return Preconditions
        .checkNotNull(module.provideSplashModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashContractModelFactory create(SplashModule module,
      Provider<SplashModel> modelProvider) {
    return new SplashContractModelFactory(module, modelProvider);
  }
  
  /**
   * Skips the provider when the SplashModel is already at hand.
   */
  public static SplashTokenContract.Model provideStatic(SplashModule module,
      SplashModel model) {
    return Preconditions
        .checkNotNull(module.provideSplashModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
