/*
 * Supplies DirectionsActivity's injected members. attach looks up the bindings for
 * DirectionsPresenter, HowToArriveHelper and BaseActivity's members, and getDependencies reports
 * them. injectMembers fills presenter and howToArrive, then hands the object to BaseActivity's
 * member injection. attach must run before get or injectMembers, because the binding fields start
 * out null.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.DirectionsPresenter;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class DirectionsActivity$$InjectAdapter extends Binding<DirectionsActivity> {
  private Binding<DirectionsPresenter> presenter;
  private Binding<HowToArriveHelper> howToArrive;
  private Binding<BaseActivity> supertype;

  public DirectionsActivity$$InjectAdapter() {
    // Keyed by both the class name and its members key, and not marked as a singleton.
    super("com.valrabex.cartagena.presentation.activities.DirectionsActivity", "members/com.valrabex.cartagena.presentation.activities.DirectionsActivity", false, DirectionsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<DirectionsPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.DirectionsPresenter", DirectionsActivity.class, getClass().getClassLoader());
    howToArrive = (Binding<HowToArriveHelper>) linker.requestBinding("com.valrabex.cartagena.presentation.utils.HowToArriveHelper", DirectionsActivity.class, getClass().getClassLoader());
    // The members/ key requests BaseActivity's field injection rather than a provider of
    // BaseActivity instances.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", DirectionsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(howToArrive);
    injectMembersBindings.add(supertype);
  }

  @Override
  public DirectionsActivity get() {
    DirectionsActivity result = new DirectionsActivity();
    // Builds a fresh activity with the no-argument constructor, then fills its fields the same way
    // injectMembers does.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(DirectionsActivity object) {
    object.presenter = presenter.get();
    object.howToArrive = howToArrive.get();
    // This class's own fields are set first, then the inherited injected fields.
    supertype.injectMembers(object);
  }

}
