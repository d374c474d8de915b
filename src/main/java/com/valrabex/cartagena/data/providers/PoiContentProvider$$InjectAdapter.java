/*
 * Lets the injector fill a PoiContentProvider. get creates one with the no-argument constructor,
 * and injectMembers sets its repository from the PoisRepository binding that attach resolves.
 */
package com.valrabex.cartagena.data.providers;

import com.valrabex.cartagena.domain.repositories.PoisRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * This class is an auto-generated extension of Dagger API, used to inject dependencies.
 *
 */
public final class PoiContentProvider$$InjectAdapter extends Binding<PoiContentProvider> {
  private Binding<PoisRepository> repository;

  public PoiContentProvider$$InjectAdapter() {
    // false means no singleton, so each call to get returns a new provider.
    super("com.valrabex.cartagena.data.providers.PoiContentProvider", "members/com.valrabex.cartagena.data.providers.PoiContentProvider", false, PoiContentProvider.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    repository = (Binding<PoisRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.PoisRepository", PoiContentProvider.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // There is no constructor dependency, so the repository is the only entry, and it is a member
    // binding.
    injectMembersBindings.add(repository);
  }

  @Override
  public PoiContentProvider get() {
    PoiContentProvider result = new PoiContentProvider();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(PoiContentProvider object) {
    object.repository = repository.get();
  }

}
