/*
 * Assigns the Gson and Application fields of a MyModel that already exists. injectMembers takes
 * one value from each provider and hands it to the static setters, which MyModelFactory also calls
 * directly once it has constructed the model.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyModelMembersInjector implements MembersInjector<MyModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MyModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MyModel> create(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MyModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MyModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(MyModel instance, Gson gson) {
    // Plain field write needing package access to the field; it replaces any earlier value and
    // stores null as given.
    instance.gson = gson;
  }

  public static void injectApplication(MyModel instance, Application application) {
    instance.application = application;
  }
}
