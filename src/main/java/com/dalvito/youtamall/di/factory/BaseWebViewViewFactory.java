/*
 * Returns the PaymentContract.View2 held by a BaseWebViewModule, through get() or the static
 * proxy, and throws instead of returning null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.PaymentContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseWebViewViewFactory implements Factory<View2>  {
	private final BaseWebViewModule module;

	public BaseWebViewViewFactory(BaseWebViewModule module) {
		this.module = module;
	}

	@Override
	public View2 get() {
		return provideInstance();
	}

	/**
	 * Reads the module's stored view on every call, so the result is whatever reference the module
	 * was constructed with.
	 */
	public View2 provideInstance() {
		View2 instance = module.getView();
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static BaseWebViewViewFactory create(BaseWebViewModule module) {
		return new BaseWebViewViewFactory(module);
	}


	public static View2 proxyProvideView(BaseWebViewModule instance) {
		View2 result = instance.getView();
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
