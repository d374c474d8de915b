/*
 * Dagger binding that builds a CartographyCache with its no-argument constructor and then assigns
 * its four injected fields. attach resolves one binding per field from the linker by type key. It
 * has to run before get or injectMembers, which read those bindings. Both service proxies come as
 * Lazy wrappers, so neither proxy is created until the cache calls get on it.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.SaeDispatcherServiceProxy;
import com.valrabex.cartagena.data.local.CartographyLocalStorage;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;

import dagger.Lazy;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class CartographyCache$$InjectAdapter extends Binding<CartographyCache> {
  private Binding<CartographyLocalStorage> storage;
  private Binding<Lazy<SaeDispatcherServiceProxy>> service;
  private Binding<Lazy<SaeDatosServiceProxy>> datosService;
  private Binding<VersionsRepository> versions;

  public CartographyCache$$InjectAdapter() {
    // The false singleton flag means this binding does not keep the instance, so each get call
    // builds a new one.
    super("com.valrabex.cartagena.data.cache.CartographyCache", "members/com.valrabex.cartagena.data.cache.CartographyCache", false, CartographyCache.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    storage = (Binding<CartographyLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.CartographyLocalStorage", CartographyCache.class, getClass().getClassLoader());
    service = (Binding<Lazy<SaeDispatcherServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDispatcherServiceProxy>", CartographyCache.class, getClass().getClassLoader());
    datosService = (Binding<Lazy<SaeDatosServiceProxy>>) linker.requestBinding("dagger.Lazy<com.valrabex.cartagena.data.SaeDatosServiceProxy>", CartographyCache.class, getClass().getClassLoader());
    versions = (Binding<VersionsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.VersionsRepository", CartographyCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are field injections, not constructor arguments, so they go into the members set
    // and the get-bindings set stays unchanged.
    injectMembersBindings.add(storage);
    injectMembersBindings.add(service);
    injectMembersBindings.add(datosService);
    injectMembersBindings.add(versions);
  }

  @Override
  public void injectMembers(CartographyCache object) {
    object.storage = storage.get();
    object.service = service.get();
    object.datosService = datosService.get();
    object.versions = versions.get();
  }

  @Override
  public CartographyCache get() {
    CartographyCache result = new CartographyCache();
    injectMembers(result);
    return result;
  }
}
