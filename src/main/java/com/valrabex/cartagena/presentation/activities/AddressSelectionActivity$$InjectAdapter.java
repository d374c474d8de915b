/*
 * Dagger members binding for AddressSelectionActivity. attach resolves the presenter binding and
 * the BaseActivity members binding through the linker, getDependencies reports both as
 * members-injection dependencies, and injectMembers sets the presenter field before delegating to
 * the supertype binding. attach must run before get or injectMembers, because both binding fields
 * stay null until then.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.AddressSelectionPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@code com.valrabex.cartagena.presentation.activities.AddressSelectionActivity}'s
 * members.
 *
 */
public final class AddressSelectionActivity$$InjectAdapter
  extends Binding<AddressSelectionActivity>
{
  private Binding<AddressSelectionPresenter> presenter;
  private Binding<BaseActivity> supertype;

  public AddressSelectionActivity$$InjectAdapter()
  {
    // Registers under both the plain key and the members/ key, as a non-singleton binding that
    // requires AddressSelectionActivity.
    super("com.valrabex.cartagena.presentation.activities.AddressSelectionActivity", "members/com.valrabex.cartagena.presentation.activities.AddressSelectionActivity", false, AddressSelectionActivity.class);
  }


  @Override
  public void attach(Linker linker)
  {
    presenter = (Binding<AddressSelectionPresenter>)linker.requestBinding("com.valrabex.cartagena.presentation.presenters.AddressSelectionPresenter", AddressSelectionActivity.class, getClass().getClassLoader());
    // The members/ key asks for BaseActivity's field injector rather than a provider; the false
    // flag lets BaseActivity have no injectable fields of its own.
    supertype = (Binding<BaseActivity>)linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", AddressSelectionActivity.class, getClass().getClassLoader(), false, true);
  }


  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
  {
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(supertype);
  }


  @Override
  public AddressSelectionActivity get()
  {
    AddressSelectionActivity result = new AddressSelectionActivity();
    // A fresh activity from get is filled the same way as one that Android created and then passed
    // to injectMembers.
    injectMembers(result);
    return result;
  }


  @Override
  public void injectMembers(AddressSelectionActivity object)
  {
    object.presenter = presenter.get();
    // The subclass field is set first, then the supertype binding injects the fields declared on
    // BaseActivity.
    supertype.injectMembers(object);
  }

}
