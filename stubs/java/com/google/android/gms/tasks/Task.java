/*
 * Stand-in for Task of the Google Play services Tasks API (com.google.android.gms:play-services-tasks).
 * The Play services client libraries that hand out tasks cannot run in this build (they forward to
 * the Play services app and Google's servers), and their stand-ins answer at once, so a task here is
 * complete from the moment it is made.
 */
package com.google.android.gms.tasks;

/**
 * The outcome of an operation: either a result or an exception. Tasks are created finished by
 * {@link Tasks#forResult} and {@link Tasks#forException}, so a listener added later is called
 * straight away, on the thread that adds it.
 */
public class Task<TResult> {

    private final TResult mResult;
    private final Exception mException;

    Task(TResult result, Exception exception) {
        mResult = result;
        mException = exception;
    }

    /**
     * Calls the listener with the result if the task succeeded.
     */
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (mException == null) {
            listener.onSuccess(mResult);
        }
        return this;
    }

    /**
     * Calls the listener with the exception if the task failed.
     */
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (mException != null) {
            listener.onFailure(mException);
        }
        return this;
    }

    TResult getResultOrNull() {
        return mResult;
    }

    Exception getExceptionOrNull() {
        return mException;
    }
}
