/*
 * Produces the QuickLoginContract model for the password login screen. provide pulls a
 * LoginPasswordModel from its provider and passes it through LoginPasswordModule.provideModel.
 * provideStatic takes the model directly. A null result throws NullPointerException either way.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.QuickLoginContract.Model;
import com.dalvito.youtamall.mvp.model.LoginPasswordModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginPasswordContractModelFactory implements Factory {
  private final LoginPasswordModule module;

  private final Provider<LoginPasswordModel> modelProvider;

  public LoginPasswordContractModelFactory(
      LoginPasswordModule module, Provider<LoginPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The model provider is queried on every call; reuse depends on whether that provider caches.
   */
  public Model provide() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginPasswordContractModelFactory create(
      LoginPasswordModule module, Provider<LoginPasswordModel> modelProvider) {
    return new LoginPasswordContractModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider but applies the same not-null rule to the given model.
   */
  public static Model provideStatic(
      LoginPasswordModule module, LoginPasswordModel model) {
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
