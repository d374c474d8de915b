package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.SettingsPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation for {@link SettingsActivity}.
 *
 * <p>Fields for injection are:
 * <ul>
 *   <li>{@code com.valrabex.cartagena.presentation.presenters.SettingsPresenter mPresenter} with annotation {@code
 *       @javax.inject.Inject()}</li>
 * </ul>
 * Superclass members are injected through the {@link BaseActivity} binding.
 * @generated
 */
public final class SettingsActivity$$InjectAdapter extends Binding<SettingsActivity> {
  private Binding<SettingsPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public SettingsActivity$$InjectAdapter() {
    super("com.valrabex.cartagena.presentation.activities.SettingsActivity", "members/com.valrabex.cartagena.presentation.activities.SettingsActivity", false, SettingsActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<SettingsPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.SettingsPresenter", SettingsActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", SettingsActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies
   * @generated
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPresenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to inject fields
   * @generated
   */
  @Override
  public SettingsActivity get() {
    SettingsActivity result = new SettingsActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject fields
   * @generated
   */
  @Override
  public void injectMembers(SettingsActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
