/*
 * Describes AddressSelectionModule to Dagger's runtime: the activity whose members it injects, and
 * one binding for AddressSelectionPresenter.View. That binding's get() calls provideView on the
 * module instance passed to getBindings.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.AddressSelectionPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class AddressSelectionModule$$ModuleAdapter extends ModuleAdapter<AddressSelectionModule> {
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.AddressSelectionActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public AddressSelectionModule$$ModuleAdapter() {
    // The false flags mark the module as not overriding other bindings, not complete (matching
    // complete = false), and not a library.
    super(AddressSelectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, AddressSelectionModule module) {
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.AddressSelectionPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<AddressSelectionPresenter.View> {
    private final AddressSelectionModule module;

    public ProvideViewProvidesAdapter(AddressSelectionModule module) {
      // The key is the View type's binary name, with $ before the nested type. true makes the
      // binding a singleton, mirroring @Singleton.
      super("com.valrabex.cartagena.presentation.presenters.AddressSelectionPresenter$View", true, "com.valrabex.cartagena.presentation.modules.AddressSelectionModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AddressSelectionPresenter.View get() {
      return module.provideView();
    }
  }
}
