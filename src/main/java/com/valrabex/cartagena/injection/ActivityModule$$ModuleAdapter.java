/*
 * Registers the activity-level bindings with the object graph. It provides four bindings, each
 * keyed by a fully qualified type name, and each one's get() calls the matching ActivityModule
 * method on the instance passed to getBindings. The graph reads INJECTS and the flags from the
 * constructor, then calls getBindings to collect the bindings. Only the FilterPreference binding
 * has a dependency, and it resolves it through the linker in attach before any get(). None of the
 * bindings is a singleton, so every get() calls the module again.
 */
package com.valrabex.cartagena.injection;

import android.content.SharedPreferences;

import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.utils.FilterPreference;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.utils.StreetViewHelper;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * Dagger 1 adapter for ActivityModule. Keys and flags must match the module annotation and its
 * provide methods.
 */
public final class ActivityModule$$ModuleAdapter extends ModuleAdapter<ActivityModule> {
  /**
   * The "members/" prefix marks a members-injection key, so the graph accepts Drawer as a target
   * whose fields it fills.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.presentation.views.Drawer", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * There are no static injections and no included modules, so this module adds only its own four
   * bindings to the graph.
   */
  private static final Class<?>[] INCLUDES = { };

  public ActivityModule$$ModuleAdapter() {
    // Not overriding, complete false, library true, as on the module annotation.
    super(ActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ActivityModule module) {
    // The keys are plain type-name strings, and a request for the same string gets this binding.
    // Moving or renaming one of these classes therefore means changing its key here too.
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.presenters.Presenter", new ProvidePresenterProvidesAdapter(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.utils.HowToArriveHelper", new ProvideHowToArriveHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.utils.StreetViewHelper", new ProvideStreetViewHelperProvidesAdapter(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.presentation.utils.FilterPreference", new ProvideFilterPreferenceProvidesAdapter(module));
  }

  /**
   * Binding for the activity's Presenter. Unscoped, so it is read from the activity on every get.
   */
  public static final class ProvidePresenterProvidesAdapter extends ProvidesBinding<Presenter> {
    private final ActivityModule module;

    public ProvidePresenterProvidesAdapter(ActivityModule module) {
      // The arguments are the key, the singleton flag (false), and then the module class and
      // method name that identify the provide method.
      super("com.valrabex.cartagena.presentation.presenters.Presenter", false, "com.valrabex.cartagena.injection.ActivityModule", "providePresenter");
      this.module = module;
      // Marked as library, so the graph does not report this binding if nothing uses it.
      setLibrary(true);
    }

    @Override
    public Presenter get() {
      // Nothing is cached here, so each get reads the activity's presenter again.
      return module.providePresenter();
    }
  }

  /**
   * Binding for HowToArriveHelper. Unscoped.
   */
  public static final class ProvideHowToArriveHelperProvidesAdapter extends ProvidesBinding<HowToArriveHelper> {
    private final ActivityModule module;

    public ProvideHowToArriveHelperProvidesAdapter(ActivityModule module) {
      super("com.valrabex.cartagena.presentation.utils.HowToArriveHelper", false, "com.valrabex.cartagena.injection.ActivityModule", "provideHowToArriveHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public HowToArriveHelper get() {
      // Each get builds a new helper on the module's activity.
      return module.provideHowToArriveHelper();
    }
  }

  /**
   * Binding for StreetViewHelper. Unscoped.
   */
  public static final class ProvideStreetViewHelperProvidesAdapter extends ProvidesBinding<StreetViewHelper> {
    private final ActivityModule module;

    public ProvideStreetViewHelperProvidesAdapter(ActivityModule module) {
      super("com.valrabex.cartagena.presentation.utils.StreetViewHelper", false, "com.valrabex.cartagena.injection.ActivityModule", "provideStreetViewHelper");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public StreetViewHelper get() {
      return module.provideStreetViewHelper();
    }
  }

  /**
   * Binding for FilterPreference, built over the SharedPreferences of the application graph.
   * Unscoped.
   */
  public static final class ProvideFilterPreferenceProvidesAdapter extends ProvidesBinding<FilterPreference> {
    private final ActivityModule module;
    /**
     * This stays null until attach runs, so get depends on the linker calling attach first.
     */
    private Binding<SharedPreferences> preferences;

    public ProvideFilterPreferenceProvidesAdapter(ActivityModule module) {
      super("com.valrabex.cartagena.presentation.utils.FilterPreference", false, "com.valrabex.cartagena.injection.ActivityModule", "provideFilterPreference");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Looks up the SharedPreferences binding by its key and names ActivityModule as the class
      // that needs it. In a graph built with ApplicationModule, the key resolves to that module's
      // singleton binding.
      preferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", ActivityModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the dependency here lets the graph link and check the preferences binding
      // together with this one.
      getBindings.add(preferences);
    }

    @Override
    public FilterPreference get() {
      // Each call builds a new FilterPreference. When the preferences binding is a singleton,
      // every FilterPreference wraps the same preferences object.
      return module.provideFilterPreference(preferences.get());
    }
  }
}
