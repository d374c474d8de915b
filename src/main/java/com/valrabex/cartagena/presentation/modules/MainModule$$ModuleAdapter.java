/*
 * Exposes MainModule's single @Provides method to a Dagger 1 graph. The constructor passes the
 * injectable class list and flags to ModuleAdapter. getBindings registers a
 * ProvideViewProvidesAdapter that holds the module instance, and each call to its get() returns
 * whatever MainModule.provideView returns.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.MainPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link MainModule}.
 */
public final class MainModule$$ModuleAdapter extends ModuleAdapter<MainModule> {
  /**
   * Members-injection key that allows the graph to inject MainActivity's fields.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.MainActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public MainModule$$ModuleAdapter() {
    super(MainModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, MainModule module) {
    // The key names MainPresenter$View and matches the key given in the adapter's super call
    // below.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.MainPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<MainPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link MainModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<MainPresenter.View> {
    private final MainModule module;

    public ProvideViewProvidesAdapter(MainModule module) {
      // Marked singleton, so repeated lookups reuse the first value; the module and method names
      // describe where the binding comes from.
      super("com.valrabex.cartagena.presentation.presenters.MainPresenter$View", true, "com.valrabex.cartagena.presentation.modules.MainModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public MainPresenter.View get() {
      return module.provideView();
    }
  }

}
