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
 * Pantalla principal: un acceso a cada sección de la aplicación, las mismas que el menú lateral.
 */
public class MainActivity extends BaseActivity implements MainPresenter.View {

    // Código de petición del permiso de ubicación
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;

    @Inject MainPresenter presenter;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Las demás pantallas vuelven aquí con Atrás: se cierran las que haya encima.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.main_arrival_times).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToArrivalTimes();
            }
        });
        findViewById(R.id.main_nearby_stops).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToNearbyStops();
            }
        });
        findViewById(R.id.main_lines).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToLineSelection();
            }
        });
        findViewById(R.id.main_tourist_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToTouristPlaces();
            }
        });
        findViewById(R.id.main_directions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToMenuOption6();
            }
        });
        findViewById(R.id.main_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.goToNews();
            }
        });
        findViewById(R.id.main_web).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openCartagenaWeb();
            }
        });
        findViewById(R.id.main_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Como en el menú lateral, Ajustes no tiene getCallingIntent.
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
            }
        });

        // Ninguna otra pantalla pide el permiso; sin él no hay paradas cercanas desde la ubicación.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onBackPressed() {
        // Se sale de la aplicación sin cerrar esta pantalla: al volver, la pantalla de inicio se
        // cierra y la deja a la vista.
        moveTaskToBack(true);
    }

    @Override
    protected List<Object> getModules() {
        // Mutable: BaseActivity le añade ActivityModule.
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
        // Ya se está en la pantalla principal
    }
}
