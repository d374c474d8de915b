package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.SplashPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class SplashActivity$$InjectAdapter extends Binding<SplashActivity> {
	private Binding<SplashPresenter> presenter;
	private Binding<BaseActivity> supertype;

	public SplashActivity$$InjectAdapter() {
		super("com.valrabex.cartagena.presentation.activities.SplashActivity", "members/com.valrabex.cartagena.presentation.activities.SplashActivity", false, SplashActivity.class);
	}

	/**
	 * Used internally to link bindings/providers together at run time according to their dependency graph.
	 */
	@Override
	public void attach(Linker linker) {
		presenter = (Binding<SplashPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.SplashPresenter", SplashActivity.class, getClass().getClassLoader());
		// Requests only BaseActivity's member injection, not a provider, so the superclass fields
		// are filled on the same object.
		supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", SplashActivity.class, getClass().getClassLoader(), false, true);
	}

	/**
	 * Returns the binding's dependencies.
	 */
	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
		injectMembersBindings.add(presenter);
		injectMembersBindings.add(supertype);
	}

	/**
	 * Creates a new instance and injects its members.
	 */
	@Override
	public SplashActivity get() {
		// Builds the activity directly and injects it at once.
		SplashActivity result = new SplashActivity();
		injectMembers(result);
		return result;
	}

	/**
	 * Injects any member fields annotated with @Inject.
	 */
	@Override
	public void injectMembers(SplashActivity object) {
		// Own field first, then the superclass members.
		object.presenter = presenter.get();
		supertype.injectMembers(object);
	}
}
