/*
 * Creates MunicipalitiesLocalStorage objects for Dagger 1 by field injection. attach asks the
 * linker for the DaoSession binding. get builds the object with the no-argument constructor, then
 * injectMembers copies the session into its field. attach must run before get or injectMembers,
 * because both read the binding it stores.
 */
package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class MunicipalitiesLocalStorage$$InjectAdapter
    extends Binding<MunicipalitiesLocalStorage> {

    private Binding<DaoSession> session;

    public MunicipalitiesLocalStorage$$InjectAdapter() {
        // The false flag marks the binding as not a singleton, so each get call returns a new
        // instance.
        super("com.valrabex.cartagena.data.local.MunicipalitiesLocalStorage",
            "members/com.valrabex.cartagena.data.local.MunicipalitiesLocalStorage", false,
            MunicipalitiesLocalStorage.class);
    }

    @Override
    public void attach(Linker linker) {
        session = (Binding<DaoSession>) linker
            .requestBinding("com.valrabex.cartagena.data.local.dao.DaoSession",
                MunicipalitiesLocalStorage.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The session goes into the members set, not the get set, because it is written into a
        // field rather than passed to a constructor.
        injectMembersBindings.add(session);
    }

    @Override
    public MunicipalitiesLocalStorage get() {
        MunicipalitiesLocalStorage result = new MunicipalitiesLocalStorage();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(MunicipalitiesLocalStorage object) {
        object.session = session.get();
    }
}
