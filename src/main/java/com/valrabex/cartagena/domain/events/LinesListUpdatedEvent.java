package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.BusLine;

import java.util.List;

/**
 * The lines, ordered by code, as ObtainLinesUseCaseJob read them.
 */
public class LinesListUpdatedEvent {

    private final List<BusLine> lines;

    public LinesListUpdatedEvent(List<BusLine> lines) {
        this.lines = lines;
    }

    public List<BusLine> getLines() {
        return lines;
    }
}
