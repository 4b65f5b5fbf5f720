/*
 * Produces the LoginContract model. provide pulls a LoginModel from its provider and routes it
 * through LoginModule.provideModel. provideStatic uses a given model instead. Both throw
 * NullPointerException on a null result.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.LoginContract.Model;
import com.dalvito.youtamall.mvp.model.LoginModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginContractModelFactory implements Factory {
  private final LoginModule module;

  private final Provider<LoginModel> modelProvider;

  public LoginContractModelFactory(LoginModule module, Provider<LoginModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * The provider is called each time, so whether the same LoginModel returns depends on that
   * provider.
   */
  public Model provide() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginContractModelFactory create(
      LoginModule module, Provider<LoginModel> modelProvider) {
    return new LoginContractModelFactory(module, modelProvider);
  }

  /**
   * Same null check as provide, applied to a model the caller supplies.
   */
  public static Model provideStatic(
      LoginModule module, LoginModel model) {
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
