/*
 * Produces the PaymentContract.Model binding by taking a BaseWebViewActivityModel from its
 * provider and returning what BaseWebViewModule.provideModel gives back. Both the instance path
 * and the static proxy refuse a null result.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.PaymentContract.Model;
import com.dalvito.youtamall.mvp.model.BaseWebViewActivityModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseWebViewModuleProvideModelFactory implements Factory<Model>  {
	private final BaseWebViewModule module;
	private final Provider<BaseWebViewActivityModel> modelProvider;

	public BaseWebViewModuleProvideModelFactory(BaseWebViewModule module,
			Provider<BaseWebViewActivityModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	@Override
	public Model get() {
		return provideInstance();
	}

	public Model provideInstance() {
		// The provider is asked for a model on each call. The factory holds only the module and
		// provider references, so it caches nothing itself.
		Model instance = module.provideModel(modelProvider.get());
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static BaseWebViewModuleProvideModelFactory create(BaseWebViewModule module,
			Provider<BaseWebViewActivityModel> modelProvider) {
		return new BaseWebViewModuleProvideModelFactory(module, modelProvider);
	}


	/**
	 * Used when the caller already has the model; it skips the provider but keeps the same null
	 * check.
	 */
	public static Model proxyProvideModel(BaseWebViewModule instance, BaseWebViewActivityModel model) {
		Model result = instance.provideModel(model);
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
