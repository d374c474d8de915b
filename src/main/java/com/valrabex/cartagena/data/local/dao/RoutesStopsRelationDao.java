/*
 * Maps rows of the ROUTES_STOPS_RELATION link table, each pairing a route id with a stop id and a
 * position, to RoutesStopsRelation objects and back for greenDAO's AbstractDao. Writes go through
 * bindValues, reads go through readEntity at a column offset, and inserts copy the SQLite row id
 * back into the entity. The two _query methods each compile one parameterized query on first use,
 * then rerun it per thread with a new id to list the links of one route or one stop. The deep
 * methods build a single SELECT that LEFT JOINs the route and stop tables, then split each row by
 * column offsets into the link and its two related entities.
 */
package com.valrabex.cartagena.data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrabex.cartagena.data.local.entities.RouteEntity;
import com.valrabex.cartagena.data.local.entities.RoutesStopsRelation;
import com.valrabex.cartagena.data.local.entities.StopEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** 
 * DAO for table "ROUTES_STOPS_RELATION".
*/
public class RoutesStopsRelationDao extends AbstractDao<RoutesStopsRelation, Long> {

    public static final String TABLENAME = "ROUTES_STOPS_RELATION";

    /**
     * Properties of entity RoutesStopsRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals 0 to 3 are the cursor column offsets used by readEntity and are one
         * less than the statement indexes in bindValues. Id is a boxed Long, so a link that has
         * not been saved can have no key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RouteId = new Property(1, long.class, "routeId", false, "ROUTE_ID");
        public final static Property StopId = new Property(2, long.class, "stopId", false, "STOP_ID");
        public final static Property Position = new Property(3, int.class, "position", false, "POSITION");
    }

    /**
     * Stays null when the one-argument constructor is used. attachEntity, getSelectDeep and
     * loadCurrentDeep all read it, so the deep methods need the session constructor.
     */
    private DaoSession daoSession;

    /**
     * Built lazily by the _query methods and reused afterwards; each holds one placeholder
     * parameter at index 0.
     */
    private Query<RoutesStopsRelation> routeEntity_StopsQuery;
    private Query<RoutesStopsRelation> stopEntity_RoutesQuery;

    public RoutesStopsRelationDao(DaoConfig config) {
        super(config);
    }
    
    public RoutesStopsRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id makes SQLite hand out ids that are not reused after deletes. The
        // other three columns are NOT NULL to match the primitive fields.
        db.execSQL("CREATE TABLE " + constraint + "\"ROUTES_STOPS_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROUTE_ID\" INTEGER NOT NULL ," + // 1: routeId
                "\"STOP_ID\" INTEGER NOT NULL ," + // 2: stopId
                "\"POSITION\" INTEGER NOT NULL );"); // 3: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUTES_STOPS_RELATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RoutesStopsRelation entity) {
        // Bindings stay on a statement until cleared, so clearing first keeps a null id from
        // inheriting a value bound for an earlier entity. An unbound _id is NULL, and SQLite then
        // assigns the row id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Statement indexes are 1-based: routeId is property 1 and binds at 2, and position
        // (property 3) binds at 4.
        stmt.bindLong(2, entity.getRouteId());
        stmt.bindLong(3, entity.getStopId());
        stmt.bindLong(4, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RoutesStopsRelation entity) {
        // Same binding as the DatabaseStatement overload above, for the platform SQLiteStatement
        // type; a column change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRouteId());
        stmt.bindLong(3, entity.getStopId());
        stmt.bindLong(4, entity.getPosition());
    }

    @Override
    protected final void attachEntity(RoutesStopsRelation entity) {
        super.attachEntity(entity);
        // After the base-class step, hands the entity the same session this DAO holds.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RoutesStopsRelation readEntity(Cursor cursor, int offset) {
        // Reads the four columns in Properties order starting at offset, so with offset 4 routeId
        // comes from cursor column 5.
        RoutesStopsRelation entity = new RoutesStopsRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // routeId
            cursor.getLong(offset + 2), // stopId
            cursor.getInt(offset + 3) // position
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RoutesStopsRelation entity, int offset) {
        // Overwrites every field of the given instance from the row rather than allocating a new
        // object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRouteId(cursor.getLong(offset + 1));
        entity.setStopId(cursor.getLong(offset + 2));
        entity.setPosition(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RoutesStopsRelation entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the SQLite row id is the _id value, so storing it gives
        // a freshly inserted link its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RoutesStopsRelation entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RoutesStopsRelation entity) {
        // A null id means the link has not been inserted or given a key yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "stops" to-many relationship of RouteEntity. */
    public List<RoutesStopsRelation> _queryRouteEntity_Stops(long routeId) {
        // The lock only guards the one-time build of the shared Query; the per-thread copy below
        // is used outside it.
        synchronized (this) {
            if (routeEntity_StopsQuery == null) {
                QueryBuilder<RoutesStopsRelation> queryBuilder = queryBuilder();
                // eq(null) leaves a placeholder that setParameter(0, routeId) fills on each call,
                // so one compiled query serves every route.
                queryBuilder.where(Properties.RouteId.eq(null));
                queryBuilder.orderRaw("T." + '\'' + "POSITION" + '\'' + " ASC");
                routeEntity_StopsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own Query instance, so setting the parameter does
        // not disturb another thread's use.
        Query<RoutesStopsRelation> query = routeEntity_StopsQuery.forCurrentThread();
        query.setParameter(0, routeId);
        return query.list();
    }
    
    /** Internal query to resolve the "routes" to-many relationship of StopEntity. */
    public List<RoutesStopsRelation> _queryStopEntity_Routes(long stopId) {
        synchronized (this) {
            if (stopEntity_RoutesQuery == null) {
                QueryBuilder<RoutesStopsRelation> queryBuilder = queryBuilder();
                // Same pattern as the route query, matched on STOP_ID. No ORDER BY is added here,
                // so rows come back in whatever order SQLite returns.
                queryBuilder.where(Properties.StopId.eq(null));
                stopEntity_RoutesQuery = queryBuilder.build();
            }
        }
        Query<RoutesStopsRelation> query = stopEntity_RoutesQuery.forCurrentThread();
        query.setParameter(0, stopId);
        return query.list();
    }

    private String selectDeep;

    /**
     * Built once on first call and cached. Columns come out as T (this table), then T0 (route),
     * then T1 (stop), and loadCurrentDeep relies on that order to find each entity's offset. The
     * string ends in a space so a WHERE clause can be appended directly.
     */
    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getRouteEntityDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getStopEntityDao().getAllColumns());
            builder.append(" FROM ROUTES_STOPS_RELATION T");
            // LEFT JOIN keeps a link row even when its route or stop row is missing; those columns
            // then come back NULL.
            builder.append(" LEFT JOIN ROUTE_ENTITY T0 ON T.\"ROUTE_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN STOP_ENTITY T1 ON T.\"STOP_ID\"=T1.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected RoutesStopsRelation loadCurrentDeep(Cursor cursor, boolean lock) {
        // Reads the link from offset 0. Its four columns push the route's columns to offset 4, and
        // the stop's columns start at 4 plus the route table's column count.
        RoutesStopsRelation entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        RouteEntity routeEntity = loadCurrentOther(daoSession.getRouteEntityDao(), cursor, offset);
         // The setter is skipped when no route row was joined.
         if(routeEntity != null) {
            entity.setRouteEntity(routeEntity);
        }
        offset += daoSession.getRouteEntityDao().getAllColumns().length;

        StopEntity stopEntity = loadCurrentOther(daoSession.getStopEntityDao(), cursor, offset);
         if(stopEntity != null) {
            entity.setStopEntity(stopEntity);
        }

        return entity;    
    }

    public RoutesStopsRelation loadDeep(Long key) {
        // Requires a single primary-key column, since the WHERE clause below compares one key.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is passed as a string argument for the ? placeholder that appendColumnsEqValue
        // writes.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // Zero rows return null. More than one row throws with the count, so a key expected to
            // be unique is checked rather than silently taking the first row.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // lock=true because this single load is not inside a bulk identity-scope lock.
            return loadCurrentDeep(cursor, true);
        } finally {
            // Closed in finally, so the cursor is released on the null return and on the exception
            // as well.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new RoutesStopsRelation objects. */
    public List<RoutesStopsRelation> loadAllDeepFromCursor(Cursor cursor) {
        // The list is sized to the row count up front.
        int count = cursor.getCount();
        List<RoutesStopsRelation> list = new ArrayList<RoutesStopsRelation>(count);
        
        // An empty cursor returns an empty list without touching the identity scope.
        if (cursor.moveToFirst()) {
            // The identity scope is locked once for the whole batch and grown for count entries,
            // so each row then loads with lock=false. The finally unlocks even if a row fails to
            // load.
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
     * Owns the cursor: it is closed whether reading succeeds or throws.
     */
    protected List<RoutesStopsRelation> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<RoutesStopsRelation> queryDeep(String where, String... selectionArg) {
        // where is appended verbatim to the deep SELECT, so it must start with its own keyword,
        // for example "WHERE T.ROUTE_ID=?" with the id in selectionArg. Columns need the T, T0 or
        // T1 alias.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
