/*
 * Stand-in for OnSuccessListener of the Google Play services Tasks API
 * (com.google.android.gms:play-services-tasks). The Play services client libraries that hand out
 * tasks cannot run in this build (they forward to the Play services app), so their tasks come from
 * the small stand-in in this package.
 */
package com.google.android.gms.tasks;

/**
 * Receives the result of a task that succeeded.
 */
public interface OnSuccessListener<TResult> {

    void onSuccess(TResult result);
}
