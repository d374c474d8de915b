/*
 * Orders arrival times by minutes ascending, then by line code, then by description, using
 * AlphanumComparator for both text fields. Two arrivals due in 3 minutes on lines "2" and "10" put
 * "2" first.
 */
package com.valrabex.cartagena.utils;

import com.valrabex.cartagena.domain.entities.ArrivalTime;

import java.util.Comparator;

public class ArrivalTimesComparator implements Comparator<ArrivalTime> {

    @Override
    public int compare(ArrivalTime o1, ArrivalTime o2) {
        int result = Integer.compare(o1.getMinutes(), o2.getMinutes());
        if (result == 0) {
            result = new AlphanumComparator().compare(o1.getLineCode(), o2.getLineCode());
        }
        if (result == 0) {
            result = new AlphanumComparator()
                    .compare(o1.getDescription(), o2.getDescription());
        }
        return result;
    }
}
