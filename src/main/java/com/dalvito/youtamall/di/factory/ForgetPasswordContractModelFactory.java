/*
 * Produces the FormActionContract model for the forget password screen. provide takes a
 * ForgetPasswordModel from its provider and passes it through ForgetPasswordModule.provideModel.
 * provideStatic does the same with a model already in hand. Both reject a null result with
 * NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.FormActionContract.Model;
import com.dalvito.youtamall.mvp.model.ForgetPasswordModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ForgetPasswordContractModelFactory implements Factory {
  private final ForgetPasswordModule module;

  private final Provider<ForgetPasswordModel> modelProvider;

  public ForgetPasswordContractModelFactory(
      ForgetPasswordModule module, Provider<ForgetPasswordModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Object get() {
    // Delegates to provide, so get and provide always behave the same way.
    return provide();
  }

  /**
   * The model provider is called on each invocation. Whether the same model comes back each time
   * depends on how that provider was wrapped, for example in DoubleCheck.
   */
  public Model provide() {
    return Preconditions.checkNotNull(
        module.provideModel(modelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ForgetPasswordContractModelFactory create(
      ForgetPasswordModule module, Provider<ForgetPasswordModel> modelProvider) {
    return new ForgetPasswordContractModelFactory(module, modelProvider);
  }

  /**
   * Skips the provider and uses the given model directly; the null check is the same.
   */
  public static Model provideStatic(
      ForgetPasswordModule module, ForgetPasswordModel model) {
    return Preconditions.checkNotNull(
        module.provideModel(model),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
