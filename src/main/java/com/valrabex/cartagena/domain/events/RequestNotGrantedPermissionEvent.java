package com.valrabex.cartagena.domain.events;

/**
 * Posted when the location is needed but the user has not granted the location permission.
 */
public class RequestNotGrantedPermissionEvent {

    public RequestNotGrantedPermissionEvent() {

    }
}
