package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.presentation.adapters.StopsListArrayAdapter;
import com.valrabex.cartagena.presentation.modules.ArrivalTimesModule;
import com.valrabex.cartagena.presentation.presenters.ArrivalTimesPresenter;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.presentation.views.StopsListView;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activity que controla el listado y la gestión de paradas favoritas.
 */
public class ArrivalTimesActivity extends BaseActivity implements ArrivalTimesPresenter.View, StopsListArrayAdapter.OnDistanceStopClickListener {

    /**
     * Shared by all instances and refreshed only in getCallingIntent. onBackPressed reads the
     * value from the last intent built, which is false until one has been built.
     */
    static boolean isFavoritesTheMainView;

    @Inject ArrivalTimesPresenter presenter;

    @BindView(R.id.favorites_list) StopsListView favoritesList;
    @BindView(R.id.no_favorites) RelativeLayout noFavorites;
    @BindView(R.id.drawer_arrival_times) DrawerEntry drawerEntry;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, ArrivalTimesActivity.class);
        isFavoritesTheMainView = isFavoritesTheMainView(context);
        // Si la pantalla de inicio es la de paradas favoritas se deben eliminar activities 
        if (isFavoritesTheMainView(context)) {
            // NEW_TASK with CLEAR_TASK leaves this activity alone in its task, so finishing it on
            // back leaves the app. Otherwise CLEAR_TOP brings back an instance already in the
            // stack and finishes those above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    @Override
    public void onBackPressed() {
        // There is no super call: back is handled entirely here.
        if (isFavoritesTheMainView) { 
            finish(); // Cerrar la aplicación al estar en esta pantalla principal
        } else {
            startActivity(MainActivity.getCallingIntent(this)); // Volver a la pantalla principal
        }
    }

    //region TODO: REFACTORIZAR
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views are bound inside setContentView, so drawerEntry can be used only after this call.
        setContentView(R.layout.arrival_times_layout);

        drawerEntry.setBackgroundColor(ContextCompat.getColor(this, R.color.arrival_times));
        drawerEntry.setImageColor(Color.WHITE);
        drawerEntry.setTextColor(Color.WHITE);
    }

    @Override
    protected List<Object> getModules() {
        // Must be a mutable list, because BaseActivity appends ActivityModule to it.
        List<Object> result = new LinkedList<>();
        result.add(new ArrivalTimesModule(this));

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so changes made in stop selection or in details show
        // up.
        presenter.updateFavorites();
    }
    
    @Override 
    protected void onDestroy() {
        // The flag is reset while the presenter is still alive, and only when favorites is the
        // start screen.
        if(isFavoritesTheMainView) presenter.setIsFirstLoad(true);
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public Presenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void navigateToArrivalTimes() {
        // Ya se está en la pantalla de tiempos de llegada
    }

    /**
     * Actualiza el listado de paradas favoritas.
     *
     * @param favorites Nuevo listado de paradas favoritas.
     */
    @Override
    public void updateFavoritesList(List<DistanceStop> favorites) {
        this.favoritesList.setDistanceStops(favorites, false);
        
        // Revisar el estado del listado para mostrar un mensaje alternativo
        if (favorites.size() == 0) {
            // An empty list hides the list and shows the no-favorites panel. Any entry reverses
            // both.
            this.favoritesList.setVisibility(View.GONE);
            this.noFavorites.setVisibility(View.VISIBLE);
        } else {
            this.favoritesList.setVisibility(View.VISIBLE);
            this.noFavorites.setVisibility(View.GONE);
        }
    }

    @Override public void addToFavorites(DistanceStop distanceStop) {
        this.favoritesList.addDistanceStop(distanceStop);
    }

    @Override public void removeFavorite(DistanceStop distanceStop) {
        this.favoritesList.removeDistanceStop(distanceStop);
    }
    //endregion

    /**
     * Navega a la pantalla de selección de paradas.
     */
    @OnClick(R.id.favorites_add)
    @Override
    public void navigateToStopSelection() {
        startActivity(StopSelectionActivity.getCallingIntent(this));
    }

    /**
     * Navega a la pantalla de detalles de una parada.
     * <p>
     * Navega a la pantalla de detalles de una parada seleccionada del listado de paradas favoritas.
     *
     * @param distanceStop Parada seleccionada.
     */
    @Override
    public void onItemClick(DistanceStop distanceStop) {
        // Details open for the stop wrapped by the clicked entry, not for the DistanceStop itself.
        startActivity(StopDetailsActivity.getCallingIntent(distanceStop.getStop(), ArrivalTimesActivity.this));
    }
}
