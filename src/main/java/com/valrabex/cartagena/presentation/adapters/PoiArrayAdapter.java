/*
 * Shows points of interest as cards in a RecyclerView. onCreateViewHolder inflates the card layout
 * with the parent's context, and onBindViewHolder hands the Poi at that position to
 * ViewHolder.setPoi, which fills in the name, details, distance and icon. A tap on the card or on
 * its details button starts TouristPlaceDetailsActivity for the Poi last bound to that holder.
 */
package com.valrabex.cartagena.presentation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.presentation.activities.TouristPlaceDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PoiArrayAdapter extends RecyclerView.Adapter<PoiArrayAdapter.ViewHolder> {

    private List<Poi> pois;

    public PoiArrayAdapter(List<Poi> pois) {
        this.pois = pois;
    }

    /**
     * Only swaps the list reference and makes no notify call here, so the visible rows change only
     * once the adapter is notified elsewhere.
     */
    public void updatePois(List<Poi> pois){
        this.pois = pois;
    }

    @Override
    public PoiArrayAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poi_card,
                parent, false);

        return new ViewHolder(view, parent.getContext());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setPoi(pois.get(position));
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.poi_card_name)
        TextView nameView;
        @BindView(R.id.poi_card_info)
        TextView infoView;
        @BindView(R.id.poi_card_image)
        ImageView imageView;
        @BindView(R.id.poi_card_distance)
        TextView distanceView;

        private Poi poi;
        /**
         * The parent's context, used to resolve the icon drawable by name and to start the details
         * activity.
         */
        Context context;

        public ViewHolder(View view, Context context) {
            super(view);
            this.context = context;
            // Fills the four @BindView fields from the card and connects both clickable views to
            // showDetails.
            ButterKnife.bind(this, view);
        }

        public void setPoi(Poi poi) {
            this.poi = poi;
            nameView.setText(poi.getName());
            infoView.setText(poi.getAllDetails());

            // A negative distance means none is known, and a recycled card hides the earlier one.
            if (poi.getDistance() >= 0) {
                distanceView.setVisibility(View.VISIBLE);
                distanceView.setText(poi.getDistanceString());
            } else {
                distanceView.setVisibility(View.GONE);
            }

            // Looks the icon up by name among the app's drawables. getIdentifier gives 0 when no
            // such resource exists, for example an icon name with no matching drawable, and the
            // card then shows the empty drawable.
            int idResource = context.getResources().getIdentifier(poi.getIcon(),
                    "drawable", context.getPackageName());
            if (idResource != 0) {
                Picasso.get().load(idResource).into(imageView);
            } else {
                Picasso.get().load(R.drawable.empty).into(imageView);
            }
        }

        @OnClick(value = {R.id.poi_card, R.id.poi_card_button_details})
        public void showDetails() {
            // Uses the Poi set by the latest setPoi, so a recycled holder opens the Poi it
            // currently shows.
            context.startActivity(TouristPlaceDetailsActivity.getCallingIntent(poi.getId(), context));
        }

    }
}
