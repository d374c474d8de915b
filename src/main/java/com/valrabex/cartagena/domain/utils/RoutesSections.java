package com.valrabex.cartagena.domain.utils;

import com.valrabex.cartagena.domain.entities.Route;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The routes of a line, optionally split into two sections. The sections type is one of
 * {@code RouteSortingType}: 0 no sections, 1 active/inactive, 2 main/minor.
 */
public class RoutesSections {

    private final int sectionsType;

    private final List<Route> firstSectionRoutes;

    private final List<Route> secondSectionRoutes;

    /**
     * All the routes in one list, which is also the first section; the second section is empty.
     */
    public RoutesSections(List<Route> routes, int sectionsType) {
        this(routes, Collections.<Route>emptyList(), sectionsType);
    }

    /**
     * Routes already split into two sections.
     */
    public RoutesSections(List<Route> firstSectionRoutes, List<Route> secondSectionRoutes, int sectionsType) {
        this.firstSectionRoutes = firstSectionRoutes;
        this.secondSectionRoutes = secondSectionRoutes;
        this.sectionsType = sectionsType;
    }

    public int getSectionsType() {
        return sectionsType;
    }

    /**
     * The first section followed by the second one.
     */
    public List<Route> getAllRoutes() {
        List<Route> allRoutes = new ArrayList<>(firstSectionRoutes.size() + secondSectionRoutes.size());
        allRoutes.addAll(firstSectionRoutes);
        allRoutes.addAll(secondSectionRoutes);
        return allRoutes;
    }

    public List<Route> getFirstSectionRoutes() {
        return firstSectionRoutes;
    }

    public List<Route> getSecondSectionRoutes() {
        return secondSectionRoutes;
    }
}
