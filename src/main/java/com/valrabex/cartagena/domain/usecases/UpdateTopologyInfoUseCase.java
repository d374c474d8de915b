package com.valrabex.cartagena.domain.usecases;

/**
 * Download the parts of the topology that are out of date.
 */
public interface UpdateTopologyInfoUseCase {

    /**
     * Download and store the out-of-date topology.
     */
    public void update();

    /**
     * Schedule the next topology update.
     *
     * @param nextRestart when the server's data is next renewed, in milliseconds
     */
    public void scheduleUpdateTopologyAlarm(long nextRestart);

}
