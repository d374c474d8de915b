/*
 * A side navigation panel whose entries forward taps to an injected Presenter. The constructor
 * inflates the panel's layout into this view, binds the entries and their click handlers, then
 * asks the hosting activity to inject the presenter. Each handler except the logo first closes the
 * drawer that holds this view, then starts the navigation step. The settings entry opens its
 * activity directly, without the presenter.
 */
package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.activities.BaseActivity;
import com.valrabex.cartagena.presentation.activities.SettingsActivity;
import com.valrabex.cartagena.presentation.presenters.Presenter;

import javax.inject.Inject;

public class Drawer extends LinearLayout {

    /**
     * Set by the activity's inject call in the constructor; every click handler except
     * goToSettings uses it.
     */
    @Inject
    Presenter presenter;

    /**
     * Bound to the same view as the goToDirections click handler.
     */
    @BindView(R.id.drawer_option6) DrawerEntry mDirectionsDrawerEntry;

    public Drawer(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.drawer, this);
        // Binding runs after inflation because the views must exist; the context is then cast to
        // BaseActivity, so this view can only be inflated inside such an activity.
        ButterKnife.bind(this);
        ((BaseActivity) context).inject(this);
    }

    @OnClick(R.id.drawer_logo)
    public void openCartagenaWebInBrowser() {
        presenter.openCartagenaWeb();
    }

    @OnClick(R.id.drawer_arrival_times)
    public void goToArrivalTimes() {
        // Each navigation handler closes the drawer before calling the presenter.
        closeDrawer();
        presenter.goToArrivalTimes();
    }

    @OnClick(R.id.drawer_nearby_stops)
    public void goToNearbyStops() {
        closeDrawer();
        presenter.goToNearbyStops();
    }

    @OnClick(R.id.drawer_lines_info)
    public void goToLinesInfo() {
        closeDrawer();
        presenter.goToLineSelection();
    }

    @OnClick(R.id.drawer_tourist_info)
    public void goToTouristicInfo() {
        closeDrawer();
        presenter.goToTouristPlaces();
    }

    @OnClick(R.id.drawer_settings)
    public void goToSettings() {
        closeDrawer();
        // Started from the view's context, which the constructor already requires to be a
        // BaseActivity.
        Intent intent = new Intent(getContext(), SettingsActivity.class);
        getContext().startActivity(intent);
    }

    @OnClick(R.id.drawer_news)
    public void goToNews() {
        closeDrawer();
        presenter.goToNews();
    }

    @OnClick(R.id.drawer_option6)
    public void goToDirections() {
        closeDrawer();
        presenter.goToDirections();
    }

    /**
     * The direct parent must be a DrawerLayout, or the cast throws ClassCastException.
     */
    private void closeDrawer() {
        ((DrawerLayout)getParent()).closeDrawer(this);
    }
}
