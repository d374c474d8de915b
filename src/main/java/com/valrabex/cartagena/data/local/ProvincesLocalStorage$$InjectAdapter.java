/*
 * Creates ProvincesLocalStorage objects for Dagger 1 by field injection. attach gets the
 * DaoSession binding from the linker. get constructs the object and hands it to injectMembers,
 * which assigns the session field. attach has to run before get or injectMembers, which both read
 * the stored binding.
 */
package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class ProvincesLocalStorage$$InjectAdapter
    extends Binding<ProvincesLocalStorage> {

    private Binding<DaoSession> session;

    public ProvincesLocalStorage$$InjectAdapter() {
        // false makes this binding not a singleton, so each get call yields a new object.
        super("com.valrabex.cartagena.data.local.ProvincesLocalStorage",
            "members/com.valrabex.cartagena.data.local.ProvincesLocalStorage", false,
            ProvincesLocalStorage.class);
    }

    @Override
    public void attach(Linker linker) {
        session = (Binding<DaoSession>) linker
            .requestBinding("com.valrabex.cartagena.data.local.dao.DaoSession",
                ProvincesLocalStorage.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The session is a members dependency only, because it reaches the object through a field,
        // not a constructor.
        injectMembersBindings.add(session);
    }

    @Override
    public ProvincesLocalStorage get() {
        ProvincesLocalStorage result = new ProvincesLocalStorage();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(ProvincesLocalStorage object) {
        object.session = session.get();
    }
}
