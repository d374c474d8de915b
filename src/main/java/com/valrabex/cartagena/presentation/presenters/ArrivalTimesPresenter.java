package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.DistanceStop;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.FavoriteStopChangedEvent;
import com.valrabex.cartagena.domain.events.FavoriteStopsUpdatedEvent;
import com.valrabex.cartagena.domain.usecases.ObtainFavoriteStopsUseCase;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the favourite stops list.
 */
@Singleton
public class ArrivalTimesPresenter extends Presenter {

    private final View view;

    @Inject ObtainFavoriteStopsUseCase mObtainFavoriteStopsUseCase;

    @Inject
    public ArrivalTimesPresenter(View view) {
        super(view);
        this.view = view;
    }

    public void updateFavorites() {
        mObtainFavoriteStopsUseCase.getFavoriteStops();
    }

    /**
     * Sets whether the splash's next close leads to the start screen; read by
     * SplashPresenter.getIsFirstLoad.
     */
    public void setIsFirstLoad(boolean isFirstLoad) {
        SplashPresenter.isFirstLoad = isFirstLoad;
    }

    public void destroy() {
        // Nothing to do: pause() already unregistered the presenter.
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteStopsUpdated(FavoriteStopsUpdatedEvent event) {
        // Favourites have no distance: they are shown with 0 metres (and no distance text).
        List<DistanceStop> favorites = new ArrayList<>(event.getStops().size());
        for (Stop stop : event.getStops()) {
            favorites.add(new DistanceStop(stop, 0));
        }
        view.updateFavoritesList(favorites);
    }

    /**
     * A favourite change that ends with the list already on screen shows up by reloading it whole,
     * which also decides whether the empty list notice is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteStopChanged(FavoriteStopChangedEvent event) {
        updateFavorites();
    }

    public interface View extends Presenter.ViewBase {
        void updateFavoritesList(List<DistanceStop> favorites);

        void addToFavorites(DistanceStop distanceStop);

        void removeFavorite(DistanceStop distanceStop);

        void navigateToStopSelection();
    }
}
