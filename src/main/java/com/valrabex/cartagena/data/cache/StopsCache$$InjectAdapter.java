/*
 * Supplies StopsCache instances through Dagger's binding graph. attach looks up the bindings for
 * the stop storage and for a lazily created service proxy. getDependencies reports both as
 * member-injection dependencies. get builds a StopsCache with its no-argument constructor and then
 * fills both fields through injectMembers, so attach must run before get or injectMembers.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.local.StopsLocalStorage;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation.
 */
public final class StopsCache$$InjectAdapter extends Binding<StopsCache> {
  private Binding<StopsLocalStorage> mLocalStorage;

  private Binding<Lazy<SaeDatosServiceProxy>> mServiceProxy;

  public StopsCache$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call builds a new
    // StopsCache.
    super("com.valrabex.cartagena.data.cache.StopsCache", "members/com.valrabex.cartagena.data.cache.StopsCache", false, StopsCache.class);
  }

  @Override
  public void attach(Linker linker) {
    mLocalStorage = (Binding<StopsLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.StopsLocalStorage", StopsCache.class, getClass().getClassLoader());
    // The key asks for the Lazy wrapper, so StopsCache gets a handle that creates the proxy only
    // when get is first called on it.
    mServiceProxy = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", StopsCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mLocalStorage);
    injectMembersBindings.add(mServiceProxy);
  }

  @Override
  public StopsCache get() {
    StopsCache result = new StopsCache();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(StopsCache object) {
    object.mLocalStorage = mLocalStorage.get();
    object.mServiceProxy = mServiceProxy.get();
  }

}
