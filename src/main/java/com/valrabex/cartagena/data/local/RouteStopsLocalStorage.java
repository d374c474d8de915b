/*
 * Saves the route–stop relations received from the server and records the version they came with.
 * storeRouteStops runs inside one greenDAO transaction. It empties the relations table, loads the
 * table into a list, then for each valid server item either inserts a new relation or updates the
 * single match that findRelations finds in that list. Finally it writes the version into the
 * topology version row. The session field is injected by Dagger and must be set before
 * storeRouteStops runs.
 */
package com.valrabex.cartagena.data.local;

import android.util.Log;

import com.valrabex.cartagena.data.entities.SaeRouteStop;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.entities.RoutesStopsRelation;
import com.valrabex.cartagena.data.local.entities.TopologyVersionEntity;
import com.valrabex.cartagena.data.mappers.StopMapper;
import com.valrabex.cartagena.utils.LogTags;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RouteStopsLocalStorage {

    /**
     * Set by the injection adapter; null before injection.
     */
    @Inject
    DaoSession session;

    public RouteStopsLocalStorage() {
    }

    /**
     * The version is written after all relations and inside the same transaction, so a failure
     * part way leaves both the relations and the version unchanged.
     */
    public void storeRouteStops(final int version, final List<SaeRouteStop> routeStops) {
        final long start = System.currentTimeMillis();
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                session.getRoutesStopsRelationDao()
                    .queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
                // This list is read after the delete, in the same transaction, and findRelations
                // searches it in memory instead of querying once per item.
                List<RoutesStopsRelation> localRelations =
                    session.getRoutesStopsRelationDao().loadAll();
                for (SaeRouteStop servRelation : routeStops) {
                    // Items that fail isValid are skipped and stored nowhere.
                    if (!servRelation.isValid()) {
                        continue;
                    }
                    // route id combines the line id and the journey id
                    long routeId = (servRelation.getiIdLinea() * 10000L) + servRelation.getiIdTrayecto();
                    List<RoutesStopsRelation> finds = findRelations(localRelations,
                        servRelation.getiIdParada(),
                        routeId,
                        servRelation.getiOrdenEnTrayecto());

                    // No match inserts a new relation and exactly one match is updated in place
                    // from the server item; two or more matches leave the item unstored.
                    if (finds.size() == 0) {
                        RoutesStopsRelation localEntity =
                            StopMapper.transform(servRelation);
                        session.getRoutesStopsRelationDao().insert(localEntity);
                    } else if (finds.size() == 1) {
                        RoutesStopsRelation local = finds.get(0);
                        StopMapper.transform(servRelation, local);
                        session.getRoutesStopsRelationDao().update(local);
                    }
                }

                List<TopologyVersionEntity> list =
                    session.getTopologyVersionEntityDao().loadAll();
                // An existing row has only its route-stop version changed; if no row exists, one
                // is created.
                if (list != null && list.size() > 0) {
                    //only one version
                    TopologyVersionEntity topologyVersion = list.get(0);
                    topologyVersion.setRouteStop(version);
                    session.getTopologyVersionEntityDao().update(topologyVersion);
                } else {
                    // The new row gets id 1, zeros for the four middle arguments, and the given
                    // version as the last one.
                    TopologyVersionEntity topologyVersion = new TopologyVersionEntity(
                        1L, 0, 0, 0, 0, version);
                    session.getTopologyVersionEntityDao().insert(topologyVersion);
                }
            }
        });
        final long end = System.currentTimeMillis();
        Log.d(LogTags.LOCAL_STORAGE,
            String.format("storeRouteStops: %.3f seconds", ((end - start) / 1000F)));
    }

    /**
     * True when the stored position equals the server item's order within its journey.
     */
    private boolean isTheSameOrderInRoute(RoutesStopsRelation relation, SaeRouteStop stop) {
        return relation.getPosition() == stop.getiOrdenEnTrayecto();
    }

    /**
     * Scans localRelations for entries whose id equals stopId and whose route id and position also
     * match. It returns all of them so the caller can tell none, one or several apart.
     */
    protected List<RoutesStopsRelation> findRelations(List<RoutesStopsRelation> localRelations,
                                                      int stopId,
                                                      long routeId,
                                                      int position) {
        List<RoutesStopsRelation> result = new ArrayList<>();
        for (RoutesStopsRelation relation : localRelations) {
            if (stopId == relation.getId() && routeId == relation.getRouteId() &&
                position == relation.getPosition()) {
                result.add(relation);
            }
        }
        return result;
    }

    /**
     * Swaps the first entry in localRelations whose id, position and route id equal oldEntity's
     * for newEntity; the new entry is added at the end of the list.
     */
    protected void updateLocalEntity(List<RoutesStopsRelation> localRelations,
                                     RoutesStopsRelation oldEntity,
                                     RoutesStopsRelation newEntity) {
        for (RoutesStopsRelation relation : localRelations) {
            if (relation.getId() == oldEntity.getId() &&
                relation.getPosition() == oldEntity.getPosition() &&
                relation.getRouteId() == oldEntity.getRouteId()) {

                // The break right after changing the list ends the for-each loop, which could
                // otherwise throw ConcurrentModificationException on its next step.
                localRelations.remove(relation);
                localRelations.add(newEntity);
                break;
            }
        }
    }

}
