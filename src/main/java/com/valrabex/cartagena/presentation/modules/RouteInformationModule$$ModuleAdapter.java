/*
 * Registers two bindings from one RouteInformationModule with a Dagger 1 graph. getBindings
 * creates one adapter for RouteInformationPresenter.View and one for RouteTripsPresenter.View, and
 * each keeps its own reference to the same module instance. A get() on either adapter forwards to
 * the matching module method, provideStopsView or provideTripsView.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.RouteInformationPresenter;
import com.valrabex.cartagena.presentation.presenters.RouteTripsPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link RouteInformationModule}.
 */
public final class RouteInformationModule$$ModuleAdapter extends ModuleAdapter<RouteInformationModule> {
  /**
   * Members-injection keys for RouteInformationActivity and StopMapDetailsView, so either may
   * receive both view bindings below.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.RouteInformationActivity", "members/com.valrabex.cartagena.presentation.views.StopMapDetailsView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public RouteInformationModule$$ModuleAdapter() {
    // Only the class lists differ from a plain module; overrides, complete and library are all
    // false, so missing dependencies may come from other modules.
    super(RouteInformationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, RouteInformationModule module) {
    // The "stops" adapter serves RouteInformationPresenter.View, not a type named for stops; the
    // mapping follows the module method provideStopsView.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.RouteInformationPresenter$View", new ProvideStopsViewProvidesAdapter(module));
    // The trips adapter is keyed on RouteTripsPresenter$View and draws from provideTripsView on
    // the same module.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.RouteTripsPresenter$View", new ProvideTripsViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<RouteTripsPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link RouteInformationModule}.
   */
  public static final class ProvideTripsViewProvidesAdapter extends ProvidesBinding<RouteTripsPresenter.View> {
    private final RouteInformationModule module;

    public ProvideTripsViewProvidesAdapter(RouteInformationModule module) {
      // Singleton flag true; the last two strings point at RouteInformationModule.provideTripsView
      // as the source.
      super("com.valrabex.cartagena.presentation.presenters.RouteTripsPresenter$View", true, "com.valrabex.cartagena.presentation.modules.RouteInformationModule", "provideTripsView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public RouteTripsPresenter.View get() {
      return module.provideTripsView();
    }
  }

  /**
   * A {@code Binding<RouteInformationPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link RouteInformationModule}.
   */
  public static final class ProvideStopsViewProvidesAdapter extends ProvidesBinding<RouteInformationPresenter.View> {
    private final RouteInformationModule module;

    public ProvideStopsViewProvidesAdapter(RouteInformationModule module) {
      // Also singleton, so the graph returns the first provideStopsView result on every later
      // request for this view type.
      super("com.valrabex.cartagena.presentation.presenters.RouteInformationPresenter$View", true, "com.valrabex.cartagena.presentation.modules.RouteInformationModule", "provideStopsView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public RouteInformationPresenter.View get() {
      return module.provideStopsView();
    }
  }

}
