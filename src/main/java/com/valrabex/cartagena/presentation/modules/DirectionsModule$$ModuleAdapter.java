/*
 * Turns DirectionsModule into the runtime form Dagger reads. DirectionsActivity is the
 * members-injection target, and a DirectionsPresenter.View binding calls the module's provideView.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.DirectionsPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class DirectionsModule$$ModuleAdapter extends ModuleAdapter<DirectionsModule> {
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.DirectionsActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public DirectionsModule$$ModuleAdapter() {
    // Passes empty static-injection and include lists, no overriding, an incomplete module as the
    // annotation declares, and no library flag.
    super(DirectionsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, DirectionsModule module) {
    // Keyed by the binary name of DirectionsPresenter.View, so the nested type appears after $.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.DirectionsPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<DirectionsPresenter.View> {
    private final DirectionsModule module;

    public ProvideViewProvidesAdapter(DirectionsModule module) {
      // true makes the graph hold one view, as @Singleton asks.
      super("com.valrabex.cartagena.presentation.presenters.DirectionsPresenter$View", true, "com.valrabex.cartagena.presentation.modules.DirectionsModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DirectionsPresenter.View get() {
      return module.provideView();
    }
  }
}
