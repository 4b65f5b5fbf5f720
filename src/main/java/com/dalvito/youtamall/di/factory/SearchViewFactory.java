/*
 * Dagger factory for GoodsRecommendContract.View2 that forwards to SearchModule.provideView on
 * every get() and turns a null result into NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.GoodsRecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchViewFactory implements Factory<GoodsRecommendContract.View2> {
  private final SearchModule module;

  public SearchViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public GoodsRecommendContract.View2 get() {
    return provide();
  }

  public GoodsRecommendContract.View2 provide() {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SearchViewFactory create(SearchModule module) {
    return new SearchViewFactory(module);
  }
  
  /**
   * Gives the same result as provide() but takes the module as an argument, so no factory object
   * is needed.
   */
  public static GoodsRecommendContract.View2 provideStatic(SearchModule module) {
    return Preconditions
        .checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
