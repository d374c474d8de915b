/*
 * Connects Drawer's layout views to its field and click-handler methods. The constructor looks up
 * each clickable view by id, stores it in a field, and attaches a listener that calls the matching
 * Drawer method. The drawer_option6 view also fills the mDirectionsDrawerEntry field. unbind
 * clears the field, removes every listener and drops the stored views, and it may run only once
 * per binding.
 */
package com.valrabex.cartagena.presentation.views;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrabex.cartagena.R;

public class Drawer_ViewBinding implements Unbinder {
  private Drawer target;

  /**
   * Each clicked view is kept so that unbind can remove its listener; all eight are set by the
   * constructor.
   */
  private View drawerOption6View;
  private View drawerLogoView;
  private View drawerArrivalTimesView;
  private View drawerNearbyStopsView;
  private View drawerLinesInfoView;
  private View drawerTouristInfoView;
  private View drawerSettingsView;
  private View drawerNewsView;

  /**
   * Drawer inflates its layout into itself, so the drawer is both the object to fill and the view
   * to search.
   */
  public Drawer_ViewBinding(Drawer target) {
    this(target, target);
  }

  /**
   * The target is final so the anonymous listeners below can call into it.
   */
  public Drawer_ViewBinding(final Drawer target, View source) {
    this.target = target;

    View view;
    // This view is looked up once and used twice: it is cast to DrawerEntry for the field, and it
    // also gets the goToDirections click handler.
    view = Utils.findRequiredView(source, R.id.drawer_option6, "field 'mDirectionsDrawerEntry' and method 'goToDirections'");
    target.mDirectionsDrawerEntry = Utils.castView(view, R.id.drawer_option6, "field 'mDirectionsDrawerEntry'", DrawerEntry.class);
    drawerOption6View = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated taps that come too quickly, so one
    // quick double tap does not navigate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDirections();
      }
    });
    // The remaining seven views are needed only for their click handlers, so they are looked up
    // without a cast and not stored on the target.
    view = Utils.findRequiredView(source, R.id.drawer_logo, "method 'openCartagenaWebInBrowser'");
    drawerLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCartagenaWebInBrowser();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_arrival_times, "method 'goToArrivalTimes'");
    drawerArrivalTimesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToArrivalTimes();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_nearby_stops, "method 'goToNearbyStops'");
    drawerNearbyStopsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNearbyStops();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_lines_info, "method 'goToLinesInfo'");
    drawerLinesInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToLinesInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_tourist_info, "method 'goToTouristicInfo'");
    drawerTouristInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToTouristicInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_settings, "method 'goToSettings'");
    drawerSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.drawer_news, "method 'goToNews'");
    drawerNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToNews();
      }
    });
  }

  /**
   * Throws IllegalStateException if called a second time, because target is nulled on the first
   * call.
   */
  @Override
  public void unbind() {
    Drawer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDirectionsDrawerEntry = null;

    // Removing each listener drops the view's reference to the target, so a view that outlives the
    // binding no longer calls into the drawer.
    drawerOption6View.setOnClickListener(null);
    drawerOption6View = null;
    drawerLogoView.setOnClickListener(null);
    drawerLogoView = null;
    drawerArrivalTimesView.setOnClickListener(null);
    drawerArrivalTimesView = null;
    drawerNearbyStopsView.setOnClickListener(null);
    drawerNearbyStopsView = null;
    drawerLinesInfoView.setOnClickListener(null);
    drawerLinesInfoView = null;
    drawerTouristInfoView.setOnClickListener(null);
    drawerTouristInfoView = null;
    drawerSettingsView.setOnClickListener(null);
    drawerSettingsView = null;
    drawerNewsView.setOnClickListener(null);
    drawerNewsView = null;
  }
}
