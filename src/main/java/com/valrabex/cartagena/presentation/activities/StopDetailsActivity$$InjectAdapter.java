/*
 * Dagger binding that builds and injects StopDetailsActivity. attach resolves bindings for the
 * presenter, the Street View and directions helpers, and BaseActivity's members. getDependencies
 * reports them as member-injection dependencies, and injectMembers copies one instance from each
 * into the activity's fields before the base members are injected. attach must run before get or
 * injectMembers, because until then the binding fields are null.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.StopDetailsPresenter;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.utils.StreetViewHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class StopDetailsActivity$$InjectAdapter extends Binding<StopDetailsActivity> {
	private Binding<StopDetailsPresenter> mPresenter;
	private Binding<StreetViewHelper> streetView;
	private Binding<HowToArriveHelper> howToArrive;
	private Binding<BaseActivity> supertype;

	public StopDetailsActivity$$InjectAdapter() {
		// The members key lets an activity that Android constructs itself be injected by key;
		// false marks this binding as not singleton.
		super("com.valrabex.cartagena.presentation.activities.StopDetailsActivity", "members/com.valrabex.cartagena.presentation.activities.StopDetailsActivity", false, StopDetailsActivity.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time according to their dependency graph.
	 */
	@Override
	public void attach(Linker linker) {
		mPresenter = (Binding<StopDetailsPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.StopDetailsPresenter", StopDetailsActivity.class,
				getClass().getClassLoader());
		streetView = (Binding<StreetViewHelper>) linker.requestBinding("com.valrabex.cartagena.presentation.utils.StreetViewHelper", StopDetailsActivity.class, getClass().getClassLoader());
		howToArrive = (Binding<HowToArriveHelper>) linker.requestBinding("com.valrabex.cartagena.presentation.utils.HowToArriveHelper", StopDetailsActivity.class, getClass().getClassLoader());
		// The trailing false means BaseActivity need not have injectable members of its own for
		// the request to succeed.
		supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", StopDetailsActivity.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Returns the binding's dependencies.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		// Only the members set is filled, because get uses the no-argument constructor and needs
		// no bindings to build the object.
		injectMembersBindings.add(mPresenter);
		injectMembersBindings.add(streetView);
		injectMembersBindings.add(howToArrive);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Creates a new instance and injects its members.
	 */
	@Override
	public StopDetailsActivity get() {
		StopDetailsActivity result = new StopDetailsActivity();
		injectMembers(result);
		return result;
	}

	/**
	 * Injects any member fields annotated with @Inject.
	 */
	@Override
	public void injectMembers(StopDetailsActivity object) {
		// Each value comes from its linked binding's get, so whether an instance is new or shared
		// depends on that binding.
		object.mPresenter = mPresenter.get();
		object.streetView = streetView.get();
		object.howToArrive = howToArrive.get();
		// Subclass fields are set first, then the BaseActivity members.
		supertype.injectMembers(object);
	}
}
