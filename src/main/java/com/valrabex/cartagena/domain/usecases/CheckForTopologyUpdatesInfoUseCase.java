package com.valrabex.cartagena.domain.usecases;

/**
 * Check whether the topology (lines, routes, stops) stored on the device is up to date.
 */
public interface CheckForTopologyUpdatesInfoUseCase {

    /**
     * Compare the stored topology versions with the server's.
     */
    public void checkForUpdates();

}
