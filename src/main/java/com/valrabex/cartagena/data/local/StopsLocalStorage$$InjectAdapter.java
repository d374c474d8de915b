package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Binding which creates {@code StopsLocalStorage} instances and injects their members.
 * @see com.valrabex.cartagena.data.local.StopsLocalStorage
 */
public final class StopsLocalStorage$$InjectAdapter extends Binding<StopsLocalStorage> {

  /**
   * Binding for the single injected field of StopsLocalStorage, resolved in attach.
   */
  private Binding<DaoSession> session;

  public StopsLocalStorage$$InjectAdapter() {
      super("com.valrabex.cartagena.data.local.StopsLocalStorage",
              "members/com.valrabex.cartagena.data.local.StopsLocalStorage",
              false, StopsLocalStorage.class);
  }

  /**
   * Requests the bindings of the injected fields from the linker.
   */
  @Override
  public void attach(Linker linker) {
      // Looked up by the fully qualified DaoSession name, so the key must match the type of the
      // injected field.
      session = (Binding<DaoSession>) linker.requestBinding(
              "com.valrabex.cartagena.data.local.dao.DaoSession", StopsLocalStorage.class, getClass().getClassLoader());
  }

  /**
   * Adds the field bindings of this class to the members-injection dependencies.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // The session is a members-injection dependency because instances use the no-argument
      // constructor.
      injectMembersBindings.add(session);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override public StopsLocalStorage get() {
      // The session field is null until injectMembers runs.
      StopsLocalStorage result = new StopsLocalStorage();
      injectMembers(result);
      return result;
  }

  /**
   * Injects the annotated fields of {@code object}.
   */
  @Override
  public void injectMembers(StopsLocalStorage object) {
      object.session = session.get();
  }

}
