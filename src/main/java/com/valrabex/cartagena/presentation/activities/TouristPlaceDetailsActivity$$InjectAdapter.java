/*
 * Dagger 1 binding for the tourist place details activity. attach obtains bindings for the
 * presenter, the street view helper, the how-to-arrive helper and the base-class members.
 * injectMembers assigns the three fields from those bindings, then passes the object to the
 * base-class binding. get builds the activity with its no-argument constructor and then injects
 * it, so attach must already have run.
 */
package com.valrabex.cartagena.presentation.activities;

import com.valrabex.cartagena.presentation.presenters.TouristPlaceDetailsPresenter;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.utils.StreetViewHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

/**
 * Dagger injector for com.valrabex.cartagena.presentation.activities.TouristPlaceDetailsActivity.
 */
public final class TouristPlaceDetailsActivity$$InjectAdapter extends Binding<TouristPlaceDetailsActivity> {
  private Binding<TouristPlaceDetailsPresenter> presenter;
  private Binding<StreetViewHelper> streetView;
  private Binding<HowToArriveHelper> howToArrive;
  private Binding<BaseActivity> supertype;

  public TouristPlaceDetailsActivity$$InjectAdapter() {
    // The arguments are the provide key, the members key, false for not singleton, and the class
    // that requires the binding.
    super("com.valrabex.cartagena.presentation.activities.TouristPlaceDetailsActivity", "members/com.valrabex.cartagena.presentation.activities.TouristPlaceDetailsActivity", false, TouristPlaceDetailsActivity.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    presenter = (Binding<TouristPlaceDetailsPresenter>) linker.requestBinding("com.valrabex.cartagena.presentation.presenters.TouristPlaceDetailsPresenter", TouristPlaceDetailsActivity.class, getClass().getClassLoader());
    streetView = (Binding<StreetViewHelper>) linker.requestBinding("com.valrabex.cartagena.presentation.utils.StreetViewHelper", TouristPlaceDetailsActivity.class, getClass().getClassLoader());
    howToArrive = (Binding<HowToArriveHelper>) linker.requestBinding("com.valrabex.cartagena.presentation.utils.HowToArriveHelper", TouristPlaceDetailsActivity.class, getClass().getClassLoader());
    // The trailing flags, mustHaveInjections false and library true, let the base-class members
    // lookup succeed even if that class declares no injected members.
    supertype = (Binding<BaseActivity>) linker.requestBinding("members/com.valrabex.cartagena.presentation.activities.BaseActivity", TouristPlaceDetailsActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All four are reported as members-injection dependencies, so the graph can check them before
    // use; getBindings stays empty.
    injectMembersBindings.add(presenter);
    injectMembersBindings.add(streetView);
    injectMembersBindings.add(howToArrive);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TouristPlaceDetailsActivity get() {
    TouristPlaceDetailsActivity result = new TouristPlaceDetailsActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TouristPlaceDetailsActivity object) {
    // The activity's own fields are filled first, then the base-class members are injected.
    object.presenter = presenter.get();
    object.streetView = streetView.get();
    object.howToArrive = howToArrive.get();
    supertype.injectMembers(object);
  }
}
