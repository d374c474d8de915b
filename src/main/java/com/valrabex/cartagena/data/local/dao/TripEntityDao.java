/*
 * Persists TripEntity rows in TRIP_ENTITY, where every column including _id may be NULL, and can
 * load each trip together with the route row its ROUTE_ID points to. bindValues binds only the
 * non-null fields and readEntity maps NULL columns back to null, so absent values survive a round
 * trip. The deep methods run a SELECT that LEFT JOINs ROUTE_ENTITY, read the trip columns first
 * and the route columns after them, and set the route on the trip. Those methods and attachEntity
 * read the DaoSession, which only the two-argument constructor sets.
 */
package com.valrabex.cartagena.data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrabex.cartagena.data.local.entities.RouteEntity;
import com.valrabex.cartagena.data.local.entities.TripEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "TRIP_ENTITY".
*/
public class TripEntityDao extends AbstractDao<TripEntity, Long> {

    public static final String TABLENAME = "TRIP_ENTITY";

    /**
     * Properties of entity TripEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * All four properties are boxed Long, matching nullable INTEGER columns. Ordinals 0 to 3
         * are the cursor offsets and are one less than the bind indexes.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RouteId = new Property(1, Long.class, "routeId", false, "ROUTE_ID");
        public final static Property TripId = new Property(2, Long.class, "tripId", false, "TRIP_ID");
        public final static Property DateTime = new Property(3, Long.class, "dateTime", false, "DATE_TIME");
    }

    /**
     * Null with the one-argument constructor; getSelectDeep and loadCurrentDeep dereference it to
     * reach the route DAO.
     */
    private DaoSession daoSession;

    public TripEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TripEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id is constrained. ROUTE_ID has no foreign-key clause, so it can name a route that
        // is absent, which the LEFT JOIN in the deep query tolerates.
        db.execSQL("CREATE TABLE " + constraint + "\"TRIP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ROUTE_ID\" INTEGER," + // 1: routeId
                "\"TRIP_ID\" INTEGER," + // 2: tripId
                "\"DATE_TIME\" INTEGER);"); // 3: dateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRIP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TripEntity entity) {
        // Clearing matters here because any of the four fields can be skipped, and an unbound
        // parameter is NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null routeId stores NULL in ROUTE_ID, and a deep load of that row then finds no joined
        // route.
        Long routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindLong(2, routeId);
        }
 
        Long tripId = entity.getTripId();
        if (tripId != null) {
            stmt.bindLong(3, tripId);
        }
 
        Long dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(4, dateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TripEntity entity) {
        // Same null-skipping binding as above, for SQLiteStatement; both must use the same
        // indexes.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long routeId = entity.getRouteId();
        if (routeId != null) {
            stmt.bindLong(2, routeId);
        }
 
        Long tripId = entity.getTripId();
        if (tripId != null) {
            stmt.bindLong(3, tripId);
        }
 
        Long dateTime = entity.getDateTime();
        if (dateTime != null) {
            stmt.bindLong(4, dateTime);
        }
    }

    @Override
    protected final void attachEntity(TripEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id gives a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TripEntity readEntity(Cursor cursor, int offset) {
        // Each column is null-checked so that a NULL value becomes a null field.
        TripEntity entity = new TripEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // routeId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // tripId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // dateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TripEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRouteId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTripId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TripEntity entity, long rowId) {
        // The row id is the _id of an INTEGER PRIMARY KEY table, so this gives the inserted trip
        // its key even when none was bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TripEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TripEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    private String selectDeep;

    /**
     * Built on first use and cached. Trip columns under alias T come first and route columns under
     * T0 follow; the trailing space lets a WHERE clause be appended directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getRouteEntityDao().getAllColumns());
            builder.append(" FROM TRIP_ENTITY T");
            // LEFT JOIN keeps trips whose ROUTE_ID is NULL or matches no route; their T0 columns
            // come back NULL.
            builder.append(" LEFT JOIN ROUTE_ENTITY T0 ON T.\"ROUTE_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected TripEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        TripEntity entity = loadCurrent(cursor, 0, lock);
        // The route columns start right after the trip's four, at offset 4.
        int offset = getAllColumns().length;

        RouteEntity routeEntity = loadCurrentOther(daoSession.getRouteEntityDao(), cursor, offset);
        // Set without a null check, so a trip with no joined route receives null as its route.
        entity.setRouteEntity(routeEntity);

        return entity;    
    }

    public TripEntity loadDeep(Long key) {
        // Requires a single primary-key column, since the WHERE clause below compares one key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key goes in as a string argument for the ? placeholder that appendColumnsEqValue
        // writes.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // No row returns null, and two or more rows throw IllegalStateException with the
            // count. The finally block closes the cursor on both paths.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock=true because no bulk identity-scope lock is held for this single row.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new TripEntity objects. */
    public List<TripEntity> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<TripEntity> list = new ArrayList<TripEntity>(count);
        
        // An empty cursor skips the identity scope and returns the empty, presized list.
        if (cursor.moveToFirst()) {
            // The scope is locked once for the whole batch and sized for count entries, so each
            // row loads with lock=false. The unlock runs in finally even if a row throws.
            if (identityScope != null) {
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    /**
     * Closes the cursor it is given whether loading succeeds or fails.
     */
    protected List<TripEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<TripEntity> queryDeep(String where, String... selectionArg) {
        // where is appended unchanged after the deep SELECT, so it must include its keyword, for
        // example "WHERE T.ROUTE_ID=?" with the route id as the one selectionArg.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
