/*
 * Builds the FarmContract.Model: get() draws a FarmModel from the provider, runs it through
 * FarmModule.provideModel and returns it only if it is non-null. proxyProvideModel applies the
 * same steps to a model passed in directly.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.FarmContract.Model;
import com.dalvito.youtamall.mvp.model.FarmModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FarmModuleProvideModelFactory implements Factory<Model>  {
	private final FarmModule module;
	private final Provider<FarmModel> modelProvider;

	public FarmModuleProvideModelFactory(FarmModule module,
			Provider<FarmModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	@Override
	public Model get() {
		return provideInstance();
	}

	public Model provideInstance() {
		// The provider is queried on each call. Whether that yields one shared FarmModel or a
		// fresh one depends on how FarmModel is bound.
		Model instance = module.provideModel(modelProvider.get());
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static FarmModuleProvideModelFactory create(FarmModule module,
			Provider<FarmModel> modelProvider) {
		return new FarmModuleProvideModelFactory(module, modelProvider);
	}


	public static Model proxyProvideModel(FarmModule instance, FarmModel model) {
		Model result = instance.provideModel(model);
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
