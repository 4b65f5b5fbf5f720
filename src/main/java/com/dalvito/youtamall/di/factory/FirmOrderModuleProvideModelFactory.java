/*
 * Builds the OrderContract.Model binding by taking a FirmOrderModel from its provider and passing
 * it through FirmOrderModule.provideModel, with a null check at the end. The static proxy follows
 * the same steps for a model the caller supplies.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.OrderContract.Model;
import com.dalvito.youtamall.mvp.model.FirmOrderModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirmOrderModuleProvideModelFactory implements Factory<Model>  {
	private final FirmOrderModule module;
	private final Provider<FirmOrderModel> modelProvider;

	public FirmOrderModuleProvideModelFactory(FirmOrderModule module,
			Provider<FirmOrderModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	@Override
	public Model get() {
		return provideInstance();
	}

	public Model provideInstance() {
		// The provider is consulted on every call, so whether one FirmOrderModel is reused depends
		// on how that provider is scoped.
		Model instance = module.provideModel(modelProvider.get());
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static FirmOrderModuleProvideModelFactory create(FirmOrderModule module,
			Provider<FirmOrderModel> modelProvider) {
		return new FirmOrderModuleProvideModelFactory(module, modelProvider);
	}


	public static Model proxyProvideModel(FirmOrderModule instance, FirmOrderModel model) {
		Model result = instance.provideModel(model);
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
