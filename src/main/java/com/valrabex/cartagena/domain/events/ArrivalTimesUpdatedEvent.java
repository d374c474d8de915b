package com.valrabex.cartagena.domain.events;

import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.Stop;

import java.util.List;

/**
 * Posted after each arrival-times request for a stop, whether it succeeded or not.
 */
public class ArrivalTimesUpdatedEvent {

    private final long timestamp;

    private final Stop stop;

    private final List<ArrivalTime> arrivalTimes;

    /**
     * @param timestamp    when the data was received, in milliseconds; 0 when the request failed
     * @param stop         the stop the times belong to
     * @param arrivalTimes the arrival times, empty when none or on failure
     */
    public ArrivalTimesUpdatedEvent(long timestamp, Stop stop, List<ArrivalTime> arrivalTimes) {
        this.timestamp = timestamp;
        this.stop = stop;
        this.arrivalTimes = arrivalTimes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Stop getStop() {
        return stop;
    }

    public List<ArrivalTime> getArrivalTimes() {
        return arrivalTimes;
    }
}
