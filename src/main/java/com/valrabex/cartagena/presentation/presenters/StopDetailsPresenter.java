package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.events.ArrivalTimesUpdatedEvent;
import com.valrabex.cartagena.domain.events.FavoriteStopChangedEvent;
import com.valrabex.cartagena.domain.events.StopUpdatedEvent;
import com.valrabex.cartagena.domain.usecases.ObtainArrivalTimesUseCase;
import com.valrabex.cartagena.domain.usecases.ObtainStopsUseCase;
import com.valrabex.cartagena.domain.usecases.SetFavoriteStopUseCase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presentador del detalle de una parada: la parada, sus tiempos de llegada, el filtro de líneas y
 * la marca de favorita.
 * <p>
 * El filtro es la lista de ids de las líneas que se muestran. En una favorita es el de las líneas
 * que se guardaron con ella, y sus cambios se guardan (una favorita sin líneas dejaría de serlo, así
 * que un filtro vacío no se guarda).
 */
@Singleton
public class StopDetailsPresenter extends Presenter {

    private final View view;

    @Inject ObtainStopsUseCase mObtainStopsUseCase;
    @Inject ObtainArrivalTimesUseCase mObtainArrivalTimesUseCase;
    @Inject SetFavoriteStopUseCase mSetFavoriteStopUseCase;

    private long mStopId;
    private long mLineId;
    private Stop mStop;
    private boolean mFavorite;
    private final List<Long> mFilter = new ArrayList<>();

    @Inject
    public StopDetailsPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * Carga la parada (la primera vez, o si cambia) y pide sus tiempos de llegada.
     *
     * @param stopId id de la parada
     * @param lineId línea con la que se abrió la pantalla, o 0 para todas
     */
    public void getArrivalTimes(long stopId, long lineId) {
        if (mStop != null && mStopId == stopId && mLineId == lineId) {
            // Misma parada: solo se refrescan los tiempos, conservando el filtro elegido.
            requestArrivalTimes();
        } else {
            mStopId = stopId;
            mLineId = lineId;
            mStop = null;
            view.showProgress();
            mObtainStopsUseCase.getStop(stopId);
        }
    }

    /**
     * Añade o quita una línea del filtro.
     */
    public void changeFilter(long lineId, boolean selected) {
        if (selected) {
            if (!mFilter.contains(lineId)) {
                mFilter.add(lineId);
            }
        } else {
            mFilter.remove(Long.valueOf(lineId));
        }
        view.updateFilter(mFilter);

        // Solo se guarda el filtro que se mostró como el de la favorita (sin línea de partida).
        if (mStop != null && mFavorite && mLineId == 0 && !mFilter.isEmpty()) {
            mSetFavoriteStopUseCase.setFavorite(mStop, getFilteredLines());
        }
    }

    /**
     * Marca o desmarca la parada como favorita; se marca con las líneas del filtro (todas si no hay
     * ninguna elegida).
     */
    public void changeFavorite() {
        if (mStop == null) {
            return;
        }
        if (mFavorite) {
            mSetFavoriteStopUseCase.unsetFavorite(mStop);
        } else {
            List<BusLine> lines = getFilteredLines();
            mSetFavoriteStopUseCase.setFavorite(mStop, lines.isEmpty() ? mStop.justGetLines() : lines);
        }
    }

    /**
     * La parada mostrada; null mientras se carga.
     */
    public Stop getStop() {
        return mStop;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopUpdated(StopUpdatedEvent event) {
        Stop stop = event.getStop();
        if (stop == null) {
            // La parada pedida no existe: no habrá tiempos que esperar.
            if (mStop == null) {
                view.hideProgress();
            }
            return;
        }
        if (stop.getId() != mStopId) {
            return;
        }
        mStop = stop;
        mFavorite = stop.isFavorite();

        List<BusLine> lines = stop.justGetLines();
        mFilter.clear();
        if (mLineId != 0) {
            mFilter.add(mLineId);
        } else if (mFavorite && !stop.justGetFilter().isEmpty()) {
            mFilter.addAll(stop.justGetFilter());
        } else {
            for (BusLine line : lines) {
                mFilter.add(line.getId());
            }
        }

        view.updateStop(stop);
        view.updateFavorite(mFavorite);
        view.updateLineSelector(lines, mFilter);
        requestArrivalTimes();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onArrivalTimesUpdated(ArrivalTimesUpdatedEvent event) {
        if (mStop == null || event.getStop() == null || event.getStop().getId() != mStop.getId()) {
            return;
        }
        List<ArrivalTime> arrivalTimes = event.getArrivalTimes() != null
                ? event.getArrivalTimes() : new ArrayList<ArrivalTime>();
        view.hideProgress();
        view.updateArrivalTimes(event.getTimestamp(), arrivalTimes, mFilter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFavoriteStopChanged(FavoriteStopChangedEvent event) {
        if (mStop == null || event.getStop() == null || event.getStop().getId() != mStop.getId()) {
            return;
        }
        mFavorite = event.isFavorite();
        view.updateFavorite(mFavorite);
    }

    private void requestArrivalTimes() {
        view.showProgress();
        mObtainArrivalTimesUseCase.getArrivalTimes(mStop);
    }

    /**
     * Las líneas de la parada que están en el filtro, en su orden.
     */
    private List<BusLine> getFilteredLines() {
        List<BusLine> lines = new ArrayList<>();
        for (BusLine line : mStop.justGetLines()) {
            if (mFilter.contains(line.getId())) {
                lines.add(line);
            }
        }
        return lines;
    }

    public interface View extends Presenter.ViewBase {
        void updateStop(Stop stop);

        void updateFavorite(boolean favorite);

        void updateLineSelector(List<BusLine> lines, List<Long> filter);

        void updateLinesByOperatorsSelector(List<Map<Operator, List<BusLine>>> lines, List<Long> filter);

        void updateFilter(List<Long> filter);

        void updateArrivalTimes(long lastUpdated, List<ArrivalTime> arrivalTimes, List<Long> filterArrivalTimes);

        void showProgress();

        void hideProgress();
    }
}
