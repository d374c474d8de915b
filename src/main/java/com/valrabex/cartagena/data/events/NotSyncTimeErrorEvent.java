package com.valrabex.cartagena.data.events;

/**
 * Posted on the default EventBus when the device clock and the SAE server clock differ by five
 * minutes or more. Posted from background threads.
 */
public class NotSyncTimeErrorEvent {
}
