package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding which creates {@code RoutesLocalStorage} instances and injects their members.
 * @see com.valrabex.cartagena.data.local.RoutesLocalStorage
 */
public final class RoutesLocalStorage$$InjectAdapter extends Binding<RoutesLocalStorage> {

  /**
   * Each binding stands for one injected field of RoutesLocalStorage and is filled in attach.
   */
  private Binding<DaoSession> session;
  private Binding<VersionsRepository> versions;

  public RoutesLocalStorage$$InjectAdapter() {
      super("com.valrabex.cartagena.data.local.RoutesLocalStorage",
              "members/com.valrabex.cartagena.data.local.RoutesLocalStorage",
              false, RoutesLocalStorage.class);
  }

  /**
   * Requests the bindings of the injected fields from the linker.
   */
  @Override
  public void attach(Linker linker) {
      // Bindings are looked up by fully qualified type name, so renaming or moving DaoSession or
      // VersionsRepository must keep these keys matching.
      session = (Binding<DaoSession>) linker.requestBinding(
              "com.valrabex.cartagena.data.local.dao.DaoSession", RoutesLocalStorage.class, getClass().getClassLoader());
      versions = (Binding<VersionsRepository>) linker.requestBinding(
              "com.valrabex.cartagena.domain.repositories.VersionsRepository", RoutesLocalStorage.class, getClass().getClassLoader());
  }

  /**
   * Adds the field bindings of this class to the members-injection dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both fields are members-injection dependencies, since the class uses a no-argument
      // constructor rather than constructor injection.
      injectMembersBindings.add(session);
      injectMembersBindings.add(versions);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override public RoutesLocalStorage get() {
      // Fields are null until injectMembers runs; instances must be created through this method or
      // injected afterwards.
      RoutesLocalStorage result = new RoutesLocalStorage();
      injectMembers(result);
      return result;
  }

  /**
   * Injects the annotated fields of {@code object}.
   */
  @Override
  public void injectMembers(RoutesLocalStorage object) {
      object.session = session.get();
      object.versions = versions.get();
  }

}
