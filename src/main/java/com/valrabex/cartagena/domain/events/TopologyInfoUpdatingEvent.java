package com.valrabex.cartagena.domain.events;

/**
 * Sticky progress of the topology: an update is needed, or which part is being updated now.
 */
public class TopologyInfoUpdatingEvent {

    public enum Element {
        NEEDS_TO_BE_UPDATED,
        LINES,
        ROUTES,
        STOPS,
        ROUTE_STOPS
    }

    private final Element element;

    public TopologyInfoUpdatingEvent(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
