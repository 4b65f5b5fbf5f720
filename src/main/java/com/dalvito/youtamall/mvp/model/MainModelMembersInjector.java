/*
 * Sets the Gson and Application fields on an existing MainModel. injectMembers takes one value
 * from each provider and passes it to the static setters, which MainModelFactory also calls
 * directly after constructing the model.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainModelMembersInjector implements MembersInjector<MainModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MainModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MainModel> create(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MainModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MainModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(MainModel instance, Gson gson) {
    // Writes straight into the model's field, which must be visible from this package; repeated
    // calls overwrite and null is accepted.
    instance.gson = gson;
  }

  public static void injectApplication(MainModel instance, Application application) {
    instance.application = application;
  }
}
