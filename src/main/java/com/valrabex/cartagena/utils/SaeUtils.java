/*
 * Sorts domain lists in place with Collections.sort, which is stable, so equal elements keep their
 * order. The caller's own list is reordered and must support set. Bus lines sort by code with
 * AlphanumComparator; operators, provinces and municipalities sort by name ignoring case; arrival
 * times sort with ArrivalTimesComparator.
 */
package com.valrabex.cartagena.utils;

import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Municipality;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.entities.Province;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class SaeUtils {

    private SaeUtils() {

    }

    /**
     * Returns the same list it sorted: codes "10", "2", "C1" become "2", "10", "C1", because '1'
     * and '2' sort before 'C'.
     */
    public static List<BusLine> orderBusLinesList(List<BusLine> listToOrder) {
        Collections.sort(listToOrder, new Comparator<BusLine>() {
            @Override
            public int compare(BusLine o1, BusLine o2) {
                return new AlphanumComparator().compare(o1.getCode(), o2.getCode());
            }
        });
        return listToOrder;
    }

    public static List<Operator> sortOperatorsAlphabetically(List<Operator> operatorsList) {
        Collections.sort(operatorsList, new Comparator<Operator>() {

            @Override
            public int compare(Operator o1, Operator o2) {
                // compareToIgnoreCase compares characters after case folding, so "avila" and
                // "Avila" tie and keep their input order.
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });

        return null;
    }

    public static List<Province> sortProvincesAlphabetically(List<Province> provinceList) {
        Collections.sort(provinceList, new Comparator<Province>() {

            @Override
            public int compare(Province o1, Province o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });

        return null;
    }

    public static List<Municipality> sortMunicipalitiesAlphabetically(List<Municipality> municipalityList) {
        Collections.sort(municipalityList, new Comparator<Municipality>() {

            @Override
            public int compare(Municipality o1, Municipality o2) {
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });

        return null;
    }

    public static List<ArrivalTime> sortArrivalTimesList(List<ArrivalTime> arrivals) {
        // Builds a new ArrivalTimesComparator for each comparison, ordering by minutes, then line
        // code, then description.
        Collections.sort(arrivals, (o1, o2) -> new ArrivalTimesComparator().compare(o1, o2));
        return null;
    }
}
