/*
 * Dagger binding that creates FavoritesLocalStorage with its no-argument constructor and injects
 * its two fields, the DaoSession and the StopsLocalStorage. attach must run before get or
 * injectMembers, since both of them read the bindings it resolves.
 */
package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding Binding} implementation for {@link com.valrabex.cartagena.data.local.FavoritesLocalStorage FavoritesLocalStorage}.
 *
 * @see com.valrabex.cartagena.data.local.FavoritesLocalStorage FavoritesLocalStorage
 */
public final class FavoritesLocalStorage$$InjectAdapter extends Binding<FavoritesLocalStorage> {

  private Binding<DaoSession> session;

  private Binding<StopsLocalStorage> stopsStorage;

  public FavoritesLocalStorage$$InjectAdapter() {
    // Passing false marks the binding as not singleton, so every get builds a new
    // FavoritesLocalStorage.
    super("com.valrabex.cartagena.data.local.FavoritesLocalStorage", "members/com.valrabex.cartagena.data.local.FavoritesLocalStorage", false, FavoritesLocalStorage.class);
  }

  @Override public void attach(Linker linker) {
    session = (Binding<DaoSession>) linker.requestBinding("com.valrabex.cartagena.data.local.dao.DaoSession", FavoritesLocalStorage.class, getClass().getClassLoader());
    stopsStorage = (Binding<StopsLocalStorage>) linker.requestBinding("com.valrabex.cartagena.data.local.StopsLocalStorage", FavoritesLocalStorage.class, getClass().getClassLoader());
  }

  /**
   * Both dependencies are reported as members-injection dependencies because they are set on
   * fields, not passed to a constructor.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(session);
    injectMembersBindings.add(stopsStorage);
  }

  @Override public FavoritesLocalStorage get() {
    FavoritesLocalStorage result = new FavoritesLocalStorage();
    injectMembers(result);
    return result;
  }

  /**
   * The order of the two assignments does not matter; each field is set from its own binding.
   */
  @Override public void injectMembers(FavoritesLocalStorage object) {
    object.session = session.get();
    object.stopsStorage = stopsStorage.get();
  }

}
