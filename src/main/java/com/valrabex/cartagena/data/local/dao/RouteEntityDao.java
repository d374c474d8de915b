/*
 * Persists routes, each tied to a bus line by LINE_ID, with nullable text fields, a schedule
 * timestamp, an optional cartography version and a principal flag. Writes bind the eight columns
 * in Properties order. Reads undo the same mapping, turning the flag back from 0 or 1 into a
 * boolean. The line's to-many lookup runs through a lazily built parameterised query. The deep
 * queries left-join BUS_LINE_ENTITY so each route comes back with its line, relying on the session
 * passed to the two-argument constructor.
 */
package com.valrabex.cartagena.data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrabex.cartagena.data.local.entities.BusLineEntity;
import com.valrabex.cartagena.data.local.entities.RouteEntity;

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
 * DAO for table "ROUTE_ENTITY".
*/
public class RouteEntityDao extends AbstractDao<RouteEntity, Long> {

    public static final String TABLENAME = "ROUTE_ENTITY";

    /**
     * Properties of entity RouteEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 7 are the cursor offsets; the statement indexes are those ordinals plus
         * one.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property LineId = new Property(1, long.class, "lineId", false, "LINE_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Pane = new Property(4, String.class, "pane", false, "PANE");
        public final static Property LastScheduleUpdate = new Property(5, long.class, "lastScheduleUpdate", false, "LAST_SCHEDULE_UPDATE");
        public final static Property CartographyVersion = new Property(6, Integer.class, "cartographyVersion", false, "CARTOGRAPHY_VERSION");
        /**
         * Stored as an integer column because SQLite has no boolean type.
         */
        public final static Property IsPrincipal = new Property(7, boolean.class, "isPrincipal", false, "IS_PRINCIPAL");
    }

    /**
     * Only the two-argument constructor sets this, and attachEntity and every deep load read it.
     */
    private DaoSession daoSession;

    /**
     * Built once on first use and then shared; each thread gets its own copy through
     * forCurrentThread.
     */
    private Query<RouteEntity> busLineEntity_RoutesQuery;

    public RouteEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RouteEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ROUTE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"LINE_ID\" INTEGER NOT NULL ," + // 1: lineId
                "\"NAME\" TEXT," + // 2: name
                "\"CODE\" TEXT," + // 3: code
                "\"PANE\" TEXT," + // 4: pane
                "\"LAST_SCHEDULE_UPDATE\" INTEGER NOT NULL ," + // 5: lastScheduleUpdate
                "\"CARTOGRAPHY_VERSION\" INTEGER," + // 6: cartographyVersion
                "\"IS_PRINCIPAL\" INTEGER NOT NULL );"); // 7: isPrincipal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ROUTE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RouteEntity entity) {
        // Clears values left from the previous use of this reused statement; otherwise a now-null
        // field would keep the earlier row's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLineId());
 
        // Null text fields are left unbound and so are written as NULL.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String pane = entity.getPane();
        if (pane != null) {
            stmt.bindString(5, pane);
        }
        stmt.bindLong(6, entity.getLastScheduleUpdate());
 
        // The version is a boxed Integer; null leaves the column NULL, while any value is widened
        // to long for binding.
        Integer cartographyVersion = entity.getCartographyVersion();
        if (cartographyVersion != null) {
            stmt.bindLong(7, cartographyVersion);
        }
        // true is stored as 1 and false as 0, matching the nonzero test used when reading.
        stmt.bindLong(8, entity.getIsPrincipal() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RouteEntity entity) {
        // Binding order has to stay identical to the DatabaseStatement variant.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getLineId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
 
        String pane = entity.getPane();
        if (pane != null) {
            stmt.bindString(5, pane);
        }
        stmt.bindLong(6, entity.getLastScheduleUpdate());
 
        Integer cartographyVersion = entity.getCartographyVersion();
        if (cartographyVersion != null) {
            stmt.bindLong(7, cartographyVersion);
        }
        stmt.bindLong(8, entity.getIsPrincipal() ? 1L: 0L);
    }

    @Override
    protected final void attachEntity(RouteEntity entity) {
        super.attachEntity(entity);
        // The route receives its session after the base class has registered it.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The null check lets a left join that found no route give a null key even though the
        // column is NOT NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RouteEntity readEntity(Cursor cursor, int offset) {
        RouteEntity entity = new RouteEntity( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // lineId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pane
            cursor.getLong(offset + 5), // lastScheduleUpdate
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // cartographyVersion
            cursor.getShort(offset + 7) != 0 // isPrincipal
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RouteEntity entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setLineId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPane(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastScheduleUpdate(cursor.getLong(offset + 5));
        // getInt is called only after the NULL check, so an absent version stays null rather than
        // becoming 0.
        entity.setCartographyVersion(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setIsPrincipal(cursor.getShort(offset + 7) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(RouteEntity entity, long rowId) {
        // Because _id aliases the rowid, rowId equals the id that was bound, so the entity's id is
        // unchanged.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RouteEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RouteEntity entity) {
        // The id is a primitive long and always set, so this call is refused.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Internal query to resolve the "routes" to-many relationship of BusLineEntity. */
    public List<RouteEntity> _queryBusLineEntity_Routes(long lineId) {
        // The lock makes only one thread build the shared query; later calls skip straight to the
        // per-thread copy.
        synchronized (this) {
            if (busLineEntity_RoutesQuery == null) {
                QueryBuilder<RouteEntity> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real line id is filled in on every call.
                queryBuilder.where(Properties.LineId.eq(null));
                busLineEntity_RoutesQuery = queryBuilder.build();
            }
        }
        // Setting a parameter on the per-thread copy keeps two threads querying different lines
        // from overwriting each other.
        Query<RouteEntity> query = busLineEntity_RoutesQuery.forCurrentThread();
        query.setParameter(0, lineId);
        return query.list();
    }

    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The route's 8 columns come first, then the bus line's columns under alias T0, and
            // loadCurrentDeep reads them in that order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getBusLineEntityDao().getAllColumns());
            builder.append(" FROM ROUTE_ENTITY T");
            // With LEFT JOIN a route whose line row is absent is still returned, with NULL line
            // columns.
            builder.append(" LEFT JOIN BUS_LINE_ENTITY T0 ON T.\"LINE_ID\"=T0.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected RouteEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        RouteEntity entity = loadCurrent(cursor, 0, lock);
        // Example: the route fills columns 0 to 7, so the bus line columns start at offset 8.
        int offset = getAllColumns().length;

        BusLineEntity busLineEntity = loadCurrentOther(daoSession.getBusLineEntityDao(), cursor, offset);
         // A route with no matching line leaves its joined key NULL, so no line entity is produced
         // and nothing is set.
         if(busLineEntity != null) {
            entity.setBusLineEntity(busLineEntity);
        }

        return entity;    
    }

    public RouteEntity loadDeep(Long key) {
        // A null key returns null before any query runs.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Adds T."_id"=? so the key is passed as a bound string argument.
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path out of the method.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new RouteEntity objects. */
    public List<RouteEntity> loadAllDeepFromCursor(Cursor cursor) {
        int count = cursor.getCount();
        List<RouteEntity> list = new ArrayList<RouteEntity>(count);
        
        // An empty cursor returns an empty list and never takes the identity-scope lock.
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // One lock for the whole batch, sized for count entries, which is why each row
                // below is loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Released in finally so a failing row does not leave the scope locked.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<RouteEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<RouteEntity> queryDeep(String where, String... selectionArg) {
        // The where text follows the trailing space unchanged, so it must supply its own WHERE
        // keyword, may use aliases T and T0, and should carry values as selectionArg placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
