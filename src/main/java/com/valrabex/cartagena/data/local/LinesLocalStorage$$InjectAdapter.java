/*
 * Dagger binding that constructs LinesLocalStorage and sets its DaoSession field from the binding
 * resolved in attach, so attach has to run before get or injectMembers.
 */
package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding Binding} implementation for {@link com.valrabex.cartagena.data.local.LinesLocalStorage LinesLocalStorage}.
 *
 * @see com.valrabex.cartagena.data.local.LinesLocalStorage LinesLocalStorage
 */
public final class LinesLocalStorage$$InjectAdapter extends Binding<LinesLocalStorage> {

  private Binding<DaoSession> session;

  public LinesLocalStorage$$InjectAdapter() {
    // The false argument makes the binding non-singleton: each get returns a new instance.
    super("com.valrabex.cartagena.data.local.LinesLocalStorage", "members/com.valrabex.cartagena.data.local.LinesLocalStorage", false, LinesLocalStorage.class);
  }

  @Override public void attach(Linker linker) {
    session = (Binding<DaoSession>) linker.requestBinding("com.valrabex.cartagena.data.local.dao.DaoSession", LinesLocalStorage.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // DaoSession is listed as a members-injection dependency because it is assigned to a field.
    injectMembersBindings.add(session);
  }

  /**
   * Construction and injection happen together, so callers of get receive an instance whose
   * session is already assigned.
   */
  @Override public LinesLocalStorage get() {
    LinesLocalStorage result = new LinesLocalStorage();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(LinesLocalStorage object) {
    object.session = session.get();
  }

}
