/*
 * Connects NearbyStopsModule to a Dagger 1 graph through one binding for
 * NearbyStopsPresenter.View. Construction records which classes the module may inject, and
 * getBindings adds a ProvideViewProvidesAdapter bound to the module instance. Every get() on it
 * returns the module's provideView result.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.NearbyStopsPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link NearbyStopsModule}.
 */
public final class NearbyStopsModule$$ModuleAdapter extends ModuleAdapter<NearbyStopsModule> {
  /**
   * Two members-injection keys, so both NearbyStopsActivity and NearbyStopMapDetailsView can have
   * fields injected from this module and share the same view binding.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.NearbyStopsActivity", "members/com.valrabex.cartagena.presentation.views.NearbyStopMapDetailsView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public NearbyStopsModule$$ModuleAdapter() {
    // complete=false lets the module depend on bindings from elsewhere; overrides and library are
    // false.
    super(NearbyStopsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, NearbyStopsModule module) {
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.NearbyStopsPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<NearbyStopsPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link NearbyStopsModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<NearbyStopsPresenter.View> {
    private final NearbyStopsModule module;

    public ProvideViewProvidesAdapter(NearbyStopsModule module) {
      // A singleton binding: the graph caches the first view returned and hands it to both
      // injected classes.
      super("com.valrabex.cartagena.presentation.presenters.NearbyStopsPresenter$View", true, "com.valrabex.cartagena.presentation.modules.NearbyStopsModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NearbyStopsPresenter.View get() {
      return module.provideView();
    }
  }

}
