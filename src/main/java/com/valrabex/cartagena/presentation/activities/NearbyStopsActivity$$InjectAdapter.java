/*
 * Dagger binding that fills the injected fields of NearbyStopsActivity. attach looks up two
 * bindings by key: the presenter and the members of BaseActivity. getDependencies reports both as
 * member-injection dependencies. injectMembers sets the presenter and then hands the object to the
 * supertype binding so the base class fields are filled too. get creates a new activity and
 * injects it, so attach must run first.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.NearbyStopsPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding that injects the members of NearbyStopsActivity.
 */
public final class NearbyStopsActivity$$InjectAdapter extends Binding<NearbyStopsActivity> {
    private Binding<NearbyStopsPresenter> presenter;
    private Binding<BaseActivity> supertype;

    public NearbyStopsActivity$$InjectAdapter() {
        // Gives the provider key and the members key for this class. The false flag marks the
        // binding as not a singleton.
        super("com.valrabex.cartagena.presentation.activities.NearbyStopsActivity", "members/com.valrabex.cartagena.presentation.activities.NearbyStopsActivity", false, NearbyStopsActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        presenter = (Binding<NearbyStopsPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.NearbyStopsPresenter", NearbyStopsActivity.class, getClass().getClassLoader());
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", NearbyStopsActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }

    @Override
    public NearbyStopsActivity get() {
        NearbyStopsActivity result = new NearbyStopsActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(NearbyStopsActivity object) {
        object.presenter = presenter.get();
        supertype.injectMembers(object);
    }
}
