/*
 * Dagger binding for RouteStopsCache. attach resolves bindings for RouteStopsLocalStorage and a
 * Lazy service proxy, get builds the cache through its no-argument constructor, and injectMembers
 * assigns both fields. attach must have run first, because both bindings are null until then.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.local.RouteStopsLocalStorage;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RouteStopsCache$$InjectAdapter extends Binding<RouteStopsCache> {
  private Binding<Lazy<SaeDatosServiceProxy>> mTopologyServiceProxy;
  private Binding<RouteStopsLocalStorage> mLocalStorage;

  public RouteStopsCache$$InjectAdapter() {
    // The false flag means each get creates a separate RouteStopsCache.
    super("com.valrabex.cartagena.data.cache.RouteStopsCache", "members/com.valrabex.cartagena.data.cache.RouteStopsCache", false, RouteStopsCache.class);
  }

  @Override
  public void attach(Linker linker) {
    mLocalStorage = (Binding<RouteStopsLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.RouteStopsLocalStorage", RouteStopsCache.class, getClass().getClassLoader());
    // This is the same Lazy proxy key the other caches use, stored under a different field name.
    // The proxy is only created when the cache calls get on the Lazy.
    mTopologyServiceProxy = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", RouteStopsCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Both are field dependencies, so they are listed in the members-injection set.
    injectMembersBindings.add(mLocalStorage);
    injectMembersBindings.add(mTopologyServiceProxy);
  }

  @Override
  public RouteStopsCache get() {
    RouteStopsCache result = new RouteStopsCache();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RouteStopsCache object) {
    object.mLocalStorage = mLocalStorage.get();
    object.mTopologyServiceProxy = mTopologyServiceProxy.get();
  }
}
