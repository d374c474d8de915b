/*
 * Registers the one binding that DirectionsResultModule contributes to a Dagger 1 graph, its
 * presenter's View, whose get delegates to the module's provideView. The adapter lists the two
 * activities the module injects, with no includes or static injections, and passes complete and
 * library as false.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.DirectionsResultPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class DirectionsResultModule$$ModuleAdapter extends ModuleAdapter<DirectionsResultModule> {
  /**
   * Each entry is "members/" followed by the binary name of a class listed in the module's
   * injects, and it must match for the graph to inject that activity.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.DirectionsResultActivity", "members/com.valrabex.cartagena.presentation.activities.AllLineSchedulesActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public DirectionsResultModule$$ModuleAdapter() {
    super(DirectionsResultModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, DirectionsResultModule module) {
    // The binding key is the binary name of DirectionsResultPresenter.View.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.DirectionsResultPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<DirectionsResultPresenter.View> {
    private final DirectionsResultModule module;

    public ProvideViewProvidesAdapter(DirectionsResultModule module) {
      // The second argument marks the binding as a singleton.
      super("com.valrabex.cartagena.presentation.presenters.DirectionsResultPresenter$View", true, "com.valrabex.cartagena.presentation.modules.DirectionsResultModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DirectionsResultPresenter.View get() {
      return module.provideView();
    }
  }
}
