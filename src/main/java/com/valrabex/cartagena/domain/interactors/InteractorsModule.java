package com.valrabex.cartagena.domain.interactors;

import com.valrabex.cartagena.alarms.UpdateTopologyReceiver;
import com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCase;
import com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainArrivalTimesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainArrivalTimesUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainCartographyUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainCartographyUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainFavoriteStopsUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainFavoriteStopsUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainLinesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainLinesUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainMunicipalitiesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainMunicipalitiesUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainOperatorsUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainOperatorsUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainProvincesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainProvincesUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainRouteStopsUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainRouteStopsUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainRoutesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainRoutesUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainStopsUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainStopsUseCaseJob;
import com.valrabex.cartagena.domain.usecases.ObtainTripsUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainTripsUseCaseJob;
import com.valrabex.cartagena.domain.usecases.SetFavoriteStopUseCase;
import com.valrabex.cartagena.domain.usecases.SetFavoriteStopUseCaseJob;
import com.valrabex.cartagena.domain.usecases.UpdateTopologyInfoUseCase;
import com.valrabex.cartagena.domain.usecases.UpdateTopologyInfoUseCaseJob;
import com.valrabex.cartagena.domain.usecases.UseCaseExecutor;
import com.valrabex.cartagena.domain.usecases.UseCaseHandler;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Module which provides all required dependencies
 * about domain use cases.
 */
@dagger.Module(complete = false,
        library = true,
        injects = {UpdateTopologyReceiver.class
        })
public class InteractorsModule {

    /**
     * Returns an {@link UseCaseExecutor}, that is an entity
     * which is responsible of executing a use case implementation.
     *
     * @param executor The implementation of {@link UseCaseExecutor}
     *                 which must be use at runtime.
     * @return The {@link UseCaseExecutor} to be used everywhere in order to
     * invoke use case implementations.
     * @see UseCaseExecutor
     * @see UseCaseHandler
     */
    @Provides
    @Singleton
    UseCaseExecutor provide(UseCaseHandler executor) {
        // Binds the executor interface to UseCaseHandler. Because this method is @Singleton, every
        // injection point shares one executor for the whole graph, whatever scope UseCaseHandler
        // declares itself.
        return executor;
    }

    /**
     * Returns an {@link ObtainLinesUseCase}, that is an entity which
     * is responsible for bridge between given callbacks and
     * the implementation of this use case.
     *
     * @param useCase The implementation of {@link ObtainLinesUseCase}
     *                which must be use at runtime.
     * @return The {@link ObtainLinesUseCase} to be used everywhere in order
     * to start the execution of the implementation.
     * @see ObtainLinesUseCase
     */
    @Provides
    @Singleton
    ObtainLinesUseCase provide(ObtainLinesUseCaseJob useCase) {
        // All methods here share the name provide and differ only by parameter type. A new
        // provider must take a parameter type not used by any other overload, or it will not
        // compile. The adapter's call module.provide(job.get()) picks the overload from the static
        // type of job.
        return useCase;
    }

    /**
     * Returns an {@link ObtainOperatorsUseCase}, that is an entity which
     * is responsible for bridge between given callbacks and
     * the implementation of this use case.
     *
     * @param useCase The implementation of {@link ObtainOperatorsUseCase}
     *                which must be use at runtime.
     * @return The {@link ObtainOperatorsUseCase} to be used everywhere in order
     * to start the execution of the implementation.
     * @see ObtainOperatorsUseCase
     */
    @Provides
    @Singleton
    ObtainOperatorsUseCase provide(ObtainOperatorsUseCaseJob useCase) {
        // Passes the Job through as its interface type. It is @Singleton, so the first instance
        // built is cached and reused for every later request.
        return useCase;
    }

    /**
     * Returns an {@link ObtainProvincesUseCase}, that is an entity which
     * is responsible for bridge between given callbacks and
     * the implementation of this use case.
     *
     * @param useCase The implementation of {@link ObtainProvincesUseCase}
     *                which must be use at runtime.
     * @return The {@link ObtainProvincesUseCase} to be used everywhere in order
     * to start the execution of the implementation.
     * @see ObtainProvincesUseCase
     */
    @Provides
    @Singleton
    ObtainProvincesUseCase provide(ObtainProvincesUseCaseJob useCase) {
        // @Singleton here caches the instance at the graph level. The matching adapter must pass
        // true as its singleton flag, or the cached and uncached behaviour will diverge.
        return useCase;
    }

    /**
     * Returns an {@link ObtainMunicipalitiesUseCase}, that is an entity which
     * is responsible for bridge between given callbacks and
     * the implementation of this use case.
     *
     * @param useCase The implementation of {@link ObtainMunicipalitiesUseCase}
     *                which must be use at runtime.
     * @return The {@link ObtainMunicipalitiesUseCase} to be used everywhere in order
     * to start the execution of the implementation.
     * @see ObtainMunicipalitiesUseCase
     */
    @Provides
    @Singleton
    ObtainMunicipalitiesUseCase provide(ObtainMunicipalitiesUseCaseJob useCase){
        // Returns the injected Job unchanged. The module adds no wrapping, so whatever state the
        // Job keeps is shared by every consumer of this singleton.
        return useCase;
    }

    /**
     * Returns an {@link ObtainRoutesUseCase}, that is an entity which
     * is responsible for bridge between given callbacks and
     * the implementation of this use case.
     *
     * @param useCase The implementation of {@link ObtainRoutesUseCase}
     *                which must be use at runtime.
     * @return The {@link ObtainRoutesUseCase} to be used everywhere in order
     * to start the execution of the implementation.
     * @see ObtainRoutesUseCase
     */
    @Provides
    @Singleton
    ObtainRoutesUseCase provide(ObtainRoutesUseCaseJob useCase){
        // Returns the injected Job unchanged as a shared singleton.
        return useCase;
    }

    /**
     * Returns an {@link ObtainRouteStopsUseCase}, that is an entity which
     * is responsible for bridge between given callbacks and
     * the implementation of this use case.
     *
     * @param useCase The implementation of {@link ObtainRouteStopsUseCase}
     *                which must be use at runtime.
     * @return The {@link ObtainRouteStopsUseCase} to be used everywhere in order
     * to start the execution of the implementation.
     * @see ObtainRouteStopsUseCase
     */
    @Provides
    @Singleton
    ObtainRouteStopsUseCase provide(ObtainRouteStopsUseCaseJob useCase){
        // Returns the injected Job unchanged as a shared singleton.
        return useCase;
    }

    /**
     * Returns an {@link ObtainArrivalTimesUseCase}, that is an entity which
     * is responsible for bridge between given callbacks and
     * the implementation of this use case.
     *
     * @param useCase The implementation of {@link ObtainArrivalTimesUseCase}
     *                which must be use at runtime.
     * @return The {@link ObtainArrivalTimesUseCase} to be used everywhere in order
     * to start the execution of the implementation.
     * @see ObtainArrivalTimesUseCase
     */
    @Provides
    @Singleton
    ObtainArrivalTimesUseCase provide(ObtainArrivalTimesUseCaseJob useCase){
        // Returns the injected Job unchanged as a shared singleton.
        return useCase;
    }

    /**
     * Returns an {@link ObtainTripsUseCase}, that is an entity which
     * is responsible for bridge between given callbacks and
     * the implementation of this use case.
     *
     * @param useCase The implementation of {@link ObtainTripsUseCase}
     *                which must be use at runtime.
     * @return The {@link ObtainTripsUseCase} to be used everywhere in order
     * to start the execution of the implementation.
     * @see ObtainTripsUseCase
     */
    @Provides
    @Singleton
    ObtainTripsUseCase provide(ObtainTripsUseCaseJob useCase){
        // Returns the injected Job unchanged as a shared singleton.
        return useCase;
    }

    // Provides the cartography use case as a graph-wide singleton, like the providers above.
    @Provides
    @Singleton
    ObtainCartographyUseCase provide(ObtainCartographyUseCaseJob useCase){
        return useCase;
    }

    // Deliberately not @Singleton: each injection receives whatever the Job binding yields, which
    // is a fresh instance unless the Job class is scoped itself. UpdateTopologyReceiver is listed
    // in injects, so it may request this per receive.
    @Provides
    CheckForTopologyUpdatesInfoUseCase provide(CheckForTopologyUpdatesInfoUseCaseJob useCase){
        return useCase;
    }

    // Unscoped, like the topology check. Adding @Singleton here also requires flipping the flag in
    // the matching adapter.
    @Provides
    UpdateTopologyInfoUseCase provide(UpdateTopologyInfoUseCaseJob useCase){
        return useCase;
    }

    // Unscoped, so repeated injections do not share an instance through this module.
    @Provides
    ObtainStopsUseCase provide(ObtainStopsUseCaseJob useCase){
        return useCase;
    }

    // Unscoped provider. Consumers must not rely on sharing state with each other through this
    // binding.
    @Provides
    ObtainFavoriteStopsUseCase provide(ObtainFavoriteStopsUseCaseJob useCase) {
        return useCase;
    }

    // Unscoped provider. Each injection may get a distinct SetFavoriteStopUseCaseJob.
    @Provides
    SetFavoriteStopUseCase provide(SetFavoriteStopUseCaseJob useCase) {
        return useCase;
    }

}
