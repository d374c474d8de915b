package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.events.LinesListUpdatedEvent;
import com.valrabex.cartagena.domain.repositories.LinesRepository;
import com.valrabex.cartagena.domain.usecases.ObtainLinesUseCase;
import com.valrabex.cartagena.presentation.activities.LinesBaseFilterActivity;
import com.valrabex.cartagena.presentation.utils.FilterPreference;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter of the line list: all the lines, sorted by code, and their filter.
 */
@Singleton
public class LineSelectionPresenter extends Presenter {

    private final View view;

    @Inject ObtainLinesUseCase mObtainLinesUseCase;
    @Inject LinesRepository mLinesRepository;

    /**
     * The last lines received, the ones applyFilters narrows down.
     */
    private List<BusLine> mLines = new ArrayList<>();

    @Inject
    public LineSelectionPresenter(View view) {
        super(view);
        this.view = view;
    }

    public void getBusLines() {
        mObtainLinesUseCase.getLines();
    }

    /**
     * The last lines received that pass the saved filter. Only the operators filter narrows them:
     * lines keep no province or municipality. With no operator chosen, all are returned.
     */
    public List<BusLine> applyFilters(FilterPreference filterPreference) {
        List<String> operators = filterPreference.getSelected(LinesBaseFilterActivity.FilterType.OPERATORS);
        if (operators.isEmpty()) {
            return new ArrayList<>(mLines);
        }
        Set<Long> allowed = new HashSet<>();
        for (Map<Operator, List<BusLine>> group : mLinesRepository.retrieveBusLinesByOperatorsList(mLines)) {
            for (Map.Entry<Operator, List<BusLine>> entry : group.entrySet()) {
                if (operators.contains(entry.getKey().getName())) {
                    for (BusLine line : entry.getValue()) {
                        allowed.add(line.getId());
                    }
                }
            }
        }
        // Walks the original list to keep the order by code.
        List<BusLine> filtered = new ArrayList<>();
        for (BusLine line : mLines) {
            if (allowed.contains(line.getId())) {
                filtered.add(line);
            }
        }
        return filtered;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLinesListUpdated(LinesListUpdatedEvent event) {
        mLines = event.getLines() != null ? event.getLines() : new ArrayList<BusLine>();
        view.updateBusLinesList(mLines);
    }

    public interface View extends Presenter.ViewBase {
        void updateBusLinesList(List<BusLine> lines);

        void showRoutes(BusLine busLine);
    }
}
