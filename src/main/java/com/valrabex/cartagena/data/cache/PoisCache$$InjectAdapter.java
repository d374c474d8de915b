/*
 * Dagger binding for PoisCache that uses constructor injection: attach looks up the Context
 * binding, and get passes its value to the PoisCache constructor, with no members step.
 */
package com.valrabex.cartagena.data.cache;

import android.content.Context;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PoisCache$$InjectAdapter extends Binding<PoisCache> {
  private Binding<Context> context;

  public PoisCache$$InjectAdapter() {
    // The true flag makes this a singleton binding, matching the @Singleton annotation on
    // PoisCache.
    super("com.valrabex.cartagena.data.cache.PoisCache", "members/com.valrabex.cartagena.data.cache.PoisCache", true, PoisCache.class);
  }

  @Override
  public void attach(Linker linker) {
    context = (Binding<Context>) linker.requestBinding("android.content.Context", PoisCache.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Context is a constructor argument, so it goes in the get set.
    getBindings.add(context);
  }

  @Override
  public PoisCache get() {
    return new PoisCache(context.get());
  }
}
