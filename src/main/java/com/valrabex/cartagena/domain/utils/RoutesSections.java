package com.valrabex.cartagena.domain.utils;

import com.valrabex.cartagena.domain.entities.Route;

import java.util.Collections;
import java.util.List;

/**
 * The routes of a line, with the sections type (one of {@code RouteSortingType}: 0 no sections,
 * 1 active/inactive, 2 main/minor). The routes are never split: they all form the first section
 * and the second one is empty.
 */
public class RoutesSections {

    private final int sectionsType;

    private final List<Route> routes;

    public RoutesSections(List<Route> routes, int sectionsType) {
        this.routes = routes;
        this.sectionsType = sectionsType;
    }

    public int getSectionsType() {
        return sectionsType;
    }

    public List<Route> getAllRoutes() {
        return routes;
    }

    public List<Route> getFirstSectionRoutes() {
        return routes;
    }

    public List<Route> getSecondSectionRoutes() {
        return Collections.emptyList();
    }
}
