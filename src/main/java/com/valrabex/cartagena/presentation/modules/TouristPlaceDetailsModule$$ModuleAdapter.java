package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.TouristPlaceDetailsPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * A manifest of {@code @Provides} methods for {@link TouristPlaceDetailsModule}.
 */
public final class TouristPlaceDetailsModule$$ModuleAdapter extends ModuleAdapter<TouristPlaceDetailsModule> {
  /**
   * Injects key for member injection of TouristPlaceDetailsActivity.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.TouristPlaceDetailsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public TouristPlaceDetailsModule$$ModuleAdapter() {
    // Not complete and not a library, as in the module annotation.
    super(TouristPlaceDetailsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, TouristPlaceDetailsModule module) {
    // Key must equal the binary name of TouristPlaceDetailsPresenter.View.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.TouristPlaceDetailsPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<TouristPlaceDetailsPresenter.View>} of which invoking {@link #get}
   * will be delegated to the corresponding {@code @Provides} method on
   * {@link TouristPlaceDetailsModule}.
   */
  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<TouristPlaceDetailsPresenter.View> {
    private final TouristPlaceDetailsModule module;

    public ProvideViewProvidesAdapter(TouristPlaceDetailsModule module) {
      // The true argument marks the binding singleton, matching the @Singleton annotation.
      super("com.valrabex.cartagena.presentation.presenters.TouristPlaceDetailsPresenter$View", true, "com.valrabex.cartagena.presentation.modules.TouristPlaceDetailsModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public TouristPlaceDetailsPresenter.View get() {
      return module.provideView();
    }
  }

}
