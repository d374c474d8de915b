/*
 * Dagger binding that creates MunicipalitiesCache objects and fills their two injected fields. The
 * linker calls attach first to look up the bindings for the local storage and for a Lazy service
 * proxy. get then runs the no-argument constructor, and injectMembers copies each resolved value
 * into the cache's package-private fields. get and injectMembers need attach to have run, because
 * both binding fields are null until then.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.local.MunicipalitiesLocalStorage;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MunicipalitiesCache$$InjectAdapter extends Binding<MunicipalitiesCache> {
  private Binding<MunicipalitiesLocalStorage> municipalitiesStorage;
  private Binding<Lazy<SaeDatosServiceProxy>> mServiceProxy;

  public MunicipalitiesCache$$InjectAdapter() {
    // The false flag makes this a non-singleton binding, so each get call builds a new cache.
    super("com.valrabex.cartagena.data.cache.MunicipalitiesCache", "members/com.valrabex.cartagena.data.cache.MunicipalitiesCache", false, MunicipalitiesCache.class);
  }

  @Override
  public void attach(Linker linker) {
    municipalitiesStorage = (Binding<MunicipalitiesLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.MunicipalitiesLocalStorage", MunicipalitiesCache.class, getClass().getClassLoader());
    // The Lazy key yields a deferred handle, so the proxy is only created when the cache first
    // calls get on it.
    mServiceProxy = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", MunicipalitiesCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field dependencies, not constructor ones, so they go in the members-injection set.
    injectMembersBindings.add(municipalitiesStorage);
    injectMembersBindings.add(mServiceProxy);
  }

  @Override
  public MunicipalitiesCache get() {
    MunicipalitiesCache result = new MunicipalitiesCache();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MunicipalitiesCache object) {
    object.municipalitiesStorage = municipalitiesStorage.get();
    object.mServiceProxy = mServiceProxy.get();
  }
}
