/*
 * Gives Dagger's runtime the description of LineSelectionModule. LineSelectionActivity's members
 * are injected through it, and its one binding for LineSelectionPresenter.View calls provideView
 * on the module instance.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.LineSelectionPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class LineSelectionModule$$ModuleAdapter extends ModuleAdapter<LineSelectionModule> {
  /**
   * The members/ prefix marks the key as a request to inject the activity's members rather than to
   * provide the activity itself.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.LineSelectionActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public LineSelectionModule$$ModuleAdapter() {
    // Flags: no overriding, not complete as in the annotation, and not a library.
    super(LineSelectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, LineSelectionModule module) {
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.LineSelectionPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<LineSelectionPresenter.View> {
    private final LineSelectionModule module;

    public ProvideViewProvidesAdapter(LineSelectionModule module) {
      // true is the singleton flag, mirroring @Singleton.
      super("com.valrabex.cartagena.presentation.presenters.LineSelectionPresenter$View", true, "com.valrabex.cartagena.presentation.modules.LineSelectionModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public LineSelectionPresenter.View get() {
      return module.provideView();
    }
  }
}
