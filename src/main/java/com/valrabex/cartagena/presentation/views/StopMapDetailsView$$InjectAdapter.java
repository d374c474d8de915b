/*
 * A Dagger binding that fills the two @Inject fields of StopMapDetailsView. attach resolves a
 * binding for each helper through the Linker, and getDependencies reports them. injectMembers
 * copies each binding's get() result into the view, so attach has to run before injectMembers.
 */
package com.valrabex.cartagena.presentation.views;

import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.utils.StreetViewHelper;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class StopMapDetailsView$$InjectAdapter extends Binding<StopMapDetailsView> {
  private Binding<StreetViewHelper> streetView;
  private Binding<HowToArriveHelper> howToArrive;

  public StopMapDetailsView$$InjectAdapter() {
    // The provide key is null, so this binding only injects members of a view that already exists
    // and never constructs one.
    super(null, "members/com.valrabex.cartagena.presentation.views.StopMapDetailsView", false, StopMapDetailsView.class);
  }

  @Override
  public void attach(Linker linker) {
    streetView = (Binding<StreetViewHelper>) linker.requestBinding("com.valrabex.cartagena.presentation.utils.StreetViewHelper", StopMapDetailsView.class, getClass().getClassLoader());
    howToArrive = (Binding<HowToArriveHelper>) linker.requestBinding("com.valrabex.cartagena.presentation.utils.HowToArriveHelper", StopMapDetailsView.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(streetView);
    injectMembersBindings.add(howToArrive);
  }

  @Override
  public void injectMembers(StopMapDetailsView object) {
    object.streetView = streetView.get();
    object.howToArrive = howToArrive.get();
  }
}
