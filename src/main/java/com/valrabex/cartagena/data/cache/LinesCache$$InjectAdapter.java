/*
 * Dagger binding for LinesCache: it creates the cache through its no-argument constructor and then
 * sets its three injected fields. attach must run first, as it fetches from the linker the
 * bindings that get and injectMembers later read. SaeDatosServiceProxy comes wrapped in Lazy, so
 * it is not built until LinesCache first asks for it. Both local storages are resolved as plain
 * instances.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.local.LinesLocalStorage;
import com.valrabex.cartagena.data.local.LinesOperatorsLocalStorage;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class LinesCache$$InjectAdapter extends Binding<LinesCache> {
  private Binding<LinesLocalStorage> mLocalStorage;
  private Binding<Lazy<SaeDatosServiceProxy>> mServiceProxy;
  private Binding<LinesOperatorsLocalStorage> mLocalLinesAndOperatorsStorage;

  public LinesCache$$InjectAdapter() {
    // With the singleton flag false, this binding does not hold on to the instance, and every get
    // builds a new LinesCache.
    super("com.valrabex.cartagena.data.cache.LinesCache", "members/com.valrabex.cartagena.data.cache.LinesCache", false, LinesCache.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    mLocalStorage = (Binding<LinesLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.LinesLocalStorage", LinesCache.class, getClass().getClassLoader());
    mServiceProxy = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", LinesCache.class, getClass().getClassLoader());
    mLocalLinesAndOperatorsStorage = (Binding<LinesOperatorsLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.LinesOperatorsLocalStorage", LinesCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three are field injections rather than constructor arguments, so they are listed as
    // member-injection dependencies.
    injectMembersBindings.add(mLocalStorage);
    injectMembersBindings.add(mServiceProxy);
    injectMembersBindings.add(mLocalLinesAndOperatorsStorage);
  }

  @Override
  public LinesCache get() {
    LinesCache result = new LinesCache();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(LinesCache object) {
    object.mLocalStorage = mLocalStorage.get();
    object.mServiceProxy = mServiceProxy.get();
    object.mLocalLinesAndOperatorsStorage = mLocalLinesAndOperatorsStorage.get();
  }
}
