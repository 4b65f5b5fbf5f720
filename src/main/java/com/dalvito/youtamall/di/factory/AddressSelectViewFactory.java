/*
 * Hands out the AddressContract.View2 stored in an AddressSelectModule, through either the
 * instance get() path or the static proxy. Both return the module's view or throw.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.AddressContract.View2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressSelectViewFactory implements Factory<View2>  {
	private final AddressSelectModule module;

	public AddressSelectViewFactory(AddressSelectModule module) {
		this.module = module;
	}

	@Override
	public View2 get() {
		return provideInstance();
	}

	public View2 provideInstance() {
		View2 instance = module.getView();
		// If the module was built with a null view, the null surfaces here, as a
		// NullPointerException with this message.
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static AddressSelectViewFactory create(AddressSelectModule module) {
		return new AddressSelectViewFactory(module);
	}


	public static View2 proxyProvideView(AddressSelectModule instance) {
		View2 result = instance.getView();
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
