/*
 * Makes SettingsModule's one @Provides method available to a Dagger 1 graph. The constructor lists
 * SettingsActivity as injectable. getBindings registers a ProvideViewProvidesAdapter for
 * SettingsPresenter.View that delegates each get() to the module instance it holds.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.SettingsPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link SettingsModule}.
 */
public final class SettingsModule$$ModuleAdapter extends ModuleAdapter<SettingsModule> {
  /**
   * This members-injection key permits field injection into SettingsActivity.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.SettingsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SettingsModule$$ModuleAdapter() {
    // overrides, complete and library are false; complete=false tolerates dependencies bound by
    // other modules.
    super(SettingsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, SettingsModule module) {
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.SettingsPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<SettingsPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link SettingsModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<SettingsPresenter.View> {
    private final SettingsModule module;

    public ProvideViewProvidesAdapter(SettingsModule module) {
      // The true flag makes the binding a singleton, so its first value is cached by the graph.
      super("com.valrabex.cartagena.presentation.presenters.SettingsPresenter$View", true, "com.valrabex.cartagena.presentation.modules.SettingsModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SettingsPresenter.View get() {
      return module.provideView();
    }
  }

}
