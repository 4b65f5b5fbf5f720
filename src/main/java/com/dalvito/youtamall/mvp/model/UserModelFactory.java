/*
 * Dagger factory for UserModel, which needs only the repository manager, taken from its provider
 * on each get().
 */
package com.dalvito.youtamall.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new UserModel on every get(). UserModel has no injected fields.
 */
public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserModel get() {
    // There is one provider call per get(), so whether models share an IRepositoryManager depends
    // on that provider's scope.
    return new UserModel(repositoryManagerProvider.get());
  }

  public static UserModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModelFactory(repositoryManagerProvider);
  }
}
