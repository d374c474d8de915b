/*
 * Dagger binding for RoutesCache. attach looks up RoutesLocalStorage and a Lazy service proxy, get
 * builds the cache with no arguments, and injectMembers copies both resolved values into its
 * package-private fields. get and injectMembers read the binding fields that attach sets, so
 * attach must come first.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.local.RoutesLocalStorage;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RoutesCache$$InjectAdapter extends Binding<RoutesCache> {
  private Binding<Lazy<SaeDatosServiceProxy>> mServiceProxy;
  private Binding<RoutesLocalStorage> mLocalStorage;

  public RoutesCache$$InjectAdapter() {
    // The false flag gives a new RoutesCache on each get, so this is not a singleton.
    super("com.valrabex.cartagena.data.cache.RoutesCache", "members/com.valrabex.cartagena.data.cache.RoutesCache", false, RoutesCache.class);
  }

  @Override
  public void attach(Linker linker) {
    mLocalStorage = (Binding<RoutesLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.RoutesLocalStorage", RoutesCache.class, getClass().getClassLoader());
    mServiceProxy = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", RoutesCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field injections go in the members-injection set, not the get set.
    injectMembersBindings.add(mLocalStorage);
    injectMembersBindings.add(mServiceProxy);
  }

  @Override
  public RoutesCache get() {
    RoutesCache result = new RoutesCache();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(RoutesCache object) {
    object.mLocalStorage = mLocalStorage.get();
    // The cache receives the Lazy wrapper; the proxy is only built when refresh calls get on it.
    object.mServiceProxy = mServiceProxy.get();
  }
}
