package com.valrabex.cartagena.domain.usecases;

/**
 * Retrieve the shape of a route.
 */
public interface ObtainCartographyUseCase {

    /**
     * Retrieve the shape of a route.
     *
     * @param routeId the id of the route
     */
    public void getCartography(long routeId);

}
