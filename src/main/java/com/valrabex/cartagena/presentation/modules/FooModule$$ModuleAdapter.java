package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.FooPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class FooModule$$ModuleAdapter extends ModuleAdapter<FooModule> {
  /**
   * Two members keys, one for each activity in the injects list, kept in the same order.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.DirectionsResultActivity", "members/com.valrabex.cartagena.presentation.activities.AllLineSchedulesActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public FooModule$$ModuleAdapter() {
    super(FooModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, FooModule module) {
    // The binding key is the binary name of FooPresenter.View.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.FooPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<FooPresenter.View> {
    private final FooModule module;

    public ProvideViewProvidesAdapter(FooModule module) {
      // The singleton flag follows @Singleton. The module and method names are used in
      // diagnostics.
      super("com.valrabex.cartagena.presentation.presenters.FooPresenter$View", true, "com.valrabex.cartagena.presentation.modules.FooModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public FooPresenter.View get() {
      return module.provideView();
    }
  }
}
