package com.valrabex.cartagena.domain.events;

/**
 * Result of a topology check or update: finished fine or failed.
 */
public class TopologyInfoUpdatedEvent {

    public enum Element {
        OK,
        ERROR
    }

    private final Element element;

    public TopologyInfoUpdatedEvent(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
