/*
 * Immutable pair of an availability flag and an optional error dialog, built through Builder. The
 * private constructor copies the builder's fields, so later changes to the builder don't affect
 * results already built.
 */
package com.valrabex.cartagena.utils;

import android.app.Dialog;

public class GooglePlayServiceResult {
    private final boolean isAvailable;
    private final Dialog resultDialog;

    private GooglePlayServiceResult(Builder builder) {
        isAvailable = builder.isAvailable;
        resultDialog = builder.resultDialog;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Starts a builder preloaded from an existing result, so a changed copy can be made.
     */
    public static Builder newBuilder(GooglePlayServiceResult value) {
        Builder builder = new Builder();
        builder.isAvailable = value.isAvailable;
        builder.resultDialog = value.resultDialog;
        return builder;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public Dialog getResultDialog() {
        return resultDialog;
    }

    /**
     * Unset fields default to false and null, so build() with no setters gives an unavailable
     * result with no dialog.
     */
    public static final class Builder {
        private boolean isAvailable;
        private Dialog resultDialog;

        private Builder() {

        }

        public Builder isAvailable(boolean val) {
            isAvailable = val;
            return this;
        }

        public Builder resultDialog(Dialog val) {
            resultDialog = val;
            return this;
        }

        public GooglePlayServiceResult build() {
            return new GooglePlayServiceResult(this);
        }
    }
}
