/*
 * Sets the Gson and Application fields of an already constructed RegisterModel. injectMembers
 * pulls one value from each provider and passes it to the static setters, which
 * RegisterModelFactory also calls directly right after construction.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterModelMembersInjector implements MembersInjector<RegisterModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RegisterModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RegisterModel> create(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RegisterModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RegisterModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(RegisterModel instance, Gson gson) {
    // Bare assignment into the package-private field; repeated calls overwrite the value and null
    // is stored as is.
    instance.gson = gson;
  }

  public static void injectApplication(RegisterModel instance, Application application) {
    instance.application = application;
  }
}
