/*
 * Exposes RouteStopSelectionModule's single @Provides method to a Dagger 1 graph. The constructor
 * records RouteStopSelectionActivity as the one injectable class. getBindings then adds a
 * ProvideStopsViewProvidesAdapter wrapping the module, whose get() returns provideStopsView's
 * result for RouteStopSelectionPresenter.View.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.RouteStopSelectionPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link RouteStopSelectionModule}.
 */
public final class RouteStopSelectionModule$$ModuleAdapter extends ModuleAdapter<RouteStopSelectionModule> {
  /**
   * The members-injection key lets the graph fill RouteStopSelectionActivity's injected fields.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.RouteStopSelectionActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public RouteStopSelectionModule$$ModuleAdapter() {
    // The three trailing false values are overrides, complete and library; incompleteness allows
    // dependencies from other modules.
    super(RouteStopSelectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, RouteStopSelectionModule module) {
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.RouteStopSelectionPresenter$View", new ProvideStopsViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<RouteStopSelectionPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link RouteStopSelectionModule}.
   */
  public static final class ProvideStopsViewProvidesAdapter extends ProvidesBinding<RouteStopSelectionPresenter.View> {
    private final RouteStopSelectionModule module;

    public ProvideStopsViewProvidesAdapter(RouteStopSelectionModule module) {
      // A singleton binding sourced from RouteStopSelectionModule.provideStopsView; once called,
      // its first result is reused.
      super("com.valrabex.cartagena.presentation.presenters.RouteStopSelectionPresenter$View", true, "com.valrabex.cartagena.presentation.modules.RouteStopSelectionModule", "provideStopsView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public RouteStopSelectionPresenter.View get() {
      return module.provideStopsView();
    }
  }

}
