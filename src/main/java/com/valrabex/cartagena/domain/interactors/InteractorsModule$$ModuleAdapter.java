/*
 * Registers the fifteen use-case bindings of InteractorsModule with a Dagger 1 object graph.
 * getBindings gives each adapter the same module instance. The linker then calls attach on each
 * adapter, which looks up its single dependency by string key; getDependencies reports that
 * dependency for graph validation; and get builds the value by passing the dependency's instance
 * to the module's matching provide overload. Because those overloads return their argument, each
 * use case resolves to the object produced for its Job or UseCaseHandler binding. attach must run
 * before get, since the dependency field stays null until then.
 */
package com.valrabex.cartagena.domain.interactors;

import com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCase;
import com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainArrivalTimesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainArrivalTimesUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainCartographyUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainCartographyUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainFavoriteStopsUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainFavoriteStopsUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainLinesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainLinesUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainMunicipalitiesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainMunicipalitiesUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainOperatorsUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainOperatorsUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainProvincesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainProvincesUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainRouteStopsUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainRouteStopsUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainRoutesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainRoutesUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainStopsUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainStopsUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainTripsUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainTripsUseCaseJob;
import com.valrabex.cartagena.domain.usecases.SetFavoriteStopUseCase;
import com.valrabex.cartagena.domain.usecases.SetFavoriteStopUseCaseJob;
import com.valrabex.cartagena.domain.usecases.UpdateTopologyInfoUseCase;
import com.valrabex.cartagena.domain.usecases.UpdateTopologyInfoUseCaseJob;
import com.valrabex.cartagena.domain.usecases.UseCaseExecutor;
import com.valrabex.cartagena.domain.usecases.UseCaseHandler;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

/**
 * A manager of modules and adapter for {@link InteractorsModule}.
 */
public final class InteractorsModule$$ModuleAdapter extends ModuleAdapter<InteractorsModule> {
  /**
   * Members-injection key for the receiver class. The "members/" prefix asks the graph to inject
   * the receiver's fields rather than provide the type itself, and it mirrors the injects entry on
   * the module annotation.
   */
  private static final String[] INJECTS = { "members/com.valrabex.cartagena.alarms.UpdateTopologyReceiver" };
  /**
   * Empty because the module declares no static injections, so no class gets static fields filled
   * when the graph is built.
   */
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Empty because the module annotation lists no includes, so the Job and UseCaseHandler bindings
   * requested below must come from other modules added to the same graph.
   */
  private static final Class<?>[] INCLUDES = { };

  public InteractorsModule$$ModuleAdapter() {
    // Arguments follow ModuleAdapter's order: injectable keys, static injections, overrides=false,
    // includes, complete=false, library=true. complete=false lets dependencies such as the Job
    // types be satisfied by other modules. library=true keeps bindings that nothing requests from
    // being reported as errors.
    super(InteractorsModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Used when the graph is given the module class rather than an instance. The module keeps no
   * fields, so a fresh instance behaves like any other.
   */
  @Override public InteractorsModule newModule() {
    return new InteractorsModule();
  }

  /**
   * The first string on each line is the key other code requests, and it must match that key
   * character for character; each adapter's own dependency key is the separate Job or handler
   * type. Every adapter receives the same module object.
   */
  @Override public void getBindings(BindingsGroup map, InteractorsModule module) {
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.UseCaseExecutor", new ProvideProvidesAdapter(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainLinesUseCase", new ProvideProvidesAdapter2(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainOperatorsUseCase", new ProvideProvidesAdapter3(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainProvincesUseCase", new ProvideProvidesAdapter4(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainMunicipalitiesUseCase", new ProvideProvidesAdapter5(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainRoutesUseCase", new ProvideProvidesAdapter6(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainRouteStopsUseCase", new ProvideProvidesAdapter7(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainArrivalTimesUseCase", new ProvideProvidesAdapter8(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainTripsUseCase", new ProvideProvidesAdapter9(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainCartographyUseCase", new ProvideProvidesAdapter10(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCase", new ProvideProvidesAdapter11(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.UpdateTopologyInfoUseCase", new ProvideProvidesAdapter12(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainStopsUseCase", new ProvideProvidesAdapter13(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.ObtainFavoriteStopsUseCase", new ProvideProvidesAdapter14(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.usecases.SetFavoriteStopUseCase", new ProvideProvidesAdapter15(module));
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter extends ProvidesBinding<UseCaseExecutor> {
    /**
     * Module instance whose provide overloads build this binding's value.
     */
    private final InteractorsModule module;
    /**
     * Null until attach runs; get dereferences it, so calling get before linking throws
     * NullPointerException.
     */
    private Binding<UseCaseHandler> executor;

    public ProvideProvidesAdapter(InteractorsModule module) {
      // The second argument true marks the binding as singleton, matching @Singleton on provide,
      // so the graph caches the first executor and hands that same object to every requester. The
      // last two arguments name the module class and method that this binding stands for.
      super("com.valrabex.cartagena.domain.usecases.UseCaseExecutor", true, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      // As a library binding, it is not flagged as unused when nothing in the graph requests
      // UseCaseExecutor.
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // requestBinding resolves the UseCaseHandler key. The cast is unchecked because the linker
      // returns a wildcard binding, so a wrong key string fails only during linking, not at
      // compile time. Passing InteractorsModule.class names this module as the requester if the
      // key cannot be found.
      executor = (Binding<UseCaseHandler>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.UseCaseHandler", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Only the one provision dependency is listed; injectMembersBindings stays empty because the
      // value comes from a method call, not from field injection.
      getBindings.add(executor);
    
    }

    @Override public UseCaseExecutor get() {
      // The overload is chosen at compile time by the argument's static type. Here UseCaseHandler
      // selects provide(UseCaseHandler), which returns its argument unchanged, so the executor and
      // the handler are one object.
      return module.provide(executor.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter2 extends ProvidesBinding<ObtainLinesUseCase> {
    private final InteractorsModule module;
    /**
     * Binding for the Job implementation; like every adapter in this class, this one has exactly
     * one dependency.
     */
    private Binding<ObtainLinesUseCaseJob> job;

    public ProvideProvidesAdapter2(InteractorsModule module) {
      // Singleton flag true: the first get stores the ObtainLinesUseCaseJob instance, and later
      // requests for ObtainLinesUseCase reuse it instead of calling provide again.
      super("com.valrabex.cartagena.domain.usecases.ObtainLinesUseCase", true, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Looks up the Job by its fully qualified name; if no module in the graph binds that key,
      // linking fails before any get call.
      job = (Binding<ObtainLinesUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainLinesUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainLinesUseCase get() {
      // Returns the Job object itself, typed as the use case interface; provide creates no
      // wrapper.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter3 extends ProvidesBinding<ObtainOperatorsUseCase> {
    private final InteractorsModule module;
    private Binding<ObtainOperatorsUseCaseJob> job;

    public ProvideProvidesAdapter3(InteractorsModule module) {
      // Same shape as the adapters above: singleton, library, and a single Job dependency resolved
      // in attach.
      super("com.valrabex.cartagena.domain.usecases.ObtainOperatorsUseCase", true, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The key is the Job's fully qualified name as a plain string. Renaming or moving
      // ObtainOperatorsUseCaseJob means editing this string too, since nothing ties the two at
      // compile time.
      job = (Binding<ObtainOperatorsUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainOperatorsUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainOperatorsUseCase get() {
      // provide(ObtainOperatorsUseCaseJob) is selected by the static type of job.get(), so this
      // call cannot reach another overload.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter4 extends ProvidesBinding<ObtainProvincesUseCase> {
    private final InteractorsModule module;
    private Binding<ObtainProvincesUseCaseJob> job;

    public ProvideProvidesAdapter4(InteractorsModule module) {
      // Singleton, so every component that asks for ObtainProvincesUseCase shares one Job instance
      // after the first request.
      super("com.valrabex.cartagena.domain.usecases.ObtainProvincesUseCase", true, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      job = (Binding<ObtainProvincesUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainProvincesUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainProvincesUseCase get() {
      // Calls the module each time the graph needs a fresh value; with the singleton flag set,
      // that happens once per graph.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter5 extends ProvidesBinding<ObtainMunicipalitiesUseCase> {
    private final InteractorsModule module;
    private Binding<ObtainMunicipalitiesUseCaseJob> job;

    public ProvideProvidesAdapter5(InteractorsModule module) {
      // Singleton flag true, matching @Singleton on the matching provide method in the module.
      super("com.valrabex.cartagena.domain.usecases.ObtainMunicipalitiesUseCase", true, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // A Job registered under a different name would leave this key unresolved, and the graph
      // would reject this module's binding.
      job = (Binding<ObtainMunicipalitiesUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainMunicipalitiesUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainMunicipalitiesUseCase get() {
      // Hands back the municipalities Job as ObtainMunicipalitiesUseCase unchanged.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter6 extends ProvidesBinding<ObtainRoutesUseCase> {
    private final InteractorsModule module;
    private Binding<ObtainRoutesUseCaseJob> job;

    public ProvideProvidesAdapter6(InteractorsModule module) {
      // Singleton and library, like the lines, operators, provinces and municipalities adapters.
      super("com.valrabex.cartagena.domain.usecases.ObtainRoutesUseCase", true, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requested with this module's class loader, so the Job class must be loadable from the same
      // loader as InteractorsModule.
      job = (Binding<ObtainRoutesUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainRoutesUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainRoutesUseCase get() {
      // Returns the routes Job typed as the use case interface.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter7 extends ProvidesBinding<ObtainRouteStopsUseCase> {
    private final InteractorsModule module;
    private Binding<ObtainRouteStopsUseCaseJob> job;

    public ProvideProvidesAdapter7(InteractorsModule module) {
      // Singleton flag true; all injection points for ObtainRouteStopsUseCase receive the same
      // instance.
      super("com.valrabex.cartagena.domain.usecases.ObtainRouteStopsUseCase", true, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // ObtainRouteStopsUseCaseJob is a separate key from ObtainRoutesUseCaseJob; the two adapters
      // do not share a dependency.
      job = (Binding<ObtainRouteStopsUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainRouteStopsUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainRouteStopsUseCase get() {
      // Identity mapping through provide(ObtainRouteStopsUseCaseJob).
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter8 extends ProvidesBinding<ObtainArrivalTimesUseCase> {
    private final InteractorsModule module;
    private Binding<ObtainArrivalTimesUseCaseJob> job;

    public ProvideProvidesAdapter8(InteractorsModule module) {
      // Singleton flag true, so one arrival-times Job object serves every caller in the graph.
      super("com.valrabex.cartagena.domain.usecases.ObtainArrivalTimesUseCase", true, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolved once at link time; get later reuses this binding rather than looking up the key
      // again.
      job = (Binding<ObtainArrivalTimesUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainArrivalTimesUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainArrivalTimesUseCase get() {
      // Returns the arrival-times Job as ObtainArrivalTimesUseCase.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter9 extends ProvidesBinding<ObtainTripsUseCase> {
    private final InteractorsModule module;
    private Binding<ObtainTripsUseCaseJob> job;

    public ProvideProvidesAdapter9(InteractorsModule module) {
      // Singleton flag true, matching @Singleton on provide(ObtainTripsUseCaseJob).
      super("com.valrabex.cartagena.domain.usecases.ObtainTripsUseCase", true, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Dependency key for the trips Job; it must match the key under which another module binds
      // it.
      job = (Binding<ObtainTripsUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainTripsUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainTripsUseCase get() {
      // Identity mapping through the trips overload of provide.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter10 extends ProvidesBinding<ObtainCartographyUseCase> {
    private final InteractorsModule module;
    private Binding<ObtainCartographyUseCaseJob> job;

    public ProvideProvidesAdapter10(InteractorsModule module) {
      // This is the last singleton binding in the class; from ProvideProvidesAdapter11 onward the
      // flag is false.
      super("com.valrabex.cartagena.domain.usecases.ObtainCartographyUseCase", true, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves the cartography Job, the only dependency this binding reports.
      job = (Binding<ObtainCartographyUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainCartographyUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainCartographyUseCase get() {
      // Returns the cartography Job typed as ObtainCartographyUseCase.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter11 extends ProvidesBinding<CheckForTopologyUpdatesInfoUseCase> {
    private final InteractorsModule module;
    private Binding<CheckForTopologyUpdatesInfoUseCaseJob> job;

    public ProvideProvidesAdapter11(InteractorsModule module) {
      // Singleton flag false, matching the absent @Singleton on this provide method: every request
      // runs get again, calling job.get() and provide anew. For example, two consumers injected
      // with this use case receive the same object only if the Job binding they depend on is
      // itself scoped.
      super("com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCase", false, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves the Job that checks for topology updates; the receiver listed in INJECTS can
      // reach this use case only through a binding like this one.
      job = (Binding<CheckForTopologyUpdatesInfoUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public CheckForTopologyUpdatesInfoUseCase get() {
      // Not cached by this adapter, so the returned object is whatever the Job binding yields on
      // this call.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter12 extends ProvidesBinding<UpdateTopologyInfoUseCase> {
    private final InteractorsModule module;
    private Binding<UpdateTopologyInfoUseCaseJob> job;

    public ProvideProvidesAdapter12(InteractorsModule module) {
      // Unscoped like ProvideProvidesAdapter11; each request re-invokes get.
      super("com.valrabex.cartagena.domain.usecases.UpdateTopologyInfoUseCase", false, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves the topology-update Job by its fully qualified name.
      job = (Binding<UpdateTopologyInfoUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.UpdateTopologyInfoUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public UpdateTopologyInfoUseCase get() {
      // Returns the update Job as UpdateTopologyInfoUseCase without caching it here.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter13 extends ProvidesBinding<ObtainStopsUseCase> {
    private final InteractorsModule module;
    private Binding<ObtainStopsUseCaseJob> job;

    public ProvideProvidesAdapter13(InteractorsModule module) {
      // Singleton flag false, so ObtainStopsUseCase is not shared unless its Job binding is scoped
      // elsewhere.
      super("com.valrabex.cartagena.domain.usecases.ObtainStopsUseCase", false, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Dependency key for the stops Job; the linker fills job before any get.
      job = (Binding<ObtainStopsUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainStopsUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainStopsUseCase get() {
      // Each call asks the Job binding for an instance and passes it through provide.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter14 extends ProvidesBinding<ObtainFavoriteStopsUseCase> {
    private final InteractorsModule module;
    private Binding<ObtainFavoriteStopsUseCaseJob> job;

    public ProvideProvidesAdapter14(InteractorsModule module) {
      // Unscoped, matching the provide method, which has no @Singleton.
      super("com.valrabex.cartagena.domain.usecases.ObtainFavoriteStopsUseCase", false, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves the favorite-stops Job used to read favorites.
      job = (Binding<ObtainFavoriteStopsUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.ObtainFavoriteStopsUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public ObtainFavoriteStopsUseCase get() {
      // Returns the favorite-stops Job typed as ObtainFavoriteStopsUseCase.
      return module.provide(job.get());
    }
  }

  /**
   * A manager of module binding definitions for {@link InteractorsModule#provide}.
   */
  public static final class ProvideProvidesAdapter15 extends ProvidesBinding<SetFavoriteStopUseCase> {
    private final InteractorsModule module;
    private Binding<SetFavoriteStopUseCaseJob> job;

    public ProvideProvidesAdapter15(InteractorsModule module) {
      // Unscoped, like the other adapters from ProvideProvidesAdapter11 on.
      super("com.valrabex.cartagena.domain.usecases.SetFavoriteStopUseCase", false, "com.valrabex.cartagena.domain.interactors.InteractorsModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Resolves the Job that records a favorite stop; this key is distinct from the one used to
      // read favorites.
      job = (Binding<SetFavoriteStopUseCaseJob>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.SetFavoriteStopUseCaseJob", InteractorsModule.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(job);
    
    }

    @Override public SetFavoriteStopUseCase get() {
      // Passes the Job through provide(SetFavoriteStopUseCaseJob), returning it as
      // SetFavoriteStopUseCase.
      return module.provide(job.get());
    }
  }
}
