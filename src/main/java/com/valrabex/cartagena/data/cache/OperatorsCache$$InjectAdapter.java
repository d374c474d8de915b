/*
 * Dagger binding for OperatorsCache. attach looks up bindings for OperatorsLocalStorage and a Lazy
 * service proxy, get builds the cache with its no-argument constructor, and injectMembers sets
 * both package-private fields from those bindings. attach must run before get or injectMembers,
 * because the binding fields start out null.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.local.OperatorsLocalStorage;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class OperatorsCache$$InjectAdapter extends Binding<OperatorsCache> {
  private Binding<OperatorsLocalStorage> operatorsStorage;
  private Binding<Lazy<SaeDatosServiceProxy>> mServiceProxy;

  public OperatorsCache$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so each get returns a new
    // OperatorsCache.
    super("com.valrabex.cartagena.data.cache.OperatorsCache", "members/com.valrabex.cartagena.data.cache.OperatorsCache", false, OperatorsCache.class);
  }

  @Override
  public void attach(Linker linker) {
    operatorsStorage = (Binding<OperatorsLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.OperatorsLocalStorage", OperatorsCache.class, getClass().getClassLoader());
    mServiceProxy = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", OperatorsCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Field injections are listed for members injection, not as constructor arguments.
    injectMembersBindings.add(operatorsStorage);
    injectMembersBindings.add(mServiceProxy);
  }

  @Override
  public OperatorsCache get() {
    OperatorsCache result = new OperatorsCache();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(OperatorsCache object) {
    object.operatorsStorage = operatorsStorage.get();
    // The value set here is the Lazy wrapper, not the proxy itself; the cache unwraps it on
    // refresh.
    object.mServiceProxy = mServiceProxy.get();
  }
}
