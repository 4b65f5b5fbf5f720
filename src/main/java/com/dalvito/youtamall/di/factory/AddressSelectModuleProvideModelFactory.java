/*
 * Builds the AddressContract.Model binding: each get() takes an AddressSelectModel from the
 * injected provider, passes it through the module's provideModel, and fails fast if the result is
 * null. The static proxy does the same with a model the caller already holds.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.AddressContract.Model;
import com.dalvito.youtamall.mvp.model.AddressSelectModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressSelectModuleProvideModelFactory implements Factory<Model>  {
	private final AddressSelectModule module;
	private final Provider<AddressSelectModel> modelProvider;

	public AddressSelectModuleProvideModelFactory(AddressSelectModule module,
			Provider<AddressSelectModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	@Override
	public Model get() {
		return provideInstance();
	}

	public Model provideInstance() {
		// The provider is asked again on every call. This factory keeps nothing between calls, so
		// any reuse of one model comes from how the provider is scoped.
		Model instance = module.provideModel(modelProvider.get());
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static AddressSelectModuleProvideModelFactory create(AddressSelectModule module,
			Provider<AddressSelectModel> modelProvider) {
		return new AddressSelectModuleProvideModelFactory(module, modelProvider);
	}


	public static Model proxyProvideModel(AddressSelectModule instance, AddressSelectModel model) {
		Model result = instance.provideModel(model);
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
