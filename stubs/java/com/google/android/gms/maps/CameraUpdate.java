/*
 * Stand-in for CameraUpdate of Google Play services Maps (com.google.android.gms:play-services-maps).
 * The real library draws maps through the Play services app with tiles from Google's servers,
 * neither of which exists in this build; the stand-in map only keeps its camera position, which an
 * update changes.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

/**
 * A camera move, made by {@link CameraUpdateFactory} and applied by
 * {@link GoogleMap#moveCamera(CameraUpdate)} or {@link GoogleMap#animateCamera(CameraUpdate)}.
 */
public final class CameraUpdate {

    /**
     * Computes the new camera position from the current one.
     */
    private final UnaryOperator<CameraPosition> mChange;

    CameraUpdate(UnaryOperator<CameraPosition> change) {
        mChange = change;
    }

    CameraPosition apply(CameraPosition current) {
        return mChange.apply(current);
    }
}
