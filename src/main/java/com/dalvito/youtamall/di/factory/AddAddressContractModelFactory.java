package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.RegionContract;
import com.dalvito.youtamall.mvp.model.AddAddressModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite its name, this supplies RegionContract.Model. Each get() takes an AddAddressModel from
 * modelProvider and passes it through AddAddressModule.provideModel.
 */
public final class AddAddressContractModelFactory implements Factory<RegionContract.Model> {
  private final AddAddressModule module;

  private final Provider<AddAddressModel> modelProvider;

  public AddAddressContractModelFactory(AddAddressModule module,
      Provider<AddAddressModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RegionContract.Model get() {
    return provide();
  }

  public RegionContract.Model provide() {
    // The null check means provideModel must never return null, or injection stops with
    // NullPointerException.
    return Preconditions
        .checkNotNull(module.provideModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddAddressContractModelFactory create(AddAddressModule module,
      Provider<AddAddressModel> modelProvider) {
    return new AddAddressContractModelFactory(module, modelProvider);
  }
  
  /**
   * Same binding without a Provider, for callers that already hold the model. A null result still
   * throws.
   */
  public static RegionContract.Model provideStatic(AddAddressModule module,
      AddAddressModel model) {
    return Preconditions
        .checkNotNull(module.provideModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
