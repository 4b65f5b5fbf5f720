/*
 * Sets the gson and application fields of an AddAddressModel that was built elsewhere, reading
 * each value from its provider at the moment injectMembers runs. create only wraps the
 * constructor, and the two static inject methods do the field writes, so code already holding a
 * Gson or Application can call them without providers.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns gson and application on an already built AddAddressModel.
 */
public final class AddAddressModelMembersInjector implements MembersInjector<AddAddressModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AddAddressModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<AddAddressModel> create(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AddAddressModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(AddAddressModel instance) {
    // Gson is written before application, and each provider is asked once per call, so injecting
    // two instances calls each get() twice.
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(AddAddressModel instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplication(AddAddressModel instance, Application application) {
    instance.application = application;
  }
}
