/*
 * Supplies the CommonContract.View2 that AddressArrayModule returns, wrapped as a Dagger Factory
 * so a component can ask for it on demand. Both get() and the static proxy go through the module's
 * provideView() and reject a null result.
 */
package com.dalvito.youtamall.di.factory;

import com.dalvito.youtamall.mvp.contract.CommonContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressArrayViewFactory implements Factory<CommonContract.View2>  {
	private final AddressArrayModule module;

	public AddressArrayViewFactory(AddressArrayModule module) {
		this.module = module;
	}

	@Override
	public CommonContract.View2 get() {
		return provideInstance();
	}

	public CommonContract.View2 provideInstance() {
		CommonContract.View2 instance = module.provideView();
		// A null view here throws NullPointerException with this message instead of passing null
		// to the class being injected.
		return Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
	}


	public static AddressArrayViewFactory create(AddressArrayModule module) {
		return new AddressArrayViewFactory(module);
	}


	public static CommonContract.View2 proxyProvide(AddressArrayModule instance) {
		CommonContract.View2 result = instance.provideView();
		return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
	}
}
