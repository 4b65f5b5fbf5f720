/*
 * Dagger factory for RecommendContract.View2 that calls
 * PaymentSuccessfulModule.providePaymentSuccessfulView on each get() and throws
 * NullPointerException when the module holds a null view.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.RecommendContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentSuccessfulViewFactory implements Factory<RecommendContract.View2> {
  private final PaymentSuccessfulModule module;

  public PaymentSuccessfulViewFactory(PaymentSuccessfulModule module) {
    this.module = module;
  }

  @Override
  public RecommendContract.View2 get() {
    return provide();
  }

  /**
   * Because of this check, a PaymentSuccessfulModule built with a null view fails when the view is
   * first requested, not when the module is created.
   */
  public RecommendContract.View2 provide() {
    return Preconditions
        .checkNotNull(module.providePaymentSuccessfulView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaymentSuccessfulViewFactory create(PaymentSuccessfulModule module) {
    return new PaymentSuccessfulViewFactory(module);
  }
  
  public static RecommendContract.View2 provideStatic(PaymentSuccessfulModule module) {
    return Preconditions
        .checkNotNull(module.providePaymentSuccessfulView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
