/*
 * Dagger factory for the RecommendContract.Model that PaymentSuccessfulModule builds from a
 * PaymentSuccessfulModel. get() delegates to provide(), which asks modelProvider for a model and
 * passes it through providePaymentSuccessfulModel; a null result throws a NullPointerException
 * instead of being injected.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.RecommendContract;
import com.dalvito.youtamall.mvp.model.PaymentSuccessfulModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentSuccessfulContractModelFactory implements Factory<RecommendContract.Model> {
  private final PaymentSuccessfulModule module;

  /**
   * Read at each provide() call rather than at construction, so no model is made until the binding
   * is requested.
   */
  private final Provider<PaymentSuccessfulModel> modelProvider;

  public PaymentSuccessfulContractModelFactory(PaymentSuccessfulModule module,
      Provider<PaymentSuccessfulModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RecommendContract.Model get() {
    return provide();
  }

  public RecommendContract.Model provide() {
    return Preconditions
        .checkNotNull(module.providePaymentSuccessfulModel(modelProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentSuccessfulContractModelFactory create(PaymentSuccessfulModule module,
      Provider<PaymentSuccessfulModel> modelProvider) {
    return new PaymentSuccessfulContractModelFactory(module, modelProvider);
  }
  
  /**
   * Same null check for callers that already hold a model and need no provider.
   */
  public static RecommendContract.Model provideStatic(PaymentSuccessfulModule module,
      PaymentSuccessfulModel model) {
    return Preconditions
        .checkNotNull(module.providePaymentSuccessfulModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
