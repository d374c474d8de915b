package com.valrabex.cartagena.utils;

/**
 * Tags for android.util.Log, so that each area's messages can be filtered together.
 */
public final class LogTags {

    /**
     * Topology checks and updates (versions, lines, routes, stops).
     */
    public static final String TOPOLOGY = "TOPOLOGY";

    /**
     * Reads and writes of the local database.
     */
    public static final String LOCAL_STORAGE = "LOCAL_STORAGE";

    private LogTags() {

    }
}
