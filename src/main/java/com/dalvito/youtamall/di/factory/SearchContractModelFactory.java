/*
 * Dagger factory for the GoodsRecommendContract.Model that SearchModule builds from a SearchModel.
 * get() delegates to provide(), which asks modelProvider for a model and passes it through
 * provideSearchModel; a null result throws a NullPointerException instead of being injected.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.GoodsRecommendContract;
import com.dalvito.youtamall.mvp.model.SearchModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchContractModelFactory implements Factory<GoodsRecommendContract.Model> {
  private final SearchModule module;

  /**
   * Read at each provide() call rather than at construction, so no model is made until the binding
   * is requested.
   */
  private final Provider<SearchModel> modelProvider;

  public SearchContractModelFactory(SearchModule module, Provider<SearchModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public GoodsRecommendContract.Model get() {
    return provide();
  }

  public GoodsRecommendContract.Model provide() {
    return Preconditions
        .checkNotNull(module.provideSearchModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchContractModelFactory create(SearchModule module,
      Provider<SearchModel> modelProvider) {
    return new SearchContractModelFactory(module, modelProvider);
  }
  
  /**
   * Same null check for callers that already hold a model.
   */
  public static GoodsRecommendContract.Model provideStatic(SearchModule module,
      SearchModel model) {
    return Preconditions
        .checkNotNull(module.provideSearchModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
