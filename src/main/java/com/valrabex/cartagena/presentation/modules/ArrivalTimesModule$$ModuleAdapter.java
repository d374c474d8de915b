/*
 * Registers ArrivalTimesModule's single binding with Dagger's runtime. The binding is
 * ArrivalTimesPresenter.View, served by provideView on the module passed to getBindings, and it is
 * used to inject the members of ArrivalTimesActivity.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.ArrivalTimesPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class ArrivalTimesModule$$ModuleAdapter extends ModuleAdapter<ArrivalTimesModule> {
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.ArrivalTimesActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ArrivalTimesModule$$ModuleAdapter() {
    // There are no static injections or included modules. The flags mean not overriding, not
    // complete and not a library.
    super(ArrivalTimesModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, ArrivalTimesModule module) {
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.ArrivalTimesPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<ArrivalTimesPresenter.View> {
    private final ArrivalTimesModule module;

    public ProvideViewProvidesAdapter(ArrivalTimesModule module) {
      // true matches @Singleton on provideView, so the graph keeps the first view it gets.
      super("com.valrabex.cartagena.presentation.presenters.ArrivalTimesPresenter$View", true, "com.valrabex.cartagena.presentation.modules.ArrivalTimesModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ArrivalTimesPresenter.View get() {
      // Delegates on each call the graph makes; the module holds the actual view.
      return module.provideView();
    }
  }
}
