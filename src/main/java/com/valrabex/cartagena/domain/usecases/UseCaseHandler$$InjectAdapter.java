package com.valrabex.cartagena.domain.usecases;

import com.birbit.android.jobqueue.JobManager;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * A binding for {@link UseCaseHandler} that provides it through its constructor.
 */
public final class UseCaseHandler$$InjectAdapter extends Binding<UseCaseHandler> {
  private Binding<JobManager> jobManager;

  public UseCaseHandler$$InjectAdapter() {
    // The false argument makes the binding unscoped, so each get() builds a new handler and its
    // own reference to the JobManager binding's result.
    super("com.valrabex.cartagena.domain.usecases.UseCaseHandler", "members/com.valrabex.cartagena.domain.usecases.UseCaseHandler", false, UseCaseHandler.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    jobManager = (Binding<JobManager>) linker.requestBinding("com.birbit.android.jobqueue.JobManager", UseCaseHandler.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // The JobManager is a constructor argument, so it is listed in the get set rather than as a
    // field dependency.
    getBindings.add(jobManager);
  }

  @Override
  public UseCaseHandler get() {
    // The JobManager is resolved at each get(), only after attach has linked it.
    return new UseCaseHandler(jobManager.get());
  }
}
