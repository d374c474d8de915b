/*
 * Binds ArrivalTimesActivity's views and its add-favorite click. The superclass constructor runs
 * first and binds the toolbar and drawer, then this one fills the list, empty-state and
 * drawer-entry fields. It also attaches a debouncing click listener to R.id.favorites_add that
 * calls navigateToStopSelection. unbind undoes this: it clears the fields and the listener, then
 * delegates to the base unbind, and it throws on a second call.
 */
package com.valrabex.cartagena.presentation.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.presentation.views.StopsListView;

/**
 * Enlace de vistas y eventos de {@link ArrivalTimesActivity} mediante ButterKnife.
 */
public class ArrivalTimesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArrivalTimesActivity target;

  private View favoritesAddView;

  public ArrivalTimesActivity_ViewBinding(ArrivalTimesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArrivalTimesActivity_ViewBinding(final ArrivalTimesActivity target, View source) {
    super(target, source);

    this.target = target;

    // A view that is missing, or is of another type, fails here with an error that names the field
    // given in the quoted text.
    target.favoritesList = Utils.findRequiredViewAsType(source, R.id.favorites_list,
        "field 'favoritesList'", StopsListView.class);
    target.noFavorites = Utils.findRequiredViewAsType(source, R.id.no_favorites,
        "field 'noFavorites'", RelativeLayout.class);
    target.drawerEntry = Utils.findRequiredViewAsType(source, R.id.drawer_arrival_times,
        "field 'drawerEntry'", DrawerEntry.class);
    View view;
    view = Utils.findRequiredView(source, R.id.favorites_add, "method 'navigateToStopSelection'");
    // Kept so that unbind can remove the listener and drop the view reference.
    favoritesAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToStopSelection();
      }
    });
  }

  @Override
  public void unbind() {
    ArrivalTimesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.favoritesList = null;
    target.noFavorites = null;
    target.drawerEntry = null;

    favoritesAddView.setOnClickListener(null);
    favoritesAddView = null;

    super.unbind();
  }
}
