package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.RouteSelectionPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation for {@link RouteSelectionActivity}.
 *
 * <p>Fields for injection are:
 * <ul>
 *   <li>{@code com.valrabex.cartagena.presentation.presenters.RouteSelectionPresenter mPresenter} with annotation {@code
 *       @javax.inject.Inject()}</li>
 * </ul>
 * Superclass members are injected through the {@link BaseActivity} binding.
 * @generated
 */
public final class RouteSelectionActivity$$InjectAdapter extends Binding<RouteSelectionActivity> {
  private Binding<RouteSelectionPresenter> mPresenter;
  private Binding<BaseActivity> supertype;

  public RouteSelectionActivity$$InjectAdapter() {
    super("com.valrabex.cartagena.presentation.activities.RouteSelectionActivity", "members/com.valrabex.cartagena.presentation.activities.RouteSelectionActivity", false, RouteSelectionActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mPresenter = (Binding<RouteSelectionPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.RouteSelectionPresenter", RouteSelectionActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", RouteSelectionActivity.class, getClass().getClassLoader(), false, true);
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
  public RouteSelectionActivity get() {
    RouteSelectionActivity result = new RouteSelectionActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject fields
   * @generated
   */
  @Override
  public void injectMembers(RouteSelectionActivity object) {
    object.mPresenter = mPresenter.get();
    supertype.injectMembers(object);
  }

}
