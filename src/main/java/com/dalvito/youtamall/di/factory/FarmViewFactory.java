/*
 * Returns the FarmContract.View2 held by a FarmModule, through either get() or the static proxy.
 * Both throw NullPointerException if the module's view is null.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.FarmContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FarmViewFactory implements Factory<View2>  {
	private final FarmModule module;

	public FarmViewFactory(FarmModule module) {
		this.module = module;
	}

	@Override
	public View2 get() {
		return provideInstance();
	}

	/**
	 * Nothing is cached here, so each call reads the module's field again.
	 */
	public View2 provideInstance() {
		View2 instance = module.getView();
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static FarmViewFactory create(FarmModule module) {
		return new FarmViewFactory(module);
	}


	public static View2 proxyProvideView(FarmModule instance) {
		View2 result = instance.getView();
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
