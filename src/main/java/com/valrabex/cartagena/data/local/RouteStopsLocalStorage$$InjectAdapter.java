/*
 * Creates RouteStopsLocalStorage objects for Dagger 1 by field injection. attach fetches the
 * DaoSession binding from the linker. get constructs the object and passes it to injectMembers,
 * which sets the session field. attach must have run first, since both later methods read that
 * binding.
 */
package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class RouteStopsLocalStorage$$InjectAdapter
    extends Binding<RouteStopsLocalStorage> {

    private Binding<DaoSession> session;

    public RouteStopsLocalStorage$$InjectAdapter() {
        // The false flag makes the binding not a singleton, so get builds a new instance on every
        // call.
        super("com.valrabex.cartagena.data.local.RouteStopsLocalStorage",
            "members/com.valrabex.cartagena.data.local.RouteStopsLocalStorage", false,
            RouteStopsLocalStorage.class);
    }

    @Override
    public void attach(Linker linker) {
        session = (Binding<DaoSession>) linker
            .requestBinding("com.valrabex.cartagena.data.local.dao.DaoSession",
                RouteStopsLocalStorage.class,
                getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The session counts as a members dependency because it is injected into a field rather
        // than through the constructor.
        injectMembersBindings.add(session);
    }

    @Override
    public RouteStopsLocalStorage get() {
        RouteStopsLocalStorage result = new RouteStopsLocalStorage();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(RouteStopsLocalStorage object) {
        object.session = session.get();
    }
}
