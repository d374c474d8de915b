/*
 * Holds three int constants (0, 1 and 2) and a source-retention annotation type; creating an
 * instance just prints the given section type value to standard output.
 */
package com.valrabex.cartagena.presentation.Constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RouteSortingType {

    public static final int NO_SECTIONS = 0;

    public static final int ACTIVE_INACTIVE = 1;

    public static final int MAIN_MINOR = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface RouteSelection {}

    public RouteSortingType(int routeSelectionSectionType) {
        System.out.println("RouteSelectionSectionType :" + routeSelectionSectionType);
    }

}
