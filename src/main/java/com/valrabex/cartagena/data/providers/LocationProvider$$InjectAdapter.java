/*
 * Tells the injector how to build a LocationProvider. attach resolves bindings for the Context and
 * the UseCaseExecutor. get passes the Context to the constructor, then injectMembers sets the
 * executor field.
 */
package com.valrabex.cartagena.data.providers;

import android.content.Context;

import com.valrabex.cartagena.domain.usecases.UseCaseExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This class is an auto-generated extension of Dagger API, used to inject dependencies.
 *
 */
public final class LocationProvider$$InjectAdapter extends Binding<LocationProvider> {
	private Binding<Context> contextBinding;
	private Binding<UseCaseExecutor> mExecutorBinding;

	public LocationProvider$$InjectAdapter() {
		// The third argument marks the binding as a singleton, matching the @Singleton on
		// LocationProvider; the PoiContentProvider adapter passes false.
		super(
				"com.valrabex.cartagena.data.providers.LocationProvider",
				"members/com.valrabex.cartagena.data.providers.LocationProvider",
				true, LocationProvider.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker) {
		this.contextBinding = (Binding<Context>) linker.requestBinding(
				"android.content.Context", LocationProvider.class,
				getClass().getClassLoader());
		this.mExecutorBinding = (Binding<UseCaseExecutor>) linker
				.requestBinding(
						"com.valrabex.cartagena.domain.usecases.UseCaseExecutor",
						LocationProvider.class, getClass().getClassLoader());
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings,
			Set<Binding<?>> injectMembersBindings) {
		// The Context counts as a get dependency because the constructor needs it. The executor
		// counts as a member dependency because it is set as a field after construction.
		getBindings.add(this.contextBinding);
		injectMembersBindings.add(this.mExecutorBinding);
	}

	@Override
	public LocationProvider get() {
		LocationProvider result = new LocationProvider(this.contextBinding
				.get());
		// Members are injected only after construction, so mExecutor is still null while the
		// constructor runs.
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(LocationProvider object) {
		object.mExecutor = this.mExecutorBinding.get();
	}
}
