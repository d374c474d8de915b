/*
 * Dagger 1 binding for ArrivalTimesActivity: attach asks the linker for the presenter binding and
 * for BaseActivity's members binding, and getDependencies reports both as members-injection
 * dependencies. injectMembers sets the presenter field and then passes the same object to the
 * BaseActivity binding, which fills the base fields as well. get builds an activity with the
 * no-argument constructor and then injects it. attach must run before get or injectMembers,
 * because both binding fields start as null.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.ArrivalTimesPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * {@link Binding} para la inyección en la clase {@link ArrivalTimesActivity}.
 */
public final class ArrivalTimesActivity$$InjectAdapter extends Binding<ArrivalTimesActivity> {

    private Binding<ArrivalTimesPresenter> presenter;
    private Binding<BaseActivity> supertype;

    public ArrivalTimesActivity$$InjectAdapter() {
        // The first key lets the activity be provided and the second lets it be members-injected;
        // false marks the binding as not a singleton, so each get call builds a new activity.
        super ("com.valrabex.cartagena.presentation.activities.ArrivalTimesActivity",
                "members/com.valrabex.cartagena.presentation.activities.ArrivalTimesActivity",
                false,
                ArrivalTimesActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        this.presenter = (Binding<ArrivalTimesPresenter>) linker.requestBinding(
                "com.valrabex.cartagena.presentation.presenters.ArrivalTimesPresenter",
                ArrivalTimesActivity.class,
                getClass().getClassLoader());
        
        this.supertype = (Binding<BaseActivity>) linker.requestBinding(
                "members/com.valrabex.cartagena.presentation.activities.BaseActivity",
                ArrivalTimesActivity.class,
                getClass().getClassLoader(),
                false,
                true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Nothing goes into getBindings, because constructing the activity needs no injected
        // arguments.
        injectMembersBindings.add(presenter);
        injectMembersBindings.add(supertype);
    }
    
    @Override
    public ArrivalTimesActivity get() {
        ArrivalTimesActivity result = new ArrivalTimesActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ArrivalTimesActivity object) {
        object.presenter = presenter.get();
        supertype.injectMembers(object);
    }
}
