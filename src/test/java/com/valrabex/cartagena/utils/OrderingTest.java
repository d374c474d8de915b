/*
 * Checks the two orderings in SaeUtils: bus lines sorted in place by code, and arrival times
 * sorted in place by minutes, then line, then description. Small factories build entities with
 * only the fields the sort reads.
 */
package com.valrabex.cartagena.utils;

import static org.junit.Assert.assertEquals;

import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.BusLine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OrderingTest {

    private static BusLine line(String code) {
        BusLine line = new BusLine();
        line.setCode(code);
        return line;
    }

    private static ArrivalTime arrival(int minutes, String lineCode, String description) {
        ArrivalTime time = new ArrivalTime();
        time.setMinutes(minutes);
        time.setLineCode(lineCode);
        time.setDescription(description);
        return time;
    }

    @Test
    public void linesAreOrderedByCodeWithNumbersAsNumbers() {
        // The input is deliberately out of order, and the list is copied into an ArrayList because
        // the sort reorders it in place.
        List<BusLine> lines = new ArrayList<>(Arrays.asList(line("10"), line("C2"), line("2"), line("1A"), line("C10"), line("1")));

        SaeUtils.orderBusLinesList(lines);

        List<String> codes = new ArrayList<>();
        for (BusLine line : lines) {
            codes.add(line.getCode());
        }
        // A numeric prefix compares as a number: "2" comes before "10", though as text "10" would
        // sort first. A code comes before the same code with a suffix ("1" before "1A"), and codes
        // starting with a letter follow all numeric ones, again with C2 before C10.
        assertEquals(Arrays.asList("1", "1A", "2", "10", "C2", "C10"), codes);
    }

    @Test
    public void arrivalsAreOrderedByMinutesThenLineThenDescription() {
        List<ArrivalTime> arrivals = new ArrayList<>(Arrays.asList(
                arrival(7, "10", "Hospital"),
                arrival(3, "2", "Estación"),
                arrival(7, "2", "Zocodover"),
                arrival(7, "2", "Azucaica"),
                arrival(1, "10", "Hospital")));

        SaeUtils.sortArrivalTimesList(arrivals);

        List<String> order = new ArrayList<>();
        for (ArrivalTime time : arrivals) {
            order.add(time.getMinutes() + " " + time.getLineCode() + " " + time.getDescription());
        }
        // The three 7-minute arrivals are split by line code, with "2" before "10", and the two
        // line-2 rows by description, Azucaica before Zocodover. The two "10 Hospital" rows differ
        // only in minutes, 1 and 7.
        assertEquals(Arrays.asList("1 10 Hospital", "3 2 Estación", "7 2 Azucaica", "7 2 Zocodover", "7 10 Hospital"), order);
    }
}
