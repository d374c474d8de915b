/*
 * Shows one point of interest. The place's id arrives in the launch intent, and on every resume
 * the injected presenter is asked for that place's details. The presenter calls back
 * showPointOfInterest to fill in the name, type, details and icon. The street view and walking
 * buttons read the place the presenter currently holds and pass its coordinates to the injected
 * helpers.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.presentation.modules.TouristPlaceDetailsModule;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.presenters.TouristPlaceDetailsPresenter;
import com.valrabex.cartagena.presentation.utils.HowToArriveHelper;
import com.valrabex.cartagena.presentation.utils.StreetViewHelper;
import com.squareup.picasso.Picasso;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class TouristPlaceDetailsActivity extends BaseActivity
    implements TouristPlaceDetailsPresenter.View {

    /**
     * Extra key shared by getCallingIntent and onCreate; both must use the same string.
     */
    private static final String POI_ID_PARAM = "presentation.tourist_place_details.poi_id";

    @Inject TouristPlaceDetailsPresenter presenter;
    @BindView(R.id.poi_card_image) ImageView imageView;
    @BindView(R.id.poi_card_info) TextView infoView;
    @BindView(R.id.poi_card_name) TextView nameView;
    @BindView(R.id.poi_card_type) TextView typeView;
    @Inject StreetViewHelper streetView;
    @Inject HowToArriveHelper howToArrive;

    private long poiId;

    public static Intent getCallingIntent(long poiId, Context context) {
        Intent intent = new Intent(context, TouristPlaceDetailsActivity.class);
        intent.putExtra(POI_ID_PARAM, poiId);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tourist_place_details);
        // Falls back to 0 when the intent carries no id.
        poiId = getIntent().getLongExtra(POI_ID_PARAM, 0);
    }

    @Override protected void onResume() {
        super.onResume();
        presenter.getPoiDetails(poiId);
    }

    @Override protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new TouristPlaceDetailsModule(this));
        return modules;
    }

    @Override public Presenter getPresenter() {
        return presenter;
    }

    @Override public void showPointOfInterest(Poi poi) {
        nameView.setText(poi.getName());
        typeView.setText(poi.getPoiType().getName());
        infoView.setText(poi.getAllDetails());
        // getIdentifier looks up a drawable whose resource name equals the place's icon string,
        // and returns 0 when none matches.
        int poiResourceId = getResources().getIdentifier(poi.getIcon(), "drawable", getPackageName());
        // With no matching drawable, the image view is left as it was.
        if (poiResourceId != 0) {
            Picasso.get().load(poiResourceId).into(imageView);
        }
    }

    @OnClick(R.id.map_element_street_view) public void goToStreetView() {
        // The coordinates come from the place the presenter holds, so the button acts on whatever
        // details were last loaded.
        streetView.showInStreetView(presenter.getPoi().getLatitude(),
            presenter.getPoi().getLongitude());
    }

    @OnClick(R.id.map_element_walking) public void goToHowToArrive() {
        howToArrive.showHowToArriveWalking(presenter.getPoi().getLatitude(),
            presenter.getPoi().getLongitude());
    }
}
