/*
 * Describes AllLineSchedulesModule to Dagger's runtime. It names AllLineSchedulesActivity as a
 * members-injection target and contributes a binding for AllLineSchedulesPresenter.View backed by
 * the module's provideView.
 */
package com.valrabex.cartagena.presentation.modules;

import com.valrabex.cartagena.presentation.presenters.AllLineSchedulesPresenter;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

public final class AllLineSchedulesModule$$ModuleAdapter extends ModuleAdapter<AllLineSchedulesModule> {
  /**
   * The members key for AllLineSchedulesActivity. DirectionsResultModule also lists this activity.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.activities.AllLineSchedulesActivity" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public AllLineSchedulesModule$$ModuleAdapter() {
    // The false before INCLUDES means no overriding. The two after it mean incomplete, as in the
    // module's annotation, and not a library.
    super(AllLineSchedulesModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public void getBindings(BindingsGroup map, AllLineSchedulesModule module) {
    // The binding is filed under the View's binary class name, which is the key that injection
    // points for that type look up.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.AllLineSchedulesPresenter$View", new ProvideViewProvidesAdapter(module));
  }

  public static final class ProvideViewProvidesAdapter extends ProvidesBinding<AllLineSchedulesPresenter.View> {
    private final AllLineSchedulesModule module;

    public ProvideViewProvidesAdapter(AllLineSchedulesModule module) {
      super("com.valrabex.cartagena.presentation.presenters.AllLineSchedulesPresenter$View", true, "com.valrabex.cartagena.presentation.modules.AllLineSchedulesModule", "provideView");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AllLineSchedulesPresenter.View get() {
      // Dagger keeps the first result, because the binding was created as a singleton.
      return module.provideView();
    }
  }
}
