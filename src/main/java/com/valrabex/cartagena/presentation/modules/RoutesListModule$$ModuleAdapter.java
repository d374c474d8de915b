/*
 * Registers RoutesListModule's one binding with a Dagger 1 graph. Despite the module's name, the
 * bound type is RouteSelectionPresenter.View and the injected class is RouteSelectionActivity.
 * getBindings wraps the module in ProvideViewProvidesAdapter, which forwards each get() to
 * provideView.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.RouteSelectionPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link RoutesListModule}.
 */
public final class RoutesListModule$$ModuleAdapter extends ModuleAdapter<RoutesListModule> {
  /**
   * The members-injection key for RouteSelectionActivity matches the module annotation's injects
   * entry.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.RouteSelectionActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public RoutesListModule$$ModuleAdapter() {
    super(RoutesListModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, RoutesListModule module) {
    // The key is RouteSelectionPresenter$View.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.RouteSelectionPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<RouteSelectionPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link RoutesListModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<RouteSelectionPresenter.View> {
    private final RoutesListModule module;

    public ProvideViewProvidesAdapter(RoutesListModule module) {
      // A singleton binding that names RoutesListModule.provideView as its source.
      super("com.valrabex.cartagena.presentation.presenters.RouteSelectionPresenter$View", true, "com.valrabex.cartagena.presentation.modules.RoutesListModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public RouteSelectionPresenter.View get() {
      return module.provideView();
    }
  }

}
