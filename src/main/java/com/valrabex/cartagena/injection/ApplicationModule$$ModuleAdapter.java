package com.valrabex.cartagena.injection;

import android.content.Context;
import android.content.SharedPreferences;

import com.birbit.android.jobqueue.JobManager;
import com.valrabex.cartagena.data.RepositoryModule;
import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.SaeDispatcherServiceProxy;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.domain.interactors.InteractorsModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

/**
 * Dagger 1 adapter for ApplicationModule. Keys, singleton flags, includes and injects must match
 * the module annotation and its provide methods.
 */
public final class ApplicationModule$$ModuleAdapter extends ModuleAdapter<ApplicationModule> {
  private static final String[] INJECTS = {
    "members/com.valrabex.cartagena.CartagenaApplication",
    "members/com.valrabex.cartagena.presentation.adapters.PlacesAutoCompleteAdapter",
  };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Both included modules have no-argument constructors, so the graph builds them through their own
   * adapters' newModule.
   */
  private static final Class<?>[] INCLUDES = { RepositoryModule.class, InteractorsModule.class };

  public ApplicationModule$$ModuleAdapter() {
    // Not overriding, complete false, library true, as on the module annotation.
    super(ApplicationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  // newModule is not overridden: the module takes the application in its constructor, so it is
  // always passed to ObjectGraph.create as an instance.

  @Override
  public void getBindings(BindingsGroup map, ApplicationModule module) {
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    map.contributeProvidesBinding("android.content.SharedPreferences", new ProvideSharedPreferencesProvidesAdapter(module));
    map.contributeProvidesBinding("com.birbit.android.jobqueue.JobManager", new ProvideJobManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.data.local.dao.DaoSession", new ProvideDaoSessionProvidesAdapter(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.data.SaeDispatcherServiceProxy", new ProvideSaeDispatcherServiceProxyProvidesAdapter(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.data.SaeDatosServiceProxy", new ProvideSaeDatosServiceProxyProvidesAdapter(module));
  }

  /**
   * Binding for Context, the application itself. Singleton.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context> {
    private final ApplicationModule module;

    public ProvideContextProvidesAdapter(ApplicationModule module) {
      super("android.content.Context", true, "com.valrabex.cartagena.injection.ApplicationModule", "provideContext");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public Context get() {
      return module.provideContext();
    }
  }

  /**
   * Binding for the default SharedPreferences. Singleton.
   */
  public static final class ProvideSharedPreferencesProvidesAdapter extends ProvidesBinding<SharedPreferences> {
    private final ApplicationModule module;

    public ProvideSharedPreferencesProvidesAdapter(ApplicationModule module) {
      super("android.content.SharedPreferences", true, "com.valrabex.cartagena.injection.ApplicationModule", "provideSharedPreferences");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SharedPreferences get() {
      return module.provideSharedPreferences();
    }
  }

  /**
   * Binding for the JobManager. Unscoped (false), so a value read before the job manager existed
   * is never cached.
   */
  public static final class ProvideJobManagerProvidesAdapter extends ProvidesBinding<JobManager> {
    private final ApplicationModule module;

    public ProvideJobManagerProvidesAdapter(ApplicationModule module) {
      super("com.birbit.android.jobqueue.JobManager", false, "com.valrabex.cartagena.injection.ApplicationModule", "provideJobManager");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public JobManager get() {
      return module.provideJobManager();
    }
  }

  /**
   * Binding for the DaoSession. Unscoped for the same reason as the JobManager.
   */
  public static final class ProvideDaoSessionProvidesAdapter extends ProvidesBinding<DaoSession> {
    private final ApplicationModule module;

    public ProvideDaoSessionProvidesAdapter(ApplicationModule module) {
      super("com.valrabex.cartagena.data.local.dao.DaoSession", false, "com.valrabex.cartagena.injection.ApplicationModule", "provideDaoSession");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public DaoSession get() {
      return module.provideDaoSession();
    }
  }

  /**
   * Binding for the dispatcher service proxy. Singleton.
   */
  public static final class ProvideSaeDispatcherServiceProxyProvidesAdapter extends ProvidesBinding<SaeDispatcherServiceProxy> {
    private final ApplicationModule module;

    public ProvideSaeDispatcherServiceProxyProvidesAdapter(ApplicationModule module) {
      super("com.valrabex.cartagena.data.SaeDispatcherServiceProxy", true, "com.valrabex.cartagena.injection.ApplicationModule", "provideSaeDispatcherServiceProxy");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SaeDispatcherServiceProxy get() {
      return module.provideSaeDispatcherServiceProxy();
    }
  }

  /**
   * Binding for the data service proxy. Singleton.
   */
  public static final class ProvideSaeDatosServiceProxyProvidesAdapter extends ProvidesBinding<SaeDatosServiceProxy> {
    private final ApplicationModule module;

    public ProvideSaeDatosServiceProxyProvidesAdapter(ApplicationModule module) {
      super("com.valrabex.cartagena.data.SaeDatosServiceProxy", true, "com.valrabex.cartagena.injection.ApplicationModule", "provideSaeDatosServiceProxy");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public SaeDatosServiceProxy get() {
      return module.provideSaeDatosServiceProxy();
    }
  }
}
