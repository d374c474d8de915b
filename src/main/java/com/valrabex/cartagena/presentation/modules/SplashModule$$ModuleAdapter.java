/*
 * Adapts SplashModule for a Dagger 1 graph with one binding, for SplashPresenter.View. The
 * constructor hands ModuleAdapter the injectable class and flags. getBindings adds a
 * ProvideViewProvidesAdapter whose get() calls provideView on the module instance it was given.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.SplashPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link SplashModule}.
 */
public final class SplashModule$$ModuleAdapter extends ModuleAdapter<SplashModule> {
  /**
   * The members-injection key for SplashActivity lets the graph fill its injected fields.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.SplashActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SplashModule$$ModuleAdapter() {
    // The trailing false values are overrides, complete and library.
    super(SplashModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, SplashModule module) {
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.SplashPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<SplashPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link SplashModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<SplashPresenter.View> {
    private final SplashModule module;

    public ProvideViewProvidesAdapter(SplashModule module) {
      // A singleton binding whose first provideView result is kept and reused.
      super("com.valrabex.cartagena.presentation.presenters.SplashPresenter$View", true, "com.valrabex.cartagena.presentation.modules.SplashModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SplashPresenter.View get() {
      return module.provideView();
    }
  }

}
