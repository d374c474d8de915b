/*
 * Dagger binding that creates an ArrivalTimesCache and fills its four injected fields. attach asks
 * the linker for one binding per dependency, keyed by type name. It must complete before get or
 * injectMembers, since both read those bindings. getDependencies reports every binding as a
 * member-injection dependency, because the cache is built with its no-argument constructor and
 * filled afterwards. Both service proxies are requested as Lazy, so neither is built until the
 * cache first calls get on it.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.SaeDispatcherServiceProxy;
import com.valrabex.cartagena.data.local.RoutesLocalStorage;
import com.valrabex.cartagena.domain.usecases.UseCaseExecutor;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ArrivalTimesCache$$InjectAdapter extends Binding<ArrivalTimesCache> {
  private Binding<RoutesLocalStorage> routesStorage;
  private Binding<Lazy<SaeDispatcherServiceProxy>> mDispatcherServiceProxy;
  private Binding<Lazy<SaeDatosServiceProxy>> mDatosServiceProxy;
  private Binding<UseCaseExecutor> mExecutor;

  public ArrivalTimesCache$$InjectAdapter() {
    // The arguments are the provider key, the members-injection key, a singleton flag set to
    // false, and the class requiring the binding. Because the flag is false, this binding itself
    // does not cache the instance.
    super("com.valrabex.cartagena.data.cache.ArrivalTimesCache", "members/com.valrabex.cartagena.data.cache.ArrivalTimesCache", false, ArrivalTimesCache.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    routesStorage = (Binding<RoutesLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.RoutesLocalStorage", ArrivalTimesCache.class, getClass().getClassLoader());
    mDispatcherServiceProxy = (Binding<Lazy<SaeDispatcherServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDispatcherServiceProxy>", ArrivalTimesCache.class, getClass().getClassLoader());
    mDatosServiceProxy = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", ArrivalTimesCache.class, getClass().getClassLoader());
    mExecutor = (Binding<UseCaseExecutor>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.UseCaseExecutor", ArrivalTimesCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(routesStorage);
    injectMembersBindings.add(mDispatcherServiceProxy);
    injectMembersBindings.add(mDatosServiceProxy);
    injectMembersBindings.add(mExecutor);
  }

  @Override
  public ArrivalTimesCache get() {
    ArrivalTimesCache result = new ArrivalTimesCache();
    // Fields are assigned only after construction, so the ArrivalTimesCache constructor cannot use
    // any of them.
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ArrivalTimesCache object) {
    object.routesStorage = routesStorage.get();
    object.mDispatcherServiceProxy = mDispatcherServiceProxy.get();
    object.mDatosServiceProxy = mDatosServiceProxy.get();
    object.mExecutor = mExecutor.get();
  }
}
