/*
 * Builds RegisterModel objects for Dagger: get() runs the constructor with the repository manager,
 * then assigns Gson and Application through RegisterModelMembersInjector's static setters. Each
 * get() asks all three providers again, so sharing of models or dependencies between calls depends
 * on the providers' scoping.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterModelFactory implements Factory<RegisterModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RegisterModelFactory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RegisterModel get() {
    // The setters need an existing object, so construction comes first and the constructor cannot
    // use gson or application.
    RegisterModel model = new RegisterModel(repositoryManagerProvider.get());
    RegisterModelMembersInjector.injectGson(model, gsonProvider.get());
    RegisterModelMembersInjector.injectApplication(model, applicationProvider.get());
    return model;
  }

  public static RegisterModelFactory newInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegisterModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Constructor only; the returned model has gson and application null until something else
   * assigns them.
   */
  public static RegisterModel createModel(IRepositoryManager repositoryManager) {
    return new RegisterModel(repositoryManager);
  }
}
