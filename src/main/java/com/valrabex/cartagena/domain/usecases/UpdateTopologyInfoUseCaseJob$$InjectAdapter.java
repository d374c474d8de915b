/*
 * Lets the Dagger injection library build an UpdateTopologyInfoUseCaseJob and fill its injected
 * fields. attach runs first and asks the linker for one binding per injected field, keyed by the
 * field's fully qualified type name. getDependencies then reports those bindings, and get and
 * injectMembers read values from them afterwards. get creates the job with its no-argument
 * constructor and passes it to injectMembers, which copies one value from each binding into the
 * matching field. All thirteen bindings are set only in attach, so get and injectMembers must not
 * run before it.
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
 * A binding for {@link UpdateTopologyInfoUseCaseJob} so we can inject its fields.
 */
public final class UpdateTopologyInfoUseCaseJob$$InjectAdapter extends Binding<UpdateTopologyInfoUseCaseJob> {
  /**
   * One binding per injected field of the job, listed in the same order as the fields; each stays
   * null until attach has run.
   */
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
  private Binding<Context> context;
  private Binding<SharedPreferences> mPreferences;

  /**
   * The first key lets the whole job be requested and the second only its members; false marks the
   * binding as not a singleton, so each get call builds a new job.
   */
  public UpdateTopologyInfoUseCaseJob$$InjectAdapter() {
    super("com.valrabex.cartagena.domain.usecases.UpdateTopologyInfoUseCaseJob", "members/com.valrabex.cartagena.domain.usecases.UpdateTopologyInfoUseCaseJob", false, UpdateTopologyInfoUseCaseJob.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the plain type name of the field, so moving or renaming one of these types means
    // updating its string here; the job class is passed as the one requiring the binding, so a
    // binding that cannot be found is reported against it.
    mExecutor = (Binding<UseCaseExecutor>) linker.requestBinding("com.valrabex.cartagena.domain.usecases.UseCaseExecutor", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mVersionsRepository = (Binding<VersionsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.VersionsRepository", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mLinesRepository = (Binding<LinesRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.LinesRepository", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mRoutesRepository = (Binding<RoutesRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.RoutesRepository", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mStopsRepository = (Binding<StopsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.StopsRepository", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mRouteStopsRepository = (Binding<RouteStopsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.RouteStopsRepository", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mTripsRepository = (Binding<TripsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.TripsRepository", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mCartographyRepository = (Binding<CartographyRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.CartographyRepository", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mOperatorsRepository = (Binding<OperatorsRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.OperatorsRepository", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mProvincesRepository = (Binding<ProvincesRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.ProvincesRepository", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mMunicipalitiesRepository = (Binding<MunicipalitiesRepository>) linker.requestBinding("com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    // The Android Context and SharedPreferences are looked up by type name just like the
    // repositories, so whatever binding provides those types supplies them here.
    context = (Binding<Context>) linker.requestBinding("android.content.Context", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
    mPreferences = (Binding<SharedPreferences>) linker.requestBinding("android.content.SharedPreferences", UpdateTopologyInfoUseCaseJob.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding is a field one, none is a constructor argument, because the job is built by
    // its no-argument constructor and then filled.
    injectMembersBindings.add(mExecutor);
    // Holds the same thirteen bindings as attach and injectMembers; a field added to the job needs
    // a line in all three places.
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

  @Override
  public UpdateTopologyInfoUseCaseJob get() {
    // Nothing is passed to the constructor: the job starts empty and every dependency arrives
    // through injectMembers before it is returned.
    UpdateTopologyInfoUseCaseJob result = new UpdateTopologyInfoUseCaseJob();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(UpdateTopologyInfoUseCaseJob object) {
    // Assigns the job's fields directly, which compiles only because they are package-private and
    // this adapter is in the same package; making any of them private breaks these assignments.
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
    // context and mPreferences are filled the same way as the transient fields; transient only
    // affects Java serialization, not injection.
    object.context = context.get();
    object.mPreferences = mPreferences.get();
  }
}
