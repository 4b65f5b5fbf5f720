/*
 * Sets the Gson and Application fields of a LoginModel that already exists. injectMembers takes
 * one value from each provider and hands it to the static setters, which LoginModelFactory also
 * calls directly right after it constructs the model.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginModelMembersInjector implements MembersInjector<LoginModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LoginModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LoginModel> create(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LoginModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(LoginModel instance, Gson gson) {
    // A bare field write: it needs the field reachable from this package, overwrites any earlier
    // value and accepts null without complaint.
    instance.gson = gson;
  }

  public static void injectApplication(LoginModel instance, Application application) {
    instance.application = application;
  }
}
