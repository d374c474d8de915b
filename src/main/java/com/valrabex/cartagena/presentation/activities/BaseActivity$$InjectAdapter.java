/*
 * Dagger 1 members-injection binding for the abstract BaseActivity. attach resolves the
 * VersionsRepository and UseCaseExecutor bindings plus AppCompatActivity's members binding, and
 * getDependencies lists all three. injectMembers assigns the two fields and then delegates to the
 * AppCompatActivity binding. It is reached through the supertype link of subclass adapters such as
 * ArrivalTimesActivity's, so it runs after the subclass fields are set.
 */
package com.valrabex.cartagena.presentation.activities;

import androidx.appcompat.app.AppCompatActivity;

import com.valrabex.cartagena.domain.repositories.VersionsRepository;
import com.valrabex.cartagena.domain.usecases.UseCaseExecutor;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * {@link Binding} para la inyección en la clase {@link BaseActivity}.
 */
public final class BaseActivity$$InjectAdapter extends Binding<BaseActivity> {

    private Binding<VersionsRepository> mVersionsCache;
    private Binding<UseCaseExecutor> mExecutor;
    private Binding<AppCompatActivity> supertype;

    public BaseActivity$$InjectAdapter() {
        // The provide key is null and get is not overridden, because an abstract class cannot be
        // constructed; this binding only offers injectMembers.
        super (null,
                "members/com.valrabex.cartagena.presentation.activities.BaseActivity",
                false,
                BaseActivity.class);
    }

    @Override
    public void attach(Linker linker) {
        this.mVersionsCache = (Binding<VersionsRepository>) linker.requestBinding(
                "com.valrabex.cartagena.domain.repositories.VersionsRepository",
                BaseActivity.class,
                getClass().getClassLoader());
        this.mExecutor = (Binding<UseCaseExecutor>) linker.requestBinding(
                "com.valrabex.cartagena.domain.usecases.UseCaseExecutor",
                BaseActivity.class,
                getClass().getClassLoader());
        // The supertype is requested by its members key, so injection keeps walking up the class
        // hierarchy.
        this.supertype = (Binding<AppCompatActivity>) linker.requestBinding(
                "members/androidx.appcompat.app.AppCompatActivity",
                BaseActivity.class,
                getClass().getClassLoader(),
                false,
                true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mVersionsCache);
        injectMembersBindings.add(this.mExecutor);
        injectMembersBindings.add(this.supertype);
    }

    @Override
    public void injectMembers(BaseActivity object) {
        object.mVersionsCache = this.mVersionsCache.get();
        object.mExecutor = this.mExecutor.get();
        // The superclass members are injected last, after both of this class's fields are set.
        this.supertype.injectMembers(object);
    }
}
