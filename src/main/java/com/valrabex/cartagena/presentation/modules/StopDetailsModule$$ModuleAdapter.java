/*
 * Gives a Dagger 1 graph the StopDetailsPresenter.View binding from StopDetailsModule.
 * Construction declares StopDetailsActivity injectable. getBindings registers a
 * ProvideViewProvidesAdapter holding the module, and each of its get() calls is answered by the
 * module's provideView.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.StopDetailsPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link StopDetailsModule}.
 */
public final class StopDetailsModule$$ModuleAdapter extends ModuleAdapter<StopDetailsModule> {
  /**
   * The members-injection key allows field injection into StopDetailsActivity.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.StopDetailsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public StopDetailsModule$$ModuleAdapter() {
    // The module is marked incomplete, not overriding and not a library, matching its annotation's
    // complete=false.
    super(StopDetailsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, StopDetailsModule module) {
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.StopDetailsPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<StopDetailsPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link StopDetailsModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<StopDetailsPresenter.View> {
    private final StopDetailsModule module;

    public ProvideViewProvidesAdapter(StopDetailsModule module) {
      // The binding is a singleton keyed on StopDetailsPresenter$View and names provideView as its
      // source.
      super("com.valrabex.cartagena.presentation.presenters.StopDetailsPresenter$View", true, "com.valrabex.cartagena.presentation.modules.StopDetailsModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public StopDetailsPresenter.View get() {
      return module.provideView();
    }
  }

}
