package com.valrabex.cartagena.presentation.views;

import com.valrabex.cartagena.presentation.presenters.Presenter;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding representing an object's inject method, which is responsible for
 * obtaining bindings for all of the constructors parameters and fields that
 * are annotated with @Inject. In contrast to JIT bindings, which use
 * reflection, this class invokes the inject method directly.
 */
public final class Drawer$$InjectAdapter extends Binding<Drawer> {
  private Binding<Presenter> presenter;

  /**
   * Creates a binding representing an object's inject method.
   */
  public Drawer$$InjectAdapter() {
    // The key prefix "members/" marks a members-only binding; null provide key means this adapter
    // only injects fields and never constructs a Drawer.
    super(null, "members/com.valrabex.cartagena.presentation.views.Drawer", false, Drawer.class);
  }

  /**
   * Used internally link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Resolved at link time by its class name string, so renaming Presenter requires changing this
    // key.
    presenter = (Binding<Presenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.Presenter", Drawer.class, getClass().getClassLoader());
  }

  /**
   * Used internally to obtain dependencies for recursive JIT bindings (bindings
   * created from a just-in-time key). Returns the bindings that must be linked
   * before this binding can be used.
   *
   * @param getBindings essential dependencies for the binding to be functional.
   * @param injectMembersBindings injected members of the value to construct.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings,
      Set<Binding<?>> injectMembersBindings) {
    // Presenter is a member dependency, not a constructor one, so it goes in the members set.
    injectMembersBindings.add(presenter);
  }

  /**
   * Injects any {@code @Inject} annotated fields in the given instance,
   * satisfying its dependencies.
   *
   * @param object The object in which to inject the dependencies.
   */
  @Override
  public void injectMembers(Drawer object) {
    // Must run after attach; presenter is null before linking.
    object.presenter = presenter.get();
  }
}
