/*
 * Singleton point-of-interest repository that reads every POI and POI type from XML once, in its
 * constructor, and then serves them from memory. The constructor sorts the POIs by name, attaches
 * each one's type and indexes them by id; later methods only read that list and map. It also turns
 * a type's icon name into a drawable resource id through the injected context.
 */
package com.valrabex.cartagena.data.cache;

import android.content.Context;
import android.util.SparseArray;

import com.valrabex.cartagena.data.xml.PoiTypesXmlParser;
import com.valrabex.cartagena.data.xml.PoiXmlParser;
import com.valrabex.cartagena.domain.entities.Poi;
import com.valrabex.cartagena.domain.entities.PoiType;
import com.valrabex.cartagena.domain.repositories.PoisRepository;
import com.valrabex.cartagena.utils.DistanceUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.xmlpull.v1.XmlPullParserException;

@Singleton
public class PoisCache implements PoisRepository {

    private final String mapIconResFormat = "ic_map_%s_color";
    private final String popupIconResFormat = "ic_%s";

    Context context;

    private List<Poi> pois;
    private Map<Long,Poi> poisMap;
    /**
     * Stays an empty map if the types parser throws before assigning it.
     */
    private SparseArray<PoiType> typesMap = new SparseArray<PoiType>();

    @Inject
    public PoisCache(Context context){
        this.context = context;
        try {
            typesMap = new PoiTypesXmlParser().parse(context);
            pois = new PoiXmlParser().parse(context);
            // Name order is case-sensitive, so 'Zoo' sorts before 'apple' because uppercase
            // letters compare lower.
            Collections.sort(pois, new Comparator<Poi>() {
                @Override
                public int compare(Poi poi, Poi poi2) {
                    return poi.getName().compareTo(poi2.getName());
                }
            });
            poisMap = new HashMap<Long, Poi>();
            for (Poi poi: pois) {
                // A type id absent from typesMap leaves the POI with a null type.
                poi.setPoiType(typesMap.get(poi.getTypeId()));
                // On a duplicate id the later POI wins in the map, while the list keeps both.
                poisMap.put(poi.getId(), poi);
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public List<Poi> retrievePointsOfInterest() {
        return pois;
    }

    @Override
    public List<Poi> retrievePoisWithDistance(double latitude, double longitude) {
        List<Poi> poisWithDistance = new ArrayList<Poi>();
        for (Poi poi: pois) {
            double distance = DistanceUtils.calculateDistance(latitude, longitude, poi.getLatitude(),
                    poi.getLongitude());
            // Each entry is a new Poi carrying the distance rounded to the nearest integer, e.g.
            // 152.6 becomes 153.
            poisWithDistance.add(new Poi(poi, (int)Math.round(distance)));
        }
        // The order comes from Poi's own compareTo; the shared pois list keeps its name order.
        Collections.sort(poisWithDistance);
        return poisWithDistance;

    }

    @Override
    public List<Poi> retrievePoisFilterName(String filter) {
        List<Poi> pois_filter = new ArrayList<Poi>();
        for (Poi poi: pois) {
            if (poi.getName() != null) {
                // Case-insensitive substring match using default-locale lowercasing. An empty
                // filter matches every POI with a non-null name.
                if (poi.getName().toLowerCase().contains(filter.toLowerCase())) pois_filter.add(poi);
            }
        }


        return pois_filter;

    }

    @Override
    public Poi retrievePointOfInterest(long poiId) {
        return poisMap.get(poiId);
    }

    @Override
    public int getMapPoiIconResId(PoiType poiType) {
        // An icon name of bus gives ic_map_bus_color.
        String resName = String.format(mapIconResFormat, poiType.getIconName());
        // Resources are looked up in the context's own package; returns 0 if none is found.
        return context.getResources().getIdentifier(resName, "drawable",
                context.getPackageName());
    }

    @Override
    public int getPopupPoiIconResId(PoiType poiType) {
        // The popup pattern turns bus into ic_bus.
        String resName = String.format(popupIconResFormat, poiType.getIconName());
        return context.getResources().getIdentifier(resName, "drawable",
                context.getPackageName());
    }
}
