/*
 * Dagger factory for the CommonActionContract.Model that RegisterModule builds from a
 * RegisterModel. get() delegates to provide(), which asks modelProvider for a model and passes it
 * through provideRegisterModel; a null result throws a NullPointerException instead of being
 * injected.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.CommonActionContract;
import com.dalvito.youtamall.mvp.model.RegisterModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RegisterContractModelFactory implements Factory<CommonActionContract.Model> {
  private final RegisterModule module;

  /**
   * Read at each provide() call rather than at construction, so no model is made until the binding
   * is requested.
   */
  private final Provider<RegisterModel> modelProvider;

  public RegisterContractModelFactory(RegisterModule module, Provider<RegisterModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommonActionContract.Model get() {
    return provide();
  }

  public CommonActionContract.Model provide() {
    return Preconditions
        .checkNotNull(module.provideRegisterModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterContractModelFactory create(RegisterModule module,
      Provider<RegisterModel> modelProvider) {
    return new RegisterContractModelFactory(module, modelProvider);
  }
  
  /**
   * Same null check for callers that already hold a model.
   */
  public static CommonActionContract.Model provideStatic(RegisterModule module,
      RegisterModel model) {
    return Preconditions
        .checkNotNull(module.provideRegisterModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
