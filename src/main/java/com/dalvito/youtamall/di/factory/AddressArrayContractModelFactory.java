/*
 * Offers two ways to obtain the contract model: the instance methods pull the AddressArrayModel
 * from the stored provider on demand, while the static method takes one the caller already holds.
 * Both paths throw NullPointerException if the module returns null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.CommonContract;
import com.dalvito.youtamall.mvp.model.AddressArrayModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite its name, this supplies CommonContract.Model. Each get() takes an AddressArrayModel from
 * modelProvider and passes it through AddressArrayModule.provideAddressArrayModel.
 */
public final class AddressArrayContractModelFactory implements Factory<CommonContract.Model> {
  private final AddressArrayModule module;

  /**
   * This provider is queried on every provide(), so whether repeated calls see the same
   * AddressArrayModel depends on how the provider itself is scoped.
   */
  private final Provider<AddressArrayModel> modelProvider;

  public AddressArrayContractModelFactory(AddressArrayModule module,
      Provider<AddressArrayModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public CommonContract.Model get() {
    return provide();
  }

  public CommonContract.Model provide() {
    return Preconditions
        .checkNotNull(module.provideAddressArrayModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddressArrayContractModelFactory create(AddressArrayModule module,
      Provider<AddressArrayModel> modelProvider) {
    return new AddressArrayContractModelFactory(module, modelProvider);
  }
  
  /**
   * Lets a caller that already holds an AddressArrayModel skip both the provider and the factory
   * instance; its null rule matches provide().
   */
  public static CommonContract.Model provideStatic(AddressArrayModule module,
      AddressArrayModel addressArrayModel) {
    return Preconditions
        .checkNotNull(module.provideAddressArrayModel(addressArrayModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
