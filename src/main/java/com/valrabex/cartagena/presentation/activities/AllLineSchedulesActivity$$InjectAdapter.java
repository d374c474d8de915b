/*
 * Dagger members binding for AllLineSchedulesActivity. attach asks the linker for the
 * AllLineSchedulesPresenter binding and for BaseActivity's members binding, getDependencies lists
 * both as members-injection dependencies, and injectMembers assigns the presenter and then lets
 * the supertype binding inject the inherited fields. Both binding fields are null until attach has
 * run, so it must come before get or injectMembers.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.AllLineSchedulesPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@code com.valrabex.cartagena.presentation.activities.AllLineSchedulesActivity}'s
 * members.
 *
 */
public final class AllLineSchedulesActivity$$InjectAdapter
  extends Binding<AllLineSchedulesActivity>
{
  private Binding<AllLineSchedulesPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public AllLineSchedulesActivity$$InjectAdapter()
  {
    // Registered under both the plain key and the members/ key, as a non-singleton binding that
    // requires AllLineSchedulesActivity.
    super("com.valrabex.cartagena.presentation.activities.AllLineSchedulesActivity", "members/com.valrabex.cartagena.presentation.activities.AllLineSchedulesActivity", false, AllLineSchedulesActivity.class);
  }


  @Override
  public void attach(Linker linker)
  {
    presenter = (Binding<AllLineSchedulesPresenter>)linker.requestBinding("com.valrabex.cartagena.presentation.presenters.AllLineSchedulesPresenter", AllLineSchedulesActivity.class, getClass().getClassLoader());
    // The members/ key resolves BaseActivity's field injector; the false flag lets BaseActivity
    // have no injectable fields of its own.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", AllLineSchedulesActivity.class, getClass().getClassLoader(), false, true);
  }


  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }


  @Override
  public AllLineSchedulesActivity get()
  {
    // Creates the activity directly and injects it the same way as an instance passed to
    // injectMembers.
    AllLineSchedulesActivity result = new AllLineSchedulesActivity();
    injectMembers(result);
    return result;
  }


  @Override
  public void injectMembers(AllLineSchedulesActivity object)
  {
    object.presenter = presenter.get();
    // Subclass field first, then the base-class fields through the supertype binding.
    supertype.injectMembers(object);
  }

}
