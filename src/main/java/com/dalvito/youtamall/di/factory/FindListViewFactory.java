/*
 * Gives Dagger the ArticleContract.View2 stored in a FindListModule, through the instance get()
 * path or the static proxy, and rejects a null view.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.ArticleContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindListViewFactory implements Factory<View2>  {
	private final FindListModule module;

	public FindListViewFactory(FindListModule module) {
		this.module = module;
	}

	@Override
	public View2 get() {
		return provideInstance();
	}

	public View2 provideInstance() {
		View2 instance = module.getView();
		// Throws with the message below when the module was built with a null view; this is the
		// first point where that is checked.
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static FindListViewFactory create(FindListModule module) {
		return new FindListViewFactory(module);
	}


	public static View2 proxyProvideView(FindListModule instance) {
		View2 result = instance.getView();
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
