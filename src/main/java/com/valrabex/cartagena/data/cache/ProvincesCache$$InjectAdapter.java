/*
 * Dagger binding for ProvincesCache that fills two injected fields. attach resolves bindings for
 * ProvincesLocalStorage and a Lazy service proxy. get runs the no-argument constructor and then
 * injectMembers, which copies both resolved values into the cache. attach has to run before get or
 * injectMembers, because the binding fields are null until then.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.local.ProvincesLocalStorage;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ProvincesCache$$InjectAdapter extends Binding<ProvincesCache> {
  private Binding<ProvincesLocalStorage> provincesStorage;
  private Binding<Lazy<SaeDatosServiceProxy>> mServiceProxy;

  public ProvincesCache$$InjectAdapter() {
    // The false flag means no singleton, so each get yields a new ProvincesCache.
    super("com.valrabex.cartagena.data.cache.ProvincesCache", "members/com.valrabex.cartagena.data.cache.ProvincesCache", false, ProvincesCache.class);
  }

  @Override
  public void attach(Linker linker) {
    provincesStorage = (Binding<ProvincesLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.ProvincesLocalStorage", ProvincesCache.class, getClass().getClassLoader());
    mServiceProxy = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", ProvincesCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The get set is left empty because the constructor takes no arguments.
    injectMembersBindings.add(provincesStorage);
    injectMembersBindings.add(mServiceProxy);
  }

  @Override
  public ProvincesCache get() {
    ProvincesCache result = new ProvincesCache();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ProvincesCache object) {
    object.provincesStorage = provincesStorage.get();
    object.mServiceProxy = mServiceProxy.get();
  }
}
