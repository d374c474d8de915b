/*
 * Dagger binding that creates CheckForTopologyUpdatesInfoUseCaseJob with its no-argument
 * constructor and fills its thirteen @Inject fields. attach, given the graph's Linker, resolves
 * one binding per field by type name. getDependencies reports those bindings as members-injection
 * needs. get and injectMembers copy each binding's current value into the matching package-private
 * field of the job. attach must run before get or injectMembers: every binding field is null until
 * then, so calling get() on one would throw NullPointerException.
 */
package com.valrabex.cartagena.domain.usecases;

import android.content.Context;
import android.content.SharedPreferences;

import com.valrabex.cartagena.domain.repositories.CartographyRepository;
import com.valrabex.cartagena.domain.repositories.LinesRepository;
import com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository;
import com.valrabex.cartagena.domain.repositories.OperatorsRepository;
import com.valrabex.cartagena.domain.repositories.ProvincesRepository;
import com.valrabex.cartagena.domain.repositories.RouteStopsRepository;
import com.valrabex.cartagena.domain.repositories.RoutesRepository;
import com.valrabex.cartagena.domain.repositories.StopsRepository;
import com.valrabex.cartagena.domain.repositories.TripsRepository;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * {@link dagger.internal.Binding} for {@link CheckForTopologyUpdatesInfoUseCaseJob}
 * which is registered in the graph and provides its members.
 */
public final class CheckForTopologyUpdatesInfoUseCaseJob$$InjectAdapter
        extends Binding<CheckForTopologyUpdatesInfoUseCaseJob> {

    private Binding<UseCaseExecutor> mExecutor;
    private Binding<VersionsRepository> mVersionsRepository;
    private Binding<LinesRepository> mLinesRepository;
    private Binding<RoutesRepository> mRoutesRepository;
    private Binding<StopsRepository> mStopsRepository;
    private Binding<RouteStopsRepository> mRouteStopsRepository;
    private Binding<TripsRepository> mTripsRepository;
    private Binding<CartographyRepository> mCartographyRepository;
    private Binding<OperatorsRepository> mOperatorsRepository;
    private Binding<ProvincesRepository> mProvincesRepository;
    private Binding<MunicipalitiesRepository> mMunicipalitiesRepository;
    /**
     * This field is named context rather than mContext to match the job's field of that name,
     * which injectMembers writes to.
     */
    private Binding<Context> context;
    private Binding<SharedPreferences> mPreferences;

    /**
     * Creates a binding for {@link CheckForTopologyUpdatesInfoUseCaseJob}.
     */
    public CheckForTopologyUpdatesInfoUseCaseJob$$InjectAdapter() {
        // The arguments are the provide key, the members key, false so the binding is not marked
        // singleton, and the job class as the requiring object.
        super("com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCaseJob", "members/com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCaseJob", false, CheckForTopologyUpdatesInfoUseCaseJob.class);
    }

    /**
     * Used internally to link bindings/providers together at run time
     * according to their dependency graph.
     */
    @Override
    public void attach(Linker linker) {
        // Each dependency is looked up by its fully qualified type name, naming the job class as
        // the requester and loading through this adapter's class loader. The cast is unchecked, so
        // each key string must match the type of the field it fills.
        mExecutor = (Binding<UseCaseExecutor>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.UseCaseExecutor", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mVersionsRepository = (Binding<VersionsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.VersionsRepository", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mLinesRepository = (Binding<LinesRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.LinesRepository", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mRoutesRepository = (Binding<RoutesRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.RoutesRepository", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mStopsRepository = (Binding<StopsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.StopsRepository", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mRouteStopsRepository = (Binding<RouteStopsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.RouteStopsRepository", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mTripsRepository = (Binding<TripsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.TripsRepository", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mCartographyRepository = (Binding<CartographyRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.CartographyRepository", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mOperatorsRepository = (Binding<OperatorsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.OperatorsRepository", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mProvincesRepository = (Binding<ProvincesRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.ProvincesRepository", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mMunicipalitiesRepository = (Binding<MunicipalitiesRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        // Context and SharedPreferences are keyed by their framework class names, so the graph
        // must provide bindings under exactly those keys.
        context = (Binding<Context>) linker.requestBinding("android.content.Context", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
        mPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", CheckForTopologyUpdatesInfoUseCaseJob.class, getClass().getClassLoader());
    }

    /**
     * Used internally obtain dependency information, such as for cyclical graphs.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All thirteen bindings go to injectMembersBindings because the job is built with a
        // no-argument constructor and receives everything through fields. getBindings is left
        // untouched.
        injectMembersBindings.add(mExecutor);
        injectMembersBindings.add(mVersionsRepository);
        injectMembersBindings.add(mLinesRepository);
        injectMembersBindings.add(mRoutesRepository);
        injectMembersBindings.add(mStopsRepository);
        injectMembersBindings.add(mRouteStopsRepository);
        injectMembersBindings.add(mTripsRepository);
        injectMembersBindings.add(mCartographyRepository);
        injectMembersBindings.add(mOperatorsRepository);
        injectMembersBindings.add(mProvincesRepository);
        injectMembersBindings.add(mMunicipalitiesRepository);
        injectMembersBindings.add(context);
        injectMembersBindings.add(mPreferences);
    }

    /**
     * Returns the fully provisioned instance satisfying the contract for {@code Provider<CheckForTopologyUpdatesInfoUseCaseJob>}.
     */
    @Override
    public CheckForTopologyUpdatesInfoUseCaseJob get() {
        // Each call builds a fresh job and injects its fields before returning it, so callers
        // never receive a job with unset dependencies.
        CheckForTopologyUpdatesInfoUseCaseJob result = new CheckForTopologyUpdatesInfoUseCaseJob();
        injectMembers(result);
        return result;
    }

    /**
     * Injects any {@code @Inject} annotated fields in the given instance.
     */
    @Override
    public void injectMembers(CheckForTopologyUpdatesInfoUseCaseJob object) {
        // Writing the fields directly works only because the job's fields are package-private and
        // this class is in the same package. Making a field private would stop this from
        // compiling. Adding a new @Inject field without a matching binding here would leave that
        // field unset.
        object.mExecutor = mExecutor.get();
        object.mVersionsRepository = mVersionsRepository.get();
        object.mLinesRepository = mLinesRepository.get();
        object.mRoutesRepository = mRoutesRepository.get();
        object.mStopsRepository = mStopsRepository.get();
        object.mRouteStopsRepository = mRouteStopsRepository.get();
        object.mTripsRepository = mTripsRepository.get();
        object.mCartographyRepository = mCartographyRepository.get();
        object.mOperatorsRepository = mOperatorsRepository.get();
        object.mProvincesRepository = mProvincesRepository.get();
        object.mMunicipalitiesRepository = mMunicipalitiesRepository.get();
        // Each value comes from its binding's get, so whether an instance is shared or newly
        // created follows that binding's own scope.
        object.context = context.get();
        object.mPreferences = mPreferences.get();
    }

}
