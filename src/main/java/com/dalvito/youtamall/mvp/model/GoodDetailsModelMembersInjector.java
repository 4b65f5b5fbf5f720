/*
 * Fills the gson and application fields of a GoodDetailsModel that already exists. injectMembers
 * reads one value from each stored provider and passes it to the two static setters.
 * GoodDetailsModelFactory calls those same setters directly with values it fetched itself.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodDetailsModelMembersInjector implements MembersInjector<GoodDetailsModel> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodDetailsModelMembersInjector(
      Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<GoodDetailsModel> create(
      Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GoodDetailsModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(GoodDetailsModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * Assigns the field directly, so the model must keep gson visible to this package; a second call
   * replaces the earlier value.
   */
  public static void injectGson(GoodDetailsModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(GoodDetailsModel instance, Application application) {
    instance.application = application;
  }
}
