/*
 * Registers one binding, for LinesFilterPresenter.View, with a Dagger 1 object graph. The
 * constructor hands ModuleAdapter the module's static metadata. getBindings then wraps a live
 * LinesFilterSelectionModule in ProvideViewProvidesAdapter and files it under the view's key. Each
 * later get() on that binding forwards to the module's provideView.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.LinesFilterPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link LinesFilterSelectionModule}.
 */
public final class LinesFilterSelectionModule$$ModuleAdapter extends ModuleAdapter<LinesFilterSelectionModule> {
  /**
   * The "members/" prefix makes this a members-injection key, so the graph may fill the injected
   * fields of LinesBaseFilterActivity; it mirrors the module annotation's injects list.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.LinesBaseFilterActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LinesFilterSelectionModule$$ModuleAdapter() {
    // After the three arrays come overrides, complete and library, all false; complete=false lets
    // this module rely on bindings that other modules supply.
    super(LinesFilterSelectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, LinesFilterSelectionModule module) {
    // The key spells the nested View type with "$", its binary name, as Dagger 1 keys do.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.LinesFilterPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<LinesFilterPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link LinesFilterSelectionModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<LinesFilterPresenter.View> {
    private final LinesFilterSelectionModule module;

    public ProvideViewProvidesAdapter(LinesFilterSelectionModule module) {
      // The true flag makes the binding a singleton, so the graph keeps the first value get()
      // returns; the last two strings name the supplying module and method.
      super("com.valrabex.cartagena.presentation.presenters.LinesFilterPresenter$View", true, "com.valrabex.cartagena.presentation.modules.LinesFilterSelectionModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LinesFilterPresenter.View get() {
      return module.provideView();
    }
  }

}
