package com.valrabex.cartagena.domain.events;

/**
 * Sticky state of the topology check/update job: running or stopped.
 */
public class TopologyInfoStartStopUpdateEvent {

    public enum Element {
        RUNNING,
        STOPPED
    }

    private final Element element;

    public TopologyInfoStartStopUpdateEvent(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
