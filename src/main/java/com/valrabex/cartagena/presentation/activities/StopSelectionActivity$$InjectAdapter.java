/*
 * Dagger 1 binding that creates and fills a stop-selection activity. attach looks up the presenter
 * binding and the base-class member binding through the linker. injectMembers assigns the
 * presenter, then lets the base-class binding inject its own fields. attach must run before get or
 * injectMembers, since both read the bindings it sets.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.StopSelectionPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger injector for com.valrabex.cartagena.presentation.activities.StopSelectionActivity.
 */
public final class StopSelectionActivity$$InjectAdapter extends Binding<StopSelectionActivity> {
  private Binding<StopSelectionPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public StopSelectionActivity$$InjectAdapter() {
    // The second key, prefixed with members/, identifies member injection; false marks the binding
    // as not a singleton.
    super("com.valrabex.cartagena.presentation.activities.StopSelectionActivity", "members/com.valrabex.cartagena.presentation.activities.StopSelectionActivity", false, StopSelectionActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<StopSelectionPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.StopSelectionPresenter", StopSelectionActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", StopSelectionActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are members-only dependencies; getBindings stays empty because the activity is built
    // with its no-argument constructor.
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public StopSelectionActivity get() {
    StopSelectionActivity result = new StopSelectionActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StopSelectionActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }
}
