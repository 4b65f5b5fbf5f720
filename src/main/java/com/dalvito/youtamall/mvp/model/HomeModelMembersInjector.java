/*
 * Assigns gson and application to a HomeModel built elsewhere. injectMembers fetches one value per
 * stored provider and delegates to the static setters, which HomeModelFactory also invokes
 * directly right after construction.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeModelMembersInjector implements MembersInjector<HomeModel> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeModelMembersInjector(
      Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<HomeModel> create(
      Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new HomeModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(HomeModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(HomeModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  /**
   * Overwrites whatever application the model held; the field must be visible from this package
   * for the direct assignment to compile.
   */
  public static void injectApplication(HomeModel instance, Application application) {
    instance.application = application;
  }
}
