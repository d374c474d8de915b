/*
 * Dagger binding that builds LinesOperatorsLocalStorage with its no-argument constructor and
 * assigns its DaoSession field from the binding that attach resolves, so attach has to run before
 * get or injectMembers.
 */
package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding Binding} implementation for {@link com.valrabex.cartagena.data.local.LinesOperatorsLocalStorage LinesOperatorsLocalStorage}.
 *
 * @see com.valrabex.cartagena.data.local.LinesOperatorsLocalStorage LinesOperatorsLocalStorage
 */
public final class LinesOperatorsLocalStorage$$InjectAdapter extends Binding<LinesOperatorsLocalStorage> {

  /**
   * Holds the resolved DaoSession binding; it stays null until attach runs.
   */
  private Binding<DaoSession> session;

  public LinesOperatorsLocalStorage$$InjectAdapter() {
    // Passing false makes the binding non-singleton, so each get call yields a separate storage
    // object.
    super("com.valrabex.cartagena.data.local.LinesOperatorsLocalStorage", "members/com.valrabex.cartagena.data.local.LinesOperatorsLocalStorage", false, LinesOperatorsLocalStorage.class);
  }

  @Override public void attach(Linker linker) {
    session = (Binding<DaoSession>) linker.requestBinding("com.valrabex.cartagena.data.local.dao.DaoSession", LinesOperatorsLocalStorage.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The session is reported as a members-injection dependency because it is injected into a
    // field.
    injectMembersBindings.add(session);
  }

  @Override public LinesOperatorsLocalStorage get() {
    LinesOperatorsLocalStorage result = new LinesOperatorsLocalStorage();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LinesOperatorsLocalStorage object) {
    object.session = session.get();
  }

}
