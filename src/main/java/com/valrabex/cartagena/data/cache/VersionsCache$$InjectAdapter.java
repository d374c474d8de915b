/*
 * Supplies VersionsCache instances through Dagger's binding graph. attach looks up three bindings:
 * SharedPreferences, version storage and a lazily created service proxy. getDependencies reports
 * all three as member-injection dependencies. get builds a VersionsCache with its no-argument
 * constructor and then fills the fields through injectMembers. attach must run first, because get
 * and injectMembers read the bindings it sets.
 */
package com.valrabex.cartagena.data.cache;

import android.content.SharedPreferences;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.local.VersionsLocalStorage;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link Binding} implementation.
 */
public final class VersionsCache$$InjectAdapter extends Binding<VersionsCache> {
  private Binding<SharedPreferences> mPreferences;

  private Binding<Lazy<SaeDatosServiceProxy>> mDatosServiceProxy;

  private Binding<VersionsLocalStorage> mLocalStorage;

  public VersionsCache$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get call builds a new
    // VersionsCache with empty version fields.
    super("com.valrabex.cartagena.data.cache.VersionsCache", "members/com.valrabex.cartagena.data.cache.VersionsCache", false, VersionsCache.class);
  }

  @Override
  public void attach(Linker linker) {
    mPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", VersionsCache.class, getClass().getClassLoader());
    mLocalStorage = (Binding<VersionsLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.VersionsLocalStorage", VersionsCache.class, getClass().getClassLoader());
    // Requested after mLocalStorage, although it is declared before it; the order of these lookups
    // does not change what is injected.
    mDatosServiceProxy = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", VersionsCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(mPreferences);
    injectMembersBindings.add(mLocalStorage);
    injectMembersBindings.add(mDatosServiceProxy);
  }

  @Override
  public VersionsCache get() {
    VersionsCache result = new VersionsCache();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(VersionsCache object) {
    object.mPreferences = mPreferences.get();
    object.mLocalStorage = mLocalStorage.get();
    // VersionsCache receives the Lazy handle, so the proxy is built on first use.
    object.mDatosServiceProxy = mDatosServiceProxy.get();
  }

}
