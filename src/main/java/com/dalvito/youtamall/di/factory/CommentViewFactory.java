/*
 * Exposes the CommentContract.View2 stored in a CommentModule to Dagger as a Factory. The static
 * proxy offers the same lookup without building a factory.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.CommentContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentViewFactory implements Factory<View2>  {
	private final CommentModule module;

	public CommentViewFactory(CommentModule module) {
		this.module = module;
	}

	@Override
	public View2 get() {
		return provideInstance();
	}

	public View2 provideInstance() {
		View2 instance = module.getView();
		// A module constructed with a null view makes this throw on first use, not at
		// construction.
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static CommentViewFactory create(CommentModule module) {
		return new CommentViewFactory(module);
	}


	public static View2 proxyProvideView(CommentModule instance) {
		View2 result = instance.getView();
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
