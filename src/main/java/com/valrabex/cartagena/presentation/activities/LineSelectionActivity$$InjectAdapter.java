/*
 * Injects dependencies into LineSelectionActivity for Dagger's runtime graph. attach looks up, by
 * key, the bindings for the presenter, for the filter preferences and for BaseActivity's members.
 * getDependencies reports these so the graph can link them, and injectMembers then sets the two
 * fields and passes the same object to the BaseActivity injector. attach must run before get or
 * injectMembers, because the binding fields stay null until then.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.LineSelectionPresenter;
import com.valrabex.cartagena.presentation.utils.FilterPreference;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**  Dagger Adapter: LineSelectionActivity. */
public final class LineSelectionActivity$$InjectAdapter extends Binding<LineSelectionActivity> {

    private Binding<LineSelectionPresenter> mPresenter;
    private Binding<FilterPreference> mFilterPreference;

    private Binding<BaseActivity> supertype;

    public LineSelectionActivity$$InjectAdapter() {
        super("com.valrabex.cartagena.presentation.activities.LineSelectionActivity",
                "members/com.valrabex.cartagena.presentation.activities.LineSelectionActivity",
                false, LineSelectionActivity.class);
    }

    @Override public void attach(final Linker linker) {
        mPresenter = (Binding<LineSelectionPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.LineSelectionPresenter",
                LineSelectionActivity.class, getClass().getClassLoader());
        mFilterPreference = (Binding<FilterPreference>) linker.requestBinding("com.valrabex.cartagena.presentation.utils.FilterPreference",
                LineSelectionActivity.class, getClass().getClassLoader());

        // The members/ prefix asks for the injector of BaseActivity's own @Inject fields, not for
        // a way to construct a BaseActivity.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity",
            LineSelectionActivity.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(final Set<Binding<?>> bindings,
                                          final Set<Binding<?>> memberBindings) {
        // All three bindings go into memberBindings rather than bindings because they serve field
        // injection only; the constructor takes no arguments.
        memberBindings.add(mPresenter);
        memberBindings.add(mFilterPreference);

        memberBindings.add(supertype);
    }

    @Override public LineSelectionActivity get() {
        // Builds the activity with its no-argument constructor; an activity that Android creates
        // itself goes through injectMembers alone.
        LineSelectionActivity activity = new LineSelectionActivity();
        injectMembers(activity);
        return activity;
    }

    @Override public void injectMembers(final LineSelectionActivity object) {
        object.mPresenter = mPresenter.get();
        object.mFilterPreference = mFilterPreference.get();

        // Superclass fields are injected after this class's own fields.
        supertype.injectMembers(object);
    }

}
