package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.RouteStopSelectionPresenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation for {@link RouteStopSelectionActivity}.
 *
 * <p>Fields for injection are:
 * <ul>
 *   <li>{@code com.valrabex.cartagena.presentation.presenters.RouteStopSelectionPresenter mStopsPresenter} with
 *       annotation {@code @javax.inject.Inject()}</li>
 * </ul>
 * Superclass members are injected through the {@link BaseActivity} binding.
 * @generated
 */
public final class RouteStopSelectionActivity$$InjectAdapter extends Binding<RouteStopSelectionActivity> {
  private Binding<RouteStopSelectionPresenter> mStopsPresenter;
  private Binding<BaseActivity> supertype;

  public RouteStopSelectionActivity$$InjectAdapter() {
    super("com.valrabex.cartagena.presentation.activities.RouteStopSelectionActivity", "members/com.valrabex.cartagena.presentation.activities.RouteStopSelectionActivity", false, RouteStopSelectionActivity.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependencies.
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void attach(Linker linker) {
    mStopsPresenter = (Binding<RouteStopSelectionPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.RouteStopSelectionPresenter", RouteStopSelectionActivity.class, getClass().getClassLoader());
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", RouteStopSelectionActivity.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally to get dependencies
   * @generated
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mStopsPresenter);
    injectMembersBindings.add(supertype);
  }

  /**
   * Used internally to inject fields
   * @generated
   */
  @Override
  public RouteStopSelectionActivity get() {
    RouteStopSelectionActivity result = new RouteStopSelectionActivity();
    injectMembers(result);
    return result;
  }

  /**
   * Used internally to inject fields
   * @generated
   */
  @Override
  public void injectMembers(RouteStopSelectionActivity object) {
    object.mStopsPresenter = mStopsPresenter.get();
    supertype.injectMembers(object);
  }

}
