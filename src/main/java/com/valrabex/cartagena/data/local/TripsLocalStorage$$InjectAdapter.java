package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.domain.repositories.LinesRepository;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding which creates {@code TripsLocalStorage} instances and injects their members.
 * @see com.valrabex.cartagena.data.local.TripsLocalStorage
 */
public final class TripsLocalStorage$$InjectAdapter extends Binding<TripsLocalStorage> {

  /**
   * One binding per injected field of TripsLocalStorage, all resolved in attach.
   */
  private Binding<DaoSession> session;
  private Binding<RoutesRepository> mRoutesCache;
  private Binding<LinesRepository> mLinesCache;

  public TripsLocalStorage$$InjectAdapter() {
      super("com.valrabex.cartagena.data.local.TripsLocalStorage",
              "members/com.valrabex.cartagena.data.local.TripsLocalStorage",
              false, TripsLocalStorage.class);
  }

  /**
   * Requests the bindings of the injected fields from the linker.
   */
  @Override
  public void attach(Linker linker) {
      // Bindings are requested by fully qualified type name; these keys must match the field types
      // when they are moved or renamed.
      session = (Binding<DaoSession>) linker.requestBinding(
              "com.valrabex.cartagena.data.local.dao.DaoSession", TripsLocalStorage.class, getClass().getClassLoader());
      mRoutesCache = (Binding<RoutesRepository>) linker.requestBinding(
              "com.valrabex.cartagena.domain.repositories.RoutesRepository", TripsLocalStorage.class, getClass().getClassLoader());
      mLinesCache = (Binding<LinesRepository>) linker.requestBinding(
              "com.valrabex.cartagena.domain.repositories.LinesRepository", TripsLocalStorage.class, getClass().getClassLoader());
  }

  /**
   * Adds the field bindings of this class to the members-injection dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All three fields are members-injection dependencies, as the class is built with its
      // no-argument constructor.
      injectMembersBindings.add(session);
      injectMembersBindings.add(mRoutesCache);
      injectMembersBindings.add(mLinesCache);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override public TripsLocalStorage get() {
      // Fields stay null until injectMembers assigns them, so instances must come from this
      // method.
      TripsLocalStorage result = new TripsLocalStorage();
      injectMembers(result);
      return result;
  }

  /**
   * Injects the annotated fields of {@code object}.
   */
  @Override
  public void injectMembers(TripsLocalStorage object) {
      object.session = session.get();
      object.mRoutesCache = mRoutesCache.get();
      object.mLinesCache = mLinesCache.get();
  }

}
