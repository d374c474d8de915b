/*
 * Persists route cartography, the ordered latitude and longitude points of each route, in greenDAO
 * tables and reads it back as a Cartography. A write replaces a route's points wholesale and
 * records the version on its RouteEntity row. A read rebuilds the point list from those rows and
 * takes the version from the same route row. The bulk store clears the whole point table and then
 * runs the per-route store for each item inside one transaction.
 */
package com.valrabex.cartagena.data.local;

import android.util.Log;

import com.valrabex.cartagena.data.entities.SaeCartography;
import com.valrabex.cartagena.data.entities.SaePoint;
import com.valrabex.cartagena.data.local.dao.CartographyEntityDao;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.RouteEntityDao;
import com.valrabex.cartagena.data.local.entities.CartographyEntity;
import com.valrabex.cartagena.data.local.entities.RouteEntity;
import com.valrabex.cartagena.domain.entities.Cartography;
import com.valrabex.cartagena.utils.LogTags;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CartographyLocalStorage {

    @Inject
    DaoSession session;

    /**
     * Queries the route's points in ascending Id order; when there are none it returns an empty
     * Cartography without reading the route table. Otherwise a missing version becomes 0 and is
     * logged, e.g. a route with 120 points and no version logs "no version with 120 points".
     */
    public Cartography retrieveCartography(long routeId) throws NullPointerException {
        Cartography cartography = new Cartography();
        CartographyEntityDao cartographyEntityDao = session.getCartographyEntityDao();
        List<CartographyEntity> cartographyEntityList = cartographyEntityDao.queryBuilder()
                .where(CartographyEntityDao.Properties.RouteId.eq(routeId))
                .orderAsc(CartographyEntityDao.Properties.Id).list();
        if (cartographyEntityList.size() > 0) {
            RouteEntity routeEntity = session.getRouteEntityDao().load(routeId);
            Integer version = routeEntity.getCartographyVersion();
            cartography.setVersion(version != null ? version : 0);
            if (version == null) {
                Log.e(LogTags.LOCAL_STORAGE,
                        String.format("retrieveCartography: no version with %d points", cartographyEntityList.size()));
            }
            for(CartographyEntity entity : cartographyEntityList) {
                cartography.add(entity.getLatitude(), entity.getLongitude());
            }
        }
        return cartography;
    }

    public void storeCartography(long routeId, List<SaePoint> cartographyPoints, int version) {
        List<CartographyEntity> entityList = new ArrayList<>();
        CartographyEntityDao cartographyEntityDao = session.getCartographyEntityDao();

        // Deleting by route first makes this a replace rather than an append; the greenDAO delete
        // runs as SQL and leaves already-loaded entity objects in the session cache.
        cartographyEntityDao.queryBuilder()
                .where(CartographyEntityDao.Properties.RouteId.eq(routeId))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        for(SaePoint point : cartographyPoints) {
            CartographyEntity cartographyEntity = new CartographyEntity();
            cartographyEntity.setLatitude(point.getdLat());
            cartographyEntity.setLongitude(point.getdLong());
            cartographyEntity.setRouteId(routeId);
            entityList.add(cartographyEntity);
        }
        // insertInTx writes the whole batch of points as one transaction.
        cartographyEntityDao.insertInTx(entityList);
        RouteEntityDao routeEntityDao = session.getRouteEntityDao();
        RouteEntity routeEntity = routeEntityDao.load(routeId);
        // When no route row exists the points are still stored, but no version is recorded.
        if (routeEntity != null) {
            routeEntity.setCartographyVersion(version);
            session.update(routeEntity);
        }
    }

    public void storeCartography(final List<SaeCartography> cartographyList, final int version) {
        long tiempoInicial = System.currentTimeMillis();

        session.runInTx(new Runnable() {
            @Override
            public void run() {
                // Clearing every route's points first means routes absent from cartographyList end
                // up with no cartography.
                session.getCartographyEntityDao().queryBuilder().buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                for(SaeCartography item : cartographyList) {
                    long routeId = item.getKey();
                    List<SaePoint> cartographyPoints = item.getValue();
                    storeCartography(routeId, cartographyPoints, version);
                }
            }
        });
        long tiempoFinal = System.currentTimeMillis();

        // Elapsed milliseconds are divided by 1000f, so 1500 ms prints 1.500 seconds.
        Log.d(LogTags.LOCAL_STORAGE,
                String.format("storeAllCartography: %.3f seconds", (tiempoFinal - tiempoInicial) / 1000f));
    }

}
