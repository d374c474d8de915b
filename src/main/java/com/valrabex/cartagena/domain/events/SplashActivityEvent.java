package com.valrabex.cartagena.domain.events;

/**
 * Sticky state of the splash screen, read by other screens to know whether a splash is at the
 * bottom of the task and whether it should check for updates.
 */
public class SplashActivityEvent {

    public enum Element {
        /**
         * The splash was started as the first screen of the task.
         */
        IS_FIRST_IN_STACK,
        /**
         * The splash has finished; no splash is at the bottom of the task.
         */
        IS_NOT_FIRST_IN_STACK,
        /**
         * The existing splash must check for topology updates.
         */
        CHECK_UPDATES
    }

    private final Element element;

    public SplashActivityEvent(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }
}
