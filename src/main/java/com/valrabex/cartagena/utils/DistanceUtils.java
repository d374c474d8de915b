/*
 * Computes the great-circle distance in metres between two latitude/longitude points given in
 * degrees. It applies the haversine formula on a sphere of radius 6371000 m.
 */
package com.valrabex.cartagena.utils;

public class DistanceUtils {
    private DistanceUtils() {

    }

    public static double calculateDistance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        final int R = 6371000; // metres
        // Radio de la tierra

        double latDistance = Math.toRadians(endLatitude - startLatitude);

        double lonDistance = Math.toRadians((endLongitude - startLongitude));

        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + Math.cos(Math.toRadians(startLatitude)) * Math.cos(Math.toRadians(endLatitude))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        // c is the central angle in radians, so R × c is the arc length in metres.
        double c = 2 * Math.asin(Math.sqrt(a));

        return R * c;
    }
}
