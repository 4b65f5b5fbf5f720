/*
 * Dagger factory for PermissionContract.Model: get() takes a UserModel from modelProvider and
 * passes it through UserModule.provideUserModel, which returns it unchanged. A null result throws
 * NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.PermissionContract;
import com.dalvito.youtamall.mvp.model.UserModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserContractModelFactory implements Factory<PermissionContract.Model> {
  private final UserModule module;

  private final Provider<UserModel> modelProvider;

  public UserContractModelFactory(UserModule module, Provider<UserModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public PermissionContract.Model get() {
    return provide();
  }

  public PermissionContract.Model provide() {
    // Since provideUserModel returns its argument, any null here comes from modelProvider, and the
    // provider is queried anew on each call.
    return Preconditions
        .checkNotNull(module.provideUserModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserContractModelFactory create(UserModule module,
      Provider<UserModel> modelProvider) {
    return new UserContractModelFactory(module, modelProvider);
  }
  
  /**
   * This static variant takes the UserModel directly and applies the same null rule.
   */
  public static PermissionContract.Model provideStatic(UserModule module,
      UserModel model) {
    return Preconditions
        .checkNotNull(module.provideUserModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
