/*
 * Dagger binding that builds CartographyLocalStorage through its no-argument constructor and then
 * fills its session field. The linker must call attach before get or injectMembers, because both
 * of them read the session binding that attach resolves.
 */
package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding Binding} implementation for {@link com.valrabex.cartagena.data.local.CartographyLocalStorage CartographyLocalStorage}.
 *
 * @see com.valrabex.cartagena.data.local.CartographyLocalStorage CartographyLocalStorage
 */
public final class CartographyLocalStorage$$InjectAdapter extends Binding<CartographyLocalStorage> {

  /**
   * Holds the resolved DaoSession binding; it stays null until attach runs.
   */
  private Binding<DaoSession> session;

  public CartographyLocalStorage$$InjectAdapter() {
    // Passing false for singleton means each get call yields a fresh storage object, while the
    // DaoSession it receives is whatever that binding supplies.
    super("com.valrabex.cartagena.data.local.CartographyLocalStorage", "members/com.valrabex.cartagena.data.local.CartographyLocalStorage", false, CartographyLocalStorage.class);
  }

  @Override public void attach(Linker linker) {
    session = (Binding<DaoSession>) linker.requestBinding("com.valrabex.cartagena.data.local.dao.DaoSession", CartographyLocalStorage.class, getClass().getClassLoader());
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(session);
  }

  @Override public CartographyLocalStorage get() {
    CartographyLocalStorage result = new CartographyLocalStorage();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(CartographyLocalStorage object) {
    object.session = session.get();
  }

}
