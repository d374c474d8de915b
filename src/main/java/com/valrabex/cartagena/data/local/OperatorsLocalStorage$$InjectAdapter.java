/*
 * Creates OperatorsLocalStorage objects for Dagger 1 by field injection. attach looks up the
 * DaoSession binding through the linker. get calls the no-argument constructor and passes the
 * result to injectMembers, which sets the session field. Both get and injectMembers depend on
 * attach having run first.
 */
package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class OperatorsLocalStorage$$InjectAdapter
    extends Binding<OperatorsLocalStorage> {

    private Binding<DaoSession> session;

    public OperatorsLocalStorage$$InjectAdapter() {
        // Passing false makes the binding not a singleton, so every get call creates a fresh
        // instance.
        super("com.valrabex.cartagena.data.local.OperatorsLocalStorage",
            "members/com.valrabex.cartagena.data.local.OperatorsLocalStorage", false,
            OperatorsLocalStorage.class);
    }

    @Override
    public void attach(Linker linker) {
        session = (Binding<DaoSession>) linker
            .requestBinding("com.valrabex.cartagena.data.local.dao.DaoSession",
                OperatorsLocalStorage.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The session is listed only as a members dependency, since it is injected into a field
        // rather than passed to a constructor.
        injectMembersBindings.add(session);
    }

    @Override
    public OperatorsLocalStorage get() {
        OperatorsLocalStorage result = new OperatorsLocalStorage();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(OperatorsLocalStorage object) {
        object.session = session.get();
    }
}
