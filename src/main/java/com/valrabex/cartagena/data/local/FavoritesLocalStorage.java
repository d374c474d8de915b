/*
 * Keeps favorite stops as FAVORITE_STOP_ENTITY rows, one per stop and bus line pair, and serves
 * them as Stop objects resolved through StopsLocalStorage. Marking and unmarking replace or delete
 * a stop's rows, then refresh the stop's filter state in StopsLocalStorage and set its favorite
 * flag. Reading also prunes the rows of any stop that StopsLocalStorage no longer returns.
 */
package com.valrabex.cartagena.data.local;

import android.database.Cursor;
import android.util.Log;

import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.FavoriteStopEntityDao;
import com.valrabex.cartagena.data.local.entities.FavoriteStopEntity;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Stop;
import com.valrabex.cartagena.domain.repositories.FavoritesRepository;
import com.valrabex.cartagena.utils.LogTags;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoritesLocalStorage implements FavoritesRepository {

    /**
     * DISTINCT collapses the per-line rows, so a stop favorited for three lines yields a single
     * id.
     */
    private final static String SQL_DISTINCT_STOPS = "SELECT DISTINCT " +
            FavoriteStopEntityDao.Properties.StopId.columnName + " FROM " + "FAVORITE_STOP_ENTITY";

    @Inject
    DaoSession session;

    @Inject
    StopsLocalStorage stopsStorage;

    @Override
    public List<Stop> retrieveFavorites() {
        List<Long> stopsId = new ArrayList<>();
        // All ids are collected and the cursor is closed before any lookup or delete runs.
        Cursor cursor = session.getDatabase().rawQuery(SQL_DISTINCT_STOPS, null);
        if (cursor.moveToFirst()) {
            do {
                stopsId.add(cursor.getLong(0));
            } while(cursor.moveToNext());
        }
        cursor.close();
        List<Stop> favorites = new ArrayList<>();
        for(Long stopId: stopsId) {
            if (stopsStorage.getStop(stopId) != null) {
                favorites.add(stopsStorage.getStop(stopId));
            } else {
                // Reading has a side effect: a favorite whose stop lookup returns null is deleted
                // from the table.
                removeStopFromFavoriteStops(stopId);
            }
        }
        return  favorites;
    }

    @Override
    public boolean makeFavorite(final Stop stop, final List<BusLine> lines) {
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                // Inside one transaction the stop's existing rows are deleted and one row per line
                // is inserted, so the stored line set becomes exactly lines.
                session.getFavoriteStopEntityDao().queryBuilder()
                        .where(FavoriteStopEntityDao.Properties.StopId.eq(stop.getId())).buildDelete()
                        .executeDeleteWithoutDetachingEntities();
                for(BusLine line : lines) {
                    FavoriteStopEntity entity = new FavoriteStopEntity();
                    entity.setStopId(stop.getId());
                    entity.setLineId(line.getId());
                    session.getFavoriteStopEntityDao().insert(entity);
                    Log.d(LogTags.LOCAL_STORAGE, String.format("makeFavorite: inserted %d for %d",
                        line.getId(), stop.getId()));
                }
                // The filter update and the favorite flag follow the inserts within the same
                // transaction runnable.
                stopsStorage.updateStopFilter(stop);
                stop.setFavorite(true);
            }
        });
        return true;
    }

    @Override
    public boolean unmakeFavorite(Stop stop) {
        // Removes every line row for the stop in one delete; true is returned unconditionally.
        session.getFavoriteStopEntityDao().queryBuilder()
                .where(FavoriteStopEntityDao.Properties.StopId.eq(stop.getId())).buildDelete()
                .executeDeleteWithoutDetachingEntities();
        stopsStorage.updateStopFilter(stop);
        stop.setFavorite(false);
        return true;
    }

    private void removeStopFromFavoriteStops(long stopId) {
        session.getFavoriteStopEntityDao().queryBuilder()
                .where(FavoriteStopEntityDao.Properties.StopId.eq(stopId)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }



}
