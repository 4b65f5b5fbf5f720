/*
 * Fills the Gson and Application fields of an already constructed LoginPasswordModel.
 * injectMembers draws one value from each provider and routes it through the static setters;
 * LoginPasswordModelFactory calls those same setters directly after construction.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPasswordModelMembersInjector implements MembersInjector<LoginPasswordModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginPasswordModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LoginPasswordModel> create(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginPasswordModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LoginPasswordModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(LoginPasswordModel instance, Gson gson) {
    // Direct assignment to the model's field, so the field must be reachable from this package; a
    // second call replaces the first value, and null is stored as is.
    instance.gson = gson;
  }

  public static void injectApplication(LoginPasswordModel instance, Application application) {
    instance.application = application;
  }
}
