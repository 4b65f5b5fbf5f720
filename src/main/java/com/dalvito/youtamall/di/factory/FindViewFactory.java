/*
 * Hands out the FindTitleContract.View2 stored in a FindModule through get() or the static proxy,
 * and throws NullPointerException instead of returning null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.FindTitleContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FindViewFactory implements Factory<View2>  {
	private final FindModule module;

	public FindViewFactory(FindModule module) {
		this.module = module;
	}

	@Override
	public View2 get() {
		return provideInstance();
	}

	public View2 provideInstance() {
		// Reads the module's view again on every call; nothing is cached in this factory.
		View2 instance = module.getView();
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static FindViewFactory create(FindModule module) {
		return new FindViewFactory(module);
	}


	public static View2 proxyProvideView(FindModule instance) {
		View2 result = instance.getView();
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
