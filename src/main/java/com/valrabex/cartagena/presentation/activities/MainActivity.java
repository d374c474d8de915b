package com.valrabex.cartagena.presentation.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.modules.MainModule;
import com.valrabex.cartagena.presentation.presenters.MainPresenter;
import com.valrabex.cartagena.presentation.presenters.Presenter;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Main screen: one entry to each section of the app, the same as the side menu.
 */
public class MainActivity extends BaseActivity implements MainPresenter.View {

    // Request code of the location permission
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    @Inject MainPresenter presenter;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // The other screens come back here with Back: the ones above are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.main_arrival_times:
                        presenter.goToArrivalTimes();
                        break;
                    case R.id.main_nearby_stops:
                        presenter.goToNearbyStops();
                        break;
                    case R.id.main_lines:
                        presenter.goToLineSelection();
                        break;
                    case R.id.main_tourist_info:
                        presenter.goToTouristPlaces();
                        break;
                    case R.id.main_directions:
                        presenter.goToDirections();
                        break;
                    case R.id.main_news:
                        presenter.goToNews();
                        break;
                    case R.id.main_web:
                        presenter.openCartagenaWeb();
                        break;
                    case R.id.main_settings:
                        // As in the side menu, Settings has no getCallingIntent.
                        startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                        break;
                }
            }
        };
        for (int id : new int[]{R.id.main_arrival_times, R.id.main_nearby_stops, R.id.main_lines,
                R.id.main_tourist_info, R.id.main_directions, R.id.main_news, R.id.main_web,
                R.id.main_settings}) {
            findViewById(id).setOnClickListener(listener);
        }

        // No other screen asks for the permission; without it there are no nearby stops from the
        // location.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves the app without closing this screen: on return, the splash closes and shows it.
        moveTaskToBack(true);
    }

    @Override
    protected List<Object> getModules() {
        // Mutable: BaseActivity adds ActivityModule to it.
        List<Object> modules = new LinkedList<>();
        modules.add(new MainModule(this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void navigateToMain() {
        // Already on the main screen
    }
}
