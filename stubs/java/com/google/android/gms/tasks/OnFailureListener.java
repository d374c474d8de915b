/*
 * Stand-in for OnFailureListener of the Google Play services Tasks API
 * (com.google.android.gms:play-services-tasks). The Play services client libraries that hand out
 * tasks cannot run in this build (they forward to the Play services app), so their tasks come from
 * the small stand-in in this package.
 */
package com.google.android.gms.tasks;

/**
 * Receives the exception of a task that failed.
 */
public interface OnFailureListener {

    void onFailure(Exception e);
}
