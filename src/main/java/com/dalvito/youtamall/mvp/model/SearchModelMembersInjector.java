/*
 * Fills the Gson and Application fields of an existing SearchModel. injectMembers takes one value
 * from each provider and passes it to the static setters; SearchModelFactory calls these same
 * setters directly after constructing the model.
 */
package com.dalvito.youtamall.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchModelMembersInjector implements MembersInjector<SearchModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchModelMembersInjector(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SearchModel> create(
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SearchModel instance) {
    injectGson(instance, gsonProvider.get());
    injectApplication(instance, applicationProvider.get());
  }

  public static void injectGson(SearchModel instance, Gson gson) {
    // Writes the package-private field directly; a second call replaces the first value and null
    // is accepted.
    instance.gson = gson;
  }

  public static void injectApplication(SearchModel instance, Application application) {
    instance.application = application;
  }
}
