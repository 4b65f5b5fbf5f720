/*
 * Yields the FindTitleContract.Model by asking its provider for a FindModel and returning what
 * FindModule.provideModel gives back, or throwing if that is null. proxyProvideModel repeats those
 * steps with a model the caller supplies.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.FindTitleContract.Model;
import com.dalvito.youtamall.mvp.model.FindModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindModuleProvideModelFactory implements Factory<Model>  {
	private final FindModule module;
	private final Provider<FindModel> modelProvider;

	public FindModuleProvideModelFactory(FindModule module,
			Provider<FindModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	@Override
	public Model get() {
		return provideInstance();
	}

	public Model provideInstance() {
		// The provider is called each time. The factory holds no model between calls, so any
		// sharing depends on the provider.
		Model instance = module.provideModel(modelProvider.get());
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static FindModuleProvideModelFactory create(FindModule module,
			Provider<FindModel> modelProvider) {
		return new FindModuleProvideModelFactory(module, modelProvider);
	}


	public static Model proxyProvideModel(FindModule instance, FindModel model) {
		Model result = instance.provideModel(model);
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
