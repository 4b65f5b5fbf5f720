/*
 * Supplies RegionContract.View2 to Dagger by asking AddAddressModule.provideView on each call and
 * rejecting a null result; it keeps no state beyond the module reference.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.RegionContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddAddressViewFactory implements Factory<RegionContract.View2> {
  private final AddAddressModule module;

  public AddAddressViewFactory(AddAddressModule module) {
    this.module = module;
  }

  @Override
  public RegionContract.View2 get() {
    return provide();
  }

  /**
   * There is no caching here: each call goes to the module again, and a null result throws
   * NullPointerException with the message below.
   */
  public RegionContract.View2 provide() {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AddAddressViewFactory create(AddAddressModule module) {
    return new AddAddressViewFactory(module);
  }
  
  public static RegionContract.View2 provideStatic(AddAddressModule module) {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
