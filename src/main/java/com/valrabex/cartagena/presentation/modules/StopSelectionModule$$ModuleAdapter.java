package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.StopSelectionPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link StopSelectionModule}.
 */
public final class StopSelectionModule$$ModuleAdapter extends ModuleAdapter<StopSelectionModule> {
  /**
   * Injects key for member injection of StopSelectionActivity.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.StopSelectionActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public StopSelectionModule$$ModuleAdapter() {
    // Regenerate this adapter whenever the module annotation changes.
    super(StopSelectionModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, StopSelectionModule module) {
    // Key must equal the binary name of StopSelectionPresenter.View for the binding to resolve.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.StopSelectionPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<StopSelectionPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link StopSelectionModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<StopSelectionPresenter.View> {
    private final StopSelectionModule module;

    public ProvideViewProvidesAdapter(StopSelectionModule module) {
      // The true argument marks the binding singleton, matching the @Singleton annotation.
      super("com.valrabex.cartagena.presentation.presenters.StopSelectionPresenter$View", true, "com.valrabex.cartagena.presentation.modules.StopSelectionModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public StopSelectionPresenter.View get() {
      // Each call returns the module's single view instance.
      return module.provideView();
    }
  }

}
