/*
 * Provides CommentContract.Model by fetching a CommentModel from its provider and passing it
 * through CommentModule.provideModel, which returns it unchanged. A null result on either path
 * raises NullPointerException.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.CommentContract.Model;
import com.dalvito.youtamall.mvp.model.CommentModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentModuleProvideModelFactory implements Factory<Model>  {
	private final CommentModule module;
	private final Provider<CommentModel> modelProvider;

	public CommentModuleProvideModelFactory(CommentModule module,
			Provider<CommentModel> modelProvider) {
		this.module = module;
		this.modelProvider = modelProvider;
	}

	@Override
	public Model get() {
		return provideInstance();
	}

	public Model provideInstance() {
		Model instance = module.provideModel(modelProvider.get());
		// Guards the non-nullable binding; without this check a null would be injected as it is.
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static CommentModuleProvideModelFactory create(CommentModule module,
			Provider<CommentModel> modelProvider) {
		return new CommentModuleProvideModelFactory(module, modelProvider);
	}


	/**
	 * Static variant for a caller that supplies the CommentModel directly instead of through a
	 * provider.
	 */
	public static Model proxyProvideModel(CommentModule instance, CommentModel model) {
		Model result = instance.provideModel(model);
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
