/*
 * Injects LinesBaseFilterActivity's presenter for Dagger's runtime graph. attach resolves the
 * presenter binding and BaseActivity's member injector, and getDependencies lists both as field
 * dependencies. injectMembers assigns the presenter and then hands the same object to the
 * superclass injector. attach must have run first, or the binding fields are still null.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.LinesFilterPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**  Dagger Adapter: LinesBaseFilterActivity. */
public final class LinesBaseFilterActivity$$InjectAdapter extends Binding<LinesBaseFilterActivity> {

    private Binding<LinesFilterPresenter> mPresenter;

    /**
     * Injects the fields declared in BaseActivity, so injecting this class covers the whole class
     * hierarchy.
     */
    private Binding<BaseActivity> supertype;

    public LinesBaseFilterActivity$$InjectAdapter() {
        super("com.valrabex.cartagena.presentation.activities.LinesBaseFilterActivity",
                "members/com.valrabex.cartagena.presentation.activities.LinesBaseFilterActivity",
                false, LinesBaseFilterActivity.class);
    }

    @Override public void attach(final Linker linker) {
        mPresenter = (Binding<LinesFilterPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.LinesFilterPresenter",
                LinesBaseFilterActivity.class, getClass().getClassLoader());
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity",
                LinesBaseFilterActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(final Set<Binding<?>> bindings,
                                          final Set<Binding<?>> memberBindings) {
        memberBindings.add(mPresenter);
        memberBindings.add(supertype);
    }

    @Override public LinesBaseFilterActivity get() {
        // This path creates the activity itself; an activity launched by Android is passed to
        // injectMembers instead.
        LinesBaseFilterActivity activity = new LinesBaseFilterActivity();
        injectMembers(activity);
        return activity;
    }

    @Override public void injectMembers(final LinesBaseFilterActivity object) {
        // This class's own field is set first, then the superclass fields.
        object.mPresenter = mPresenter.get();

        supertype.injectMembers(object);
    }

}
