package com.valrabex.cartagena.presentation.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.presentation.adapters.PoiArrayAdapter;

import java.util.List;

/**
 * List of points of interest, one card each (PoiArrayAdapter); a card opens the place's details.
 */
public class PoisListView extends RecyclerView {

    public PoisListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setHasFixedSize(true);
        setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Shows the given places. Each call sets a new adapter, so a new list starts scrolled to the
     * top.
     */
    public void setPois(List<Poi> pois) {
        setAdapter(new PoiArrayAdapter(pois));
    }
}
