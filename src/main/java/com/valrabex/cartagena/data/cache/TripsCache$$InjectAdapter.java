/*
 * Supplies TripsCache instances through Dagger's binding graph. attach looks up four bindings:
 * trip storage, the routes repository, the versions repository and a lazily created service proxy.
 * getDependencies reports all four as member-injection dependencies. get builds a TripsCache with
 * its no-argument constructor and then fills every field through injectMembers, so attach must run
 * before either method.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.local.TripsLocalStorage;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation.
 */
public final class TripsCache$$InjectAdapter extends Binding<TripsCache> {
  private Binding<TripsLocalStorage> mTripsStorage;

  private Binding<RoutesRepository> mRoutesCache;

  private Binding<VersionsRepository> mVersionsCache;

  private Binding<Lazy<SaeDatosServiceProxy>> mService;

  public TripsCache$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call builds a new
    // TripsCache.
    super("com.valrabex.cartagena.data.cache.TripsCache", "members/com.valrabex.cartagena.data.cache.TripsCache", false, TripsCache.class);
  }

  @Override
  public void attach(Linker linker) {
    mTripsStorage = (Binding<TripsLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.TripsLocalStorage", TripsCache.class, getClass().getClassLoader());
    mRoutesCache = (Binding<RoutesRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.RoutesRepository", TripsCache.class, getClass().getClassLoader());
    mVersionsCache = (Binding<VersionsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.VersionsRepository", TripsCache.class, getClass().getClassLoader());
    // Requests the Lazy wrapper, so TripsCache creates the proxy only when it first calls get on
    // it.
    mService = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", TripsCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding is a members binding because TripsCache gets its fields after construction,
    // not through its constructor.
    injectMembersBindings.add(mTripsStorage);
    injectMembersBindings.add(mRoutesCache);
    injectMembersBindings.add(mVersionsCache);
    injectMembersBindings.add(mService);
  }

  @Override
  public TripsCache get() {
    TripsCache result = new TripsCache();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TripsCache object) {
    object.mTripsStorage = mTripsStorage.get();
    object.mRoutesCache = mRoutesCache.get();
    object.mVersionsCache = mVersionsCache.get();
    object.mService = mService.get();
  }

}
