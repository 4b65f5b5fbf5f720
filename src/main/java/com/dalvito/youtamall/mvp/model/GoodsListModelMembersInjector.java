/*
 * Injects gson and application into an existing GoodsListModel. injectMembers takes one value from
 * each provider held by this object. The static setters can also be called with ready values, as
 * GoodsListModelFactory does right after constructing a model.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoodsListModelMembersInjector implements MembersInjector<GoodsListModel> {
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GoodsListModelMembersInjector(
      Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<GoodsListModel> create(
      Provider<com.google.gson.Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GoodsListModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(GoodsListModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  /**
   * A direct field write, so the gson field must be reachable from this package; calling it again
   * overwrites the previous value.
   */
  public static void injectGson(GoodsListModel instance, com.google.gson.Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(GoodsListModel instance, Application application) {
    instance.application = application;
  }
}
