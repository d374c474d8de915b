package com.valrabex.cartagena.data.events;

/**
 * Posted on the default EventBus when a request to the SAE server times out. Posted from an
 * OkHttp thread.
 */
public class TimeOutErrorEvent {
}
