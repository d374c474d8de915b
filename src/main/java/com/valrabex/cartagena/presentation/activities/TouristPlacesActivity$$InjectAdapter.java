package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.TouristPlacesPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger binding that injects the presenter into {@code TouristPlacesActivity}.
 */
public final class TouristPlacesActivity$$InjectAdapter extends Binding<TouristPlacesActivity> {
	/**
	 * Bindings are resolved in attach before get or injectMembers can use them.
	 */
	private Binding<TouristPlacesPresenter> presenter;
	private Binding<BaseActivity> supertype;

	public TouristPlacesActivity$$InjectAdapter() {
		super("com.valrabex.cartagena.presentation.activities.TouristPlacesActivity", "members/com.valrabex.cartagena.presentation.activities.TouristPlacesActivity", false, TouristPlacesActivity.class);
	}

	/**
	 * Used internally by Dagger. Do not call.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void attach(Linker linker) {
		presenter = (Binding<TouristPlacesPresenter>)linker.requestBinding(
				"com.valrabex.cartagena.presentation.presenters.TouristPlacesPresenter", TouristPlacesActivity.class, getClass().getClassLoader());
		// The supertype is requested as a members-only binding, so that the BaseActivity fields
		// are injected too.
		supertype = (Binding<BaseActivity>)linker.requestBinding(
				"members/com.valrabex.cartagena.presentation.activities.BaseActivity", TouristPlacesActivity.class,
				getClass().getClassLoader(), false, true);
	}

	/**
	 * Used internally by Dagger. Do not call.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(presenter);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Used internally by Dagger. Do not call.
	 */
	@Override
	public TouristPlacesActivity get() {
		TouristPlacesActivity result = new TouristPlacesActivity();
		// The constructor is used here, but an activity the platform creates is injected through
		// injectMembers instead.
		injectMembers(result);
		return result;
	}

	/**
	 * Used internally by Dagger. Do not call.
	 */
	@Override
	public void injectMembers(TouristPlacesActivity object) {
		// The presenter is set first, then the BaseActivity members are injected by the supertype
		// binding.
		object.presenter = presenter.get();
		supertype.injectMembers(object);
	}

}
