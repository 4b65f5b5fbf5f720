/*
 * Produces the ArticleContract.Model by getting a FindListModel from its provider and passing it
 * through FindListModule.provideModel. Both get() and the static proxy end in the same null check,
 * so callers never receive null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.ArticleContract.Model;
import com.dalvito.youtamall.mvp.model.FindListModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindListModuleProvideModelFactory implements Factory<Model>  {
	private final FindListModule module;
	private final Provider<FindListModel> modelProvider;

	public FindListModuleProvideModelFactory(FindListModule module,
			Provider<FindListModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	@Override
	public Model get() {
		return provideInstance();
	}

	public Model provideInstance() {
		// One provider lookup is made per call; this class keeps only the module and provider
		// references.
		Model instance = module.provideModel(modelProvider.get());
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static FindListModuleProvideModelFactory create(FindListModule module,
			Provider<FindListModel> modelProvider) {
		return new FindListModuleProvideModelFactory(module, modelProvider);
	}


	/**
	 * For a caller that already holds a FindListModel; no provider is consulted.
	 */
	public static Model proxyProvideModel(FindListModule instance, FindListModel model) {
		Model result = instance.provideModel(model);
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
