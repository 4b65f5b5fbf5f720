/*
 * Fills the Gson and Application fields of an existing PaymentSuccessfulModel. injectMembers takes
 * one value from each provider and passes it to the static setters; PaymentSuccessfulModelFactory
 * calls the same setters directly after construction.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentSuccessfulModelMembersInjector implements MembersInjector<PaymentSuccessfulModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PaymentSuccessfulModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PaymentSuccessfulModel> create(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PaymentSuccessfulModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(PaymentSuccessfulModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(PaymentSuccessfulModel instance, Gson gson) {
    // Direct write to the package-private field; a later call overwrites the earlier value, and
    // null is stored without a check.
    instance.gson = gson;
  }

  public static void injectApplication(PaymentSuccessfulModel instance, Application application) {
    instance.application = application;
  }
}
