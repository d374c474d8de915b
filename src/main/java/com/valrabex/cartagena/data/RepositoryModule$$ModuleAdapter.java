/*
 * Registers RepositoryModule's thirteen provide methods with the Dagger 1 object graph.
 * getBindings adds one ProvidesBinding per repository interface, each keyed by that interface's
 * fully qualified name. Every binding goes through the same cycle. The Linker calls attach so the
 * binding can look up its cache or storage dependency, getDependencies reports that dependency for
 * graph validation, and get passes the dependency's instance to the module's matching provide
 * overload. One module instance is handed to all the adapters, so every binding calls into the
 * same RepositoryModule object.
 */
package com.valrabex.cartagena.data;

import com.valrabex.cartagena.data.cache.ArrivalTimesCache;
import com.valrabex.cartagena.data.cache.CartographyCache;
import com.valrabex.cartagena.data.cache.LinesCache;
import com.valrabex.cartagena.data.cache.MunicipalitiesCache;
import com.valrabex.cartagena.data.cache.OperatorsCache;
import com.valrabex.cartagena.data.cache.PoisCache;
import com.valrabex.cartagena.data.cache.ProvincesCache;
import com.valrabex.cartagena.data.cache.RouteStopsCache;
import com.valrabex.cartagena.data.cache.RoutesCache;
import com.valrabex.cartagena.data.cache.StopsCache;
import com.valrabex.cartagena.data.cache.TripsCache;
import com.valrabex.cartagena.data.cache.VersionsCache;
import com.valrabex.cartagena.data.local.FavoritesLocalStorage;
import com.valrabex.cartagena.domain.repositories.ArrivalTimesRepository;
import com.valrabex.cartagena.domain.repositories.CartographyRepository;
import com.valrabex.cartagena.domain.repositories.FavoritesRepository;
import com.valrabex.cartagena.domain.repositories.LinesRepository;
import com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository;
import com.valrabex.cartagena.domain.repositories.OperatorsRepository;
import com.valrabex.cartagena.domain.repositories.PoisRepository;
import com.valrabex.cartagena.domain.repositories.ProvincesRepository;
import com.valrabex.cartagena.domain.repositories.RouteStopsRepository;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.domain.repositories.StopsRepository;
import com.valrabex.cartagena.domain.repositories.TripsRepository;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

public final class RepositoryModule$$ModuleAdapter extends ModuleAdapter<RepositoryModule> {
  /**
   * Empty, so the module asks the graph to fill no static fields.
   */
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };
  /**
   * Empty, so no other modules come in through this one; the cache bindings the adapters request
   * must be supplied by modules installed alongside it.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };
  /**
   * The members/ prefix makes this a members-injection key, which lets the graph inject the fields
   * of PoiContentProvider; it mirrors the injects list on the module annotation.
   */
  private static final String[] INJECTS = new String[] {
    "members/com.valrabex.cartagena.data.providers.PoiContentProvider",
  };

  /**
   * After the module class and the two arrays come the flags overrides = false, complete = false
   * and library = true, matching the annotation. With complete false, the cache dependencies may
   * stay unbound here, and with library true, bindings that no injection point uses are not
   * reported.
   */
  public RepositoryModule$$ModuleAdapter() {
    super(RepositoryModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  /**
   * Builds the module with its no-argument constructor; the module instance the graph uses is
   * passed into getBindings, which shares it across all thirteen adapters.
   */
  @Override
  public RepositoryModule newModule() {
    return new RepositoryModule();
  }

  /**
   * Each key string must equal the fully qualified interface name exactly, because consumers look
   * bindings up by that text; a misspelled key leaves the interface unbound and the compiler
   * cannot catch it. A new provide overload in RepositoryModule needs its own line here and its
   * own adapter class.
   */
  @Override
  public void getBindings(BindingsGroup map, RepositoryModule module) {
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.LinesRepository", new ProvideProvidesAdapter(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.RoutesRepository", new ProvideProvidesAdapter2(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.StopsRepository", new ProvideProvidesAdapter3(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.RouteStopsRepository", new ProvideProvidesAdapter4(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.ArrivalTimesRepository", new ProvideProvidesAdapter5(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.FavoritesRepository", new ProvideProvidesAdapter6(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.CartographyRepository", new ProvideProvidesAdapter7(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.VersionsRepository", new ProvideProvidesAdapter8(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.TripsRepository", new ProvideProvidesAdapter9(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.PoisRepository", new ProvideProvidesAdapter10(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.OperatorsRepository", new ProvideProvidesAdapter11(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.ProvincesRepository", new ProvideProvidesAdapter12(module));
    map.contributeProvidesBinding("com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository", new ProvideProvidesAdapter13(module));
  }

  /**
   * Supplies LinesRepository by asking the linker for the LinesCache binding and passing that
   * instance through RepositoryModule.provide; the other twelve adapters repeat this pattern with
   * a different interface and dependency.
   */
  public static final class ProvideProvidesAdapter extends ProvidesBinding<LinesRepository> {
    private final RepositoryModule module;
    /**
     * This field is null until attach runs, and get relies on attach having been called first.
     */
    private Binding<LinesCache> repository;

    public ProvideProvidesAdapter(RepositoryModule module) {
      // The arguments are the key this binding answers, false for singleton so that get is called
      // on every request instead of keeping one result, and the module class and method name that
      // identify where the binding comes from.
      super("com.valrabex.cartagena.domain.repositories.LinesRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      // Marks the binding as a library binding, so an unused LinesRepository does not fail graph
      // validation.
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Looks up the dependency by the cache's fully qualified name, names RepositoryModule as the
      // requester, and uses this class's loader to find the cache's own binding.
      repository = (Binding<LinesCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.LinesCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports the cache as the only dependency so the graph can check and link it;
      // injectMembersBindings is left untouched because this binding injects no fields.
      getBindings.add(repository);
    }

    @Override
    public LinesRepository get() {
      // Unwraps the cache instance and hands it to the module, which returns that same object
      // typed as LinesRepository; calling this before attach would dereference the still-null
      // field.
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern as ProvideProvidesAdapter, with RoutesRepository served by the RoutesCache
   * binding.
   */
  public static final class ProvideProvidesAdapter2 extends ProvidesBinding<RoutesRepository> {
    private final RepositoryModule module;
    private Binding<RoutesCache> repository;

    public ProvideProvidesAdapter2(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.RoutesRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<RoutesCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.RoutesCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public RoutesRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern, with StopsRepository served by the StopsCache binding.
   */
  public static final class ProvideProvidesAdapter3 extends ProvidesBinding<StopsRepository> {
    private final RepositoryModule module;
    private Binding<StopsCache> repository;

    public ProvideProvidesAdapter3(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.StopsRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<StopsCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.StopsCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public StopsRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern, with RouteStopsRepository served by the RouteStopsCache binding.
   */
  public static final class ProvideProvidesAdapter4 extends ProvidesBinding<RouteStopsRepository> {
    private final RepositoryModule module;
    private Binding<RouteStopsCache> repository;

    public ProvideProvidesAdapter4(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.RouteStopsRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<RouteStopsCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.RouteStopsCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public RouteStopsRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern, with ArrivalTimesRepository served by the ArrivalTimesCache binding.
   */
  public static final class ProvideProvidesAdapter5 extends ProvidesBinding<ArrivalTimesRepository> {
    private final RepositoryModule module;
    private Binding<ArrivalTimesCache> repository;

    public ProvideProvidesAdapter5(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.ArrivalTimesRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<ArrivalTimesCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.ArrivalTimesCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public ArrivalTimesRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Unlike the cache-backed adapters, this one depends on FavoritesLocalStorage from the local
   * package to serve FavoritesRepository.
   */
  public static final class ProvideProvidesAdapter6 extends ProvidesBinding<FavoritesRepository> {
    private final RepositoryModule module;
    private Binding<FavoritesLocalStorage> repository;

    public ProvideProvidesAdapter6(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.FavoritesRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The key here is the local storage class name, not a cache package name, so renaming or
      // moving FavoritesLocalStorage requires changing this string.
      repository = (Binding<FavoritesLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.FavoritesLocalStorage", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public FavoritesRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern, with CartographyRepository served by the CartographyCache binding.
   */
  public static final class ProvideProvidesAdapter7 extends ProvidesBinding<CartographyRepository> {
    private final RepositoryModule module;
    private Binding<CartographyCache> repository;

    public ProvideProvidesAdapter7(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.CartographyRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<CartographyCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.CartographyCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public CartographyRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern, with VersionsRepository served by the VersionsCache binding.
   */
  public static final class ProvideProvidesAdapter8 extends ProvidesBinding<VersionsRepository> {
    private final RepositoryModule module;
    private Binding<VersionsCache> repository;

    public ProvideProvidesAdapter8(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.VersionsRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<VersionsCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.VersionsCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public VersionsRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern, with TripsRepository served by the TripsCache binding.
   */
  public static final class ProvideProvidesAdapter9 extends ProvidesBinding<TripsRepository> {
    private final RepositoryModule module;
    private Binding<TripsCache> repository;

    public ProvideProvidesAdapter9(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.TripsRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<TripsCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.TripsCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public TripsRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern, with PoisRepository served by the PoisCache binding.
   */
  public static final class ProvideProvidesAdapter10 extends ProvidesBinding<PoisRepository> {
    private final RepositoryModule module;
    private Binding<PoisCache> repository;

    public ProvideProvidesAdapter10(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.PoisRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<PoisCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.PoisCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public PoisRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern, with OperatorsRepository served by the OperatorsCache binding.
   */
  public static final class ProvideProvidesAdapter11 extends ProvidesBinding<OperatorsRepository> {
    private final RepositoryModule module;
    private Binding<OperatorsCache> repository;

    public ProvideProvidesAdapter11(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.OperatorsRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<OperatorsCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.OperatorsCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public OperatorsRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern, with ProvincesRepository served by the ProvincesCache binding.
   */
  public static final class ProvideProvidesAdapter12 extends ProvidesBinding<ProvincesRepository> {
    private final RepositoryModule module;
    private Binding<ProvincesCache> repository;

    public ProvideProvidesAdapter12(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.ProvincesRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<ProvincesCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.ProvincesCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public ProvincesRepository get() {
      return module.provide(repository.get());
    }
  }

  /**
   * Same pattern, with MunicipalitiesRepository served by the MunicipalitiesCache binding; this is
   * the last key registered in getBindings.
   */
  public static final class ProvideProvidesAdapter13 extends ProvidesBinding<MunicipalitiesRepository> {
    private final RepositoryModule module;
    private Binding<MunicipalitiesCache> repository;

    public ProvideProvidesAdapter13(RepositoryModule module) {
      super("com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository", false, "com.valrabex.cartagena.data.RepositoryModule", "provide");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      repository = (Binding<MunicipalitiesCache>) linker.requestBinding("com.valrabex.cartagena.data.cache.MunicipalitiesCache", RepositoryModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(repository);
    }

    @Override
    public MunicipalitiesRepository get() {
      // As in every adapter, the result is the cache instance itself, so whether callers share one
      // object depends on how MunicipalitiesCache is bound rather than on this non-singleton
      // binding.
      return module.provide(repository.get());
    }
  }
}
