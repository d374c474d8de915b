/*
 * Stand-in for Tasks of the Google Play services Tasks API (com.google.android.gms:play-services-tasks).
 * The Play services client libraries that hand out tasks cannot run in this build (they forward to
 * the Play services app and Google's servers); their stand-ins build finished tasks with this class.
 */
package com.google.android.gms.tasks;

import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Makes finished tasks and waits for them.
 */
public final class Tasks {

    private Tasks() {

    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }

    /**
     * Returns the task's result, or throws an {@link ExecutionException} wrapping its failure.
     * Waiting is a blocking call, so, as with the real API, it is refused on the main thread.
     */
    public static <TResult> TResult await(Task<TResult> task)
            throws ExecutionException, InterruptedException {
        checkNotMainThread();
        if (task.getExceptionOrNull() != null) {
            throw new ExecutionException(task.getExceptionOrNull());
        }
        return task.getResultOrNull();
    }

    /**
     * Same as {@link #await(Task)}; tasks here are always finished, so the timeout never runs out.
     */
    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        return await(task);
    }

    private static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }
}
