/*
 * Maps FavoriteStopEntity objects to the FAVORITE_STOP_ENTITY table, whose rows pair a stop id
 * with a line id under an autoincrement key. Writes bind the three entity fields to statement
 * slots 1 to 3, and reads copy cursor columns back in the same order, so the column order in
 * createTable, Properties, bindValues and readEntity must stay aligned. Beyond plain CRUD it
 * serves the stop-to-favorites relation through a cached parameterised query. It also offers deep
 * loads that join the stop and bus-line tables in one SELECT and split each row into the favorite
 * plus its two related entities, which depends on the DaoSession passed at construction.
 */
package com.valrabex.cartagena.data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrabex.cartagena.data.local.entities.BusLineEntity;
import com.valrabex.cartagena.data.local.entities.FavoriteStopEntity;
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
 * DAO for table "FAVORITE_STOP_ENTITY".
*/
public class FavoriteStopEntityDao extends AbstractDao<FavoriteStopEntity, Long> {

    public static final String TABLENAME = "FAVORITE_STOP_ENTITY";

    /**
     * Properties of entity FavoriteStopEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal, matching cursor offsets 0 to 2 in
         * readKey and readEntity; Id is the only one flagged as primary key and maps to column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property StopId = new Property(1, Long.class, "stopId", false, "STOP_ID");
        public final static Property LineId = new Property(2, Long.class, "lineId", false, "LINE_ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity and every deep-load method
     * dereference it, so a DAO built with the one-argument constructor cannot run those.
     */
    private DaoSession daoSession;

    /**
     * Built lazily on first use and then reused as a template by every call to
     * _queryStopEntity_Favorites.
     */
    private Query<FavoriteStopEntity> stopEntity_FavoritesQuery;

    public FavoriteStopEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteStopEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix also guards the index creation, so calling with ifNotExists true on an
        // existing database leaves both table and index as they are.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on (STOP_ID, LINE_ID) makes inserting the same stop and line pair twice
        // fail with a constraint error; SQLite treats NULLs as distinct in unique indexes, so rows
        // with NULL in either column are not deduplicated.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE_STOP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"STOP_ID\" INTEGER," + // 1: stopId
                "\"LINE_ID\" INTEGER);"); // 2: lineId
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_FAVORITE_STOP_ENTITY_STOP_ID_LINE_ID ON FAVORITE_STOP_ENTITY" +
                " (\"STOP_ID\",\"LINE_ID\");");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE_STOP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteStopEntity entity) {
        // Clearing first matters because the statement is reused: a null field is skipped rather
        // than bound, so without this the slot would keep the previous entity's value instead of
        // NULL. A null id leaves _id NULL, which lets SQLite assign the next autoincrement value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Slots are 1-based, so Property ordinal n binds to slot n+1.
            stmt.bindLong(1, id);
        }
 
        Long stopId = entity.getStopId();
        if (stopId != null) {
            stmt.bindLong(2, stopId);
        }
 
        Long lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindLong(3, lineId);
        }
    }
    
    /**
     * Same binding as the DatabaseStatement overload above, for a raw Android SQLiteStatement; the
     * two must change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteStopEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long stopId = entity.getStopId();
        if (stopId != null) {
            stmt.bindLong(2, stopId);
        }
 
        Long lineId = entity.getLineId();
        if (lineId != null) {
            stmt.bindLong(3, lineId);
        }
    }

    @Override
    protected final void attachEntity(FavoriteStopEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row: 0 for plain loads, nonzero when
        // they follow other tables' columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FavoriteStopEntity readEntity(Cursor cursor, int offset) {
        FavoriteStopEntity entity = new FavoriteStopEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // stopId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // lineId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FavoriteStopEntity entity, int offset) {
        // Refreshes an existing instance in place, keeping the object the identity scope may hold,
        // with the same column order as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setStopId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLineId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FavoriteStopEntity entity, long rowId) {
        // _id is an INTEGER PRIMARY KEY, so SQLite's rowid is the key; writing it back means an
        // entity inserted with a null id has its id afterwards, e.g. 1 for the first insert into
        // an empty table.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FavoriteStopEntity entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FavoriteStopEntity entity) {
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() write changed fields back by id.
        return true;
    }
    
    /** Internal query to resolve the "favorites" to-many relationship of StopEntity. */
    public List<FavoriteStopEntity> _queryStopEntity_Favorites(Long stopId) {
        // The lock only guards the one-time build, so concurrent first calls do not create two
        // templates.
        synchronized (this) {
            if (stopEntity_FavoritesQuery == null) {
                QueryBuilder<FavoriteStopEntity> queryBuilder = queryBuilder();
                // eq(null) reserves parameter slot 0; the real stop id is supplied per call below.
                queryBuilder.where(Properties.StopId.eq(null));
                queryBuilder.orderRaw("T." + '\'' + "LINE_ID" + '\'' + " ASC");
                stopEntity_FavoritesQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a query owned by the calling thread, so setting the parameter
        // here does not race with other threads using the shared template. For stopId 42 this
        // lists the favorites whose STOP_ID is 42.
        Query<FavoriteStopEntity> query = stopEntity_FavoritesQuery.forCurrentThread();
        query.setParameter(0, stopId);
        return query.list();
    }

    /**
     * Cached text of the joined SELECT, built once from the column lists of this DAO and the two
     * related DAOs.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            // Columns come in the order favorite (alias T), stop (T0), bus line (T1), and
            // loadCurrentDeep reads them back by offset in exactly that order. The LEFT JOINs keep
            // favorites whose STOP_ID or LINE_ID matches no row, with NULL in that table's
            // columns, and the trailing space lets callers append a clause directly.
            StringBuilder builder = new StringBuilder("SELECT ");
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getStopEntityDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getBusLineEntityDao().getAllColumns());
            builder.append(" FROM FAVORITE_STOP_ENTITY T");
            builder.append(" LEFT JOIN STOP_ENTITY T0 ON T.\"STOP_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN BUS_LINE_ENTITY T1 ON T.\"LINE_ID\"=T1.\"_id\"");
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected FavoriteStopEntity loadCurrentDeep(Cursor cursor, boolean lock) {
        FavoriteStopEntity entity = loadCurrent(cursor, 0, lock);
        // Worked offsets: the favorite uses the first 3 columns, so the stop's columns start at 3
        // and the bus line's at 3 plus the stop DAO's column count.
        int offset = getAllColumns().length;

        StopEntity stopEntity = loadCurrentOther(daoSession.getStopEntityDao(), cursor, offset);
        entity.setStopEntity(stopEntity);
        offset += daoSession.getStopEntityDao().getAllColumns().length;

        BusLineEntity busLineEntity = loadCurrentOther(daoSession.getBusLineEntityDao(), cursor, offset);
        entity.setBusLineEntity(busLineEntity);

        return entity;    
    }

    public FavoriteStopEntity loadDeep(Long key) {
        // Throws unless the entity has exactly one primary-key column, since the WHERE below binds
        // a single key; a null key returns null without querying.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        SqlUtils.appendColumnsEqValue(builder, "T", getPkColumns());
        String sql = builder.toString();
        
        // The key is bound as text to the single placeholder that appendColumnsEqValue adds for
        // T._id.
        String[] keyArray = new String[] { key.toString() };
        Cursor cursor = db.rawQuery(sql, keyArray);
        
        try {
            // An empty result returns null, more than one row throws IllegalStateException, and
            // the finally block closes the cursor in every case.
            boolean available = cursor.moveToFirst();
            if (!available) {
                return null;
            } else if (!cursor.isLast()) {
                throw new IllegalStateException("Expected unique result, but count was " + cursor.getCount());
            }
            // true: the single row is loaded with the identity scope locked for that one read.
            return loadCurrentDeep(cursor, true);
        } finally {
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new FavoriteStopEntity objects. */
    public List<FavoriteStopEntity> loadAllDeepFromCursor(Cursor cursor) {
        // For an empty cursor moveToFirst fails, so an empty list is returned and the scope is
        // never locked.
        int count = cursor.getCount();
        List<FavoriteStopEntity> list = new ArrayList<FavoriteStopEntity>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // Locks the scope once for the whole batch and reserves room for count entries;
                // rows are therefore loaded with lock false, and the finally block unlocks even if
                // a row fails.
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
     * Closes the cursor even when reading throws.
     */
    protected List<FavoriteStopEntity> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<FavoriteStopEntity> queryDeep(String where, String... selectionArg) {
        // where is appended right after the join text, whose only separator is its trailing space,
        // so it must begin with a clause keyword such as WHERE; selectionArg fills its
        // placeholders in order.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
