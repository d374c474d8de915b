/*
 * Maps each domain repository interface to the data-layer class that implements it, so code that
 * asks the Dagger 1 graph for an interface receives the cache or local storage object. Every
 * provide overload returns its argument unchanged. Java tells the overloads apart by parameter
 * type, and the graph supplies each argument from whichever module binds that class. complete =
 * false lets those bindings live elsewhere, library = true stops unused provides from being
 * flagged, and injects names PoiContentProvider as a type whose fields the graph may fill.
 */
package com.valrabex.cartagena.data;

import com.valrabex.cartagena.data.cache.ArrivalTimesCache;
import com.valrabex.cartagena.data.cache.CartographyCache;
import com.valrabex.cartagena.data.cache.LinesCache;
import com.valrabex.cartagena.data.cache.MunicipalitiesCache;
import com.valrabex.cartagena.data.cache.OperatorsCache;
import com.valrabex.cartagena.data.cache.PoisCache;
import com.valrabex.cartagena.data.cache.ProvincesCache;
import com.valrabex.cartagena.data.cache.RouteStopsCache;
import com.valrabex.cartagena.data.cache.RoutesCache;
import com.valrabex.cartagena.data.cache.StopsCache;
import com.valrabex.cartagena.data.cache.TripsCache;
import com.valrabex.cartagena.data.cache.VersionsCache;
import com.valrabex.cartagena.data.local.FavoritesLocalStorage;
import com.valrabex.cartagena.data.providers.PoiContentProvider;
import com.valrabex.cartagena.domain.repositories.ArrivalTimesRepository;
import com.valrabex.cartagena.domain.repositories.CartographyRepository;
import com.valrabex.cartagena.domain.repositories.FavoritesRepository;
import com.valrabex.cartagena.domain.repositories.LinesRepository;
import com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository;
import com.valrabex.cartagena.domain.repositories.OperatorsRepository;
import com.valrabex.cartagena.domain.repositories.PoisRepository;
import com.valrabex.cartagena.domain.repositories.ProvincesRepository;
import com.valrabex.cartagena.domain.repositories.RouteStopsRepository;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.domain.repositories.StopsRepository;
import com.valrabex.cartagena.domain.repositories.TripsRepository;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;

import dagger.Provides;

@dagger.Module(complete = false, library = true, injects = {
        PoiContentProvider.class
})
public class RepositoryModule {

    // All the overloads share the name provide; the returned object is the parameter itself, so
    // its lifetime follows the LinesCache binding, not this method.
    @Provides
    LinesRepository provide(LinesCache repository) {
        return repository;
    }

    @Provides
    RoutesRepository provide(RoutesCache repository) {
        return repository;
    }

    @Provides
    StopsRepository provide(StopsCache repository) {
        return repository;
    }

    @Provides
    RouteStopsRepository provide(RouteStopsCache repository) {
        return repository;
    }

    @Provides
    ArrivalTimesRepository provide(ArrivalTimesCache repository) {
        return repository;
    }

    // Favorites come from local storage rather than a cache class, and the same pass-through rule
    // applies.
    @Provides
    FavoritesRepository provide(FavoritesLocalStorage repository) {
        return repository;
    }

    @Provides
    CartographyRepository provide(CartographyCache repository) {
        return repository;
    }

    @Provides
    VersionsRepository provide(VersionsCache repository) {
        return repository;
    }

    @Provides
    TripsRepository provide(TripsCache repository) {
        return repository;
    }

    @Provides
    PoisRepository provide(PoisCache repository) {
        return repository;
    }

    @Provides
    OperatorsRepository provide(OperatorsCache repository) {
        return repository;
    }

    @Provides
    ProvincesRepository provide(ProvincesCache repository) {
        return repository;
    }

    // Any new overload here also needs a matching adapter class and getBindings entry in
    // RepositoryModule$$ModuleAdapter, or the graph will not know about it.
    @Provides
    MunicipalitiesRepository provide(MunicipalitiesCache repository) {
        return repository;
    }
}
