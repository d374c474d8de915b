package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.TouristPlacesPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link TouristPlacesModule}.
 */
public final class TouristPlacesModule$$ModuleAdapter extends ModuleAdapter<TouristPlacesModule> {
  /**
   * One injects entry per class listed in the module annotation, in the same order.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.TouristPlacesActivity", "members/com.valrabex.cartagena.presentation.views.PoiMapDetailsView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public TouristPlacesModule$$ModuleAdapter() {
    // Not complete and not a library, as in the module annotation.
    super(TouristPlacesModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, TouristPlacesModule module) {
    // Key must equal the binary name of TouristPlacesPresenter.View.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.TouristPlacesPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<TouristPlacesPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link TouristPlacesModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<TouristPlacesPresenter.View> {
    private final TouristPlacesModule module;

    public ProvideViewProvidesAdapter(TouristPlacesModule module) {
      // The true argument marks the binding singleton, matching the @Singleton annotation.
      super("com.valrabex.cartagena.presentation.presenters.TouristPlacesPresenter$View", true, "com.valrabex.cartagena.presentation.modules.TouristPlacesModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public TouristPlacesPresenter.View get() {
      return module.provideView();
    }
  }

}
