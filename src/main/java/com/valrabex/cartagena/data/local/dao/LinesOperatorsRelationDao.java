/*
 * Persists link rows that pair a bus line id with an operator id, each row with its own
 * auto-incremented key. Plain reads and writes use the three columns in Properties order, which is
 * the same order used for statement bindings and cursor offsets. The deep queries join
 * OPERATOR_ENTITY and BUS_LINE_ENTITY in one SELECT, then slice each cursor row into the link plus
 * both related entities. They rely on the session passed to the two-argument constructor.
 */
package com.valrabex.cartagena.data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrabex.cartagena.data.local.entities.BusLineEntity;
import com.valrabex.cartagena.data.local.entities.LinesOperatorsRelation;
import com.valrabex.cartagena.data.local.entities.OperatorEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.internal.SqlUtils;

/** 
 * DAO for table "LINES_OPERATORS_RELATION".
*/
public class LinesOperatorsRelationDao extends AbstractDao<LinesOperatorsRelation, Long> {

    /**
     * Matches the table name written literally in the DDL and in the deep SELECT; a rename has to
     * change all of them together.
     */
    public static final String TABLENAME = "LINES_OPERATORS_RELATION";

    /**
     * Properties of entity LinesOperatorsRelation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is both the cursor offset read in readEntity and one less than the
         * statement index bound in bindValues, so adding a property means shifting both.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LineId = new Property(1, long.class, "lineId", false, "LINE_ID");
        public final static Property OperatorId = new Property(2, long.class, "operatorId", false, "OPERATOR_ID");
    }

    /**
     * Set only by the two-argument constructor; attachEntity, getSelectDeep and loadCurrentDeep
     * all dereference it, so deep loads need a DAO built through the session.
     */
    private DaoSession daoSession;

    public LinesOperatorsRelationDao(DaoConfig config) {
        super(config);
    }
    
    public LinesOperatorsRelationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite pick the key when the id column is left NULL on insert, and it
        // does not reuse keys of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"LINES_OPERATORS_RELATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LINE_ID\" INTEGER NOT NULL ," + // 1: lineId
                "\"OPERATOR_ID\" INTEGER NOT NULL );"); // 2: operatorId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LINES_OPERATORS_RELATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LinesOperatorsRelation entity) {
        // The compiled statement is reused across inserts, so stale values are cleared first;
        // otherwise a null id would keep the previous row's key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound and so is inserted as NULL, which makes SQLite assign the next
        // key, later copied back by updateKeyAfterInsert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLineId());
        stmt.bindLong(3, entity.getOperatorId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, LinesOperatorsRelation entity) {
        // Same binding order as the DatabaseStatement variant; both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getLineId());
        stmt.bindLong(3, entity.getOperatorId());
    }

    @Override
    protected final void attachEntity(LinesOperatorsRelation entity) {
        super.attachEntity(entity);
        // Hands the loaded or inserted entity the session it came from.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this table's columns start in the row; it is 0 for plain queries and
        // also for the deep SELECT, which lists this table first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LinesOperatorsRelation readEntity(Cursor cursor, int offset) {
        // Arguments follow column order: id may be NULL in the cursor, while the two link columns
        // are NOT NULL and read as primitives.
        LinesOperatorsRelation entity = new LinesOperatorsRelation( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // lineId
            cursor.getLong(offset + 2) // operatorId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LinesOperatorsRelation entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLineId(cursor.getLong(offset + 1));
        entity.setOperatorId(cursor.getLong(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LinesOperatorsRelation entity, long rowId) {
        // The rowid returned by the insert becomes the entity's id and is the key under which the
        // identity scope stores it.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LinesOperatorsRelation entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LinesOperatorsRelation entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Built on first use and then reused; the string never changes, so building it twice on two
     * threads only repeats work.
     */
    private String selectDeep;

    protected String getSelectDeep() {
        if (selectDeep == null) {
            StringBuilder builder = new StringBuilder("SELECT ");
            // The column order is this table (3 columns), then the operator as T0, then the bus
            // line as T1; loadCurrentDeep walks offsets in exactly this order.
            SqlUtils.appendColumns(builder, "T", getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T0", daoSession.getOperatorEntityDao().getAllColumns());
            builder.append(',');
            SqlUtils.appendColumns(builder, "T1", daoSession.getBusLineEntityDao().getAllColumns());
            builder.append(" FROM LINES_OPERATORS_RELATION T");
            // LEFT JOINs keep a link row even when its operator or line row is missing; the joined
            // columns then come back NULL.
            builder.append(" LEFT JOIN OPERATOR_ENTITY T0 ON T.\"OPERATOR_ID\"=T0.\"_id\"");
            builder.append(" LEFT JOIN BUS_LINE_ENTITY T1 ON T.\"LINE_ID\"=T1.\"_id\"");
            // The trailing space lets callers append "WHERE ..." directly.
            builder.append(' ');
            selectDeep = builder.toString();
        }
        return selectDeep;
    }
    
    protected LinesOperatorsRelation loadCurrentDeep(Cursor cursor, boolean lock) {
        // Example: the link occupies columns 0 to 2, so the offset becomes 3, the operator's two
        // columns sit at 3 and 4, and the bus line starts at 3 + 2 = 5.
        LinesOperatorsRelation entity = loadCurrent(cursor, 0, lock);
        int offset = getAllColumns().length;

        OperatorEntity operatorEntity = loadCurrentOther(daoSession.getOperatorEntityDao(), cursor, offset);
         // A left-join miss leaves the joined key NULL, so no related entity is produced and the
         // setter is skipped rather than given null.
         if(operatorEntity != null) {
            entity.setOperatorEntity(operatorEntity);
        }
        offset += daoSession.getOperatorEntityDao().getAllColumns().length;

        BusLineEntity busLineEntity = loadCurrentOther(daoSession.getBusLineEntityDao(), cursor, offset);
         if(busLineEntity != null) {
            entity.setBusLineEntity(busLineEntity);
        }

        return entity;    
    }

    public LinesOperatorsRelation loadDeep(Long key) {
        // A null key short-circuits before any SQL is run.
        assertSinglePk();
        if (key == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder(getSelectDeep());
        builder.append("WHERE ");
        // Appends T."_id"=? so the key travels as a bound argument, passed as its decimal string.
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
            // A single row takes the identity-scope lock inside loadCurrent.
            return loadCurrentDeep(cursor, true);
        } finally {
            // The cursor is closed on every path, including the early null return and the
            // exception.
            cursor.close();
        }
    }
    
    /** Reads all available rows from the given cursor and returns a list of new LinesOperatorsRelation objects. */
    public List<LinesOperatorsRelation> loadAllDeepFromCursor(Cursor cursor) {
        // An empty cursor returns an empty list without touching the identity scope.
        int count = cursor.getCount();
        List<LinesOperatorsRelation> list = new ArrayList<LinesOperatorsRelation>(count);
        
        if (cursor.moveToFirst()) {
            if (identityScope != null) {
                // The scope is locked once for the whole batch and sized for count entries, which
                // is why each row below is loaded with lock false.
                identityScope.lock();
                identityScope.reserveRoom(count);
            }
            try {
                do {
                    list.add(loadCurrentDeep(cursor, false));
                } while (cursor.moveToNext());
            } finally {
                if (identityScope != null) {
                    // Unlocking in finally keeps the scope usable even if reading a row throws.
                    identityScope.unlock();
                }
            }
        }
        return list;
    }
    
    protected List<LinesOperatorsRelation> loadDeepAllAndCloseCursor(Cursor cursor) {
        try {
            return loadAllDeepFromCursor(cursor);
        } finally {
            cursor.close();
        }
    }
    

    /** A raw-style query where you can pass any WHERE clause and arguments. */
    public List<LinesOperatorsRelation> queryDeep(String where, String... selectionArg) {
        // The where text is appended verbatim after the trailing space, so it must start with
        // WHERE or another clause, may use the aliases T, T0 and T1, and should pass values
        // through selectionArg placeholders.
        Cursor cursor = db.rawQuery(getSelectDeep() + where, selectionArg);
        return loadDeepAllAndCloseCursor(cursor);
    }
 
}
