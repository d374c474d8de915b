/*
 * Supplies DirectionsResultActivity's injected members. attach resolves the
 * DirectionsResultPresenter binding and BaseActivity's members binding, and getDependencies
 * reports both. injectMembers sets mPresenter and then runs BaseActivity's member injection. get
 * builds a new activity with the no-argument constructor and injects it. get and injectMembers
 * both need attach to have run first, so that the binding fields are set.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.DirectionsResultPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DirectionsResultActivity$$InjectAdapter extends Binding<DirectionsResultActivity> {
  private Binding<DirectionsResultPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public DirectionsResultActivity$$InjectAdapter() {
    // Not a singleton; keyed by the class name and its members key.
    super("com.valrabex.cartagena.presentation.activities.DirectionsResultActivity", "members/com.valrabex.cartagena.presentation.activities.DirectionsResultActivity", false, DirectionsResultActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mPresenter = (Binding<DirectionsResultPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.DirectionsResultPresenter", DirectionsResultActivity.class, getClass().getClassLoader());
    // The members/ key asks for BaseActivity's field injection rather than a provider of it.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", DirectionsResultActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DirectionsResultActivity get() {
    DirectionsResultActivity result = new DirectionsResultActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DirectionsResultActivity object) {
    object.mPresenter = mPresenter.get();
    // The subclass field is filled before the inherited ones.
    supertype.injectMembers(object);
  }

}
