/*
 * Converts StopEntity objects to and from rows of STOP_ENTITY. Each row holds a caller-supplied
 * long id, three optional text fields, latitude and longitude as REAL, and two integer columns.
 * bindValues writes fields into a prepared statement, readEntity rebuilds them from a cursor at a
 * column offset, and attachEntity links each attached entity to the shared DaoSession. Because the
 * id is a primitive long it is bound on every write, so each stop carries its own key rather than
 * receiving one from SQLite.
 */
package com.valrabex.cartagena.data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrabex.cartagena.data.local.entities.StopEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "STOP_ENTITY".
*/
public class StopEntityDao extends AbstractDao<StopEntity, Long> {

    public static final String TABLENAME = "STOP_ENTITY";

    /**
     * Properties of entity StopEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Unlike the boxed keys in the other tables, Id is a primitive long here, so a stop cannot
         * have a null key. Ordinals 0 to 7 match both the CREATE TABLE column order and the cursor
         * offsets in readEntity.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ShortName = new Property(2, String.class, "shortName", false, "SHORT_NAME");
        public final static Property Code = new Property(3, String.class, "code", false, "CODE");
        public final static Property Latitude = new Property(4, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(5, double.class, "longitude", false, "LONGITUDE");
        public final static Property Province = new Property(6, long.class, "province", false, "PROVINCE");
        public final static Property Municipality = new Property(7, long.class, "municipality", false, "MUNICIPALITY");
    }

    /**
     * Left null by the one-argument constructor; attachEntity passes it to every attached stop.
     */
    private DaoSession daoSession;

    public StopEntityDao(DaoConfig config) {
        super(config);
    }
    
    public StopEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id has no AUTOINCREMENT and is NOT NULL, so ids come from the entity, and a duplicate
        // id conflicts on the primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"STOP_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"SHORT_NAME\" TEXT," + // 2: shortName
                "\"CODE\" TEXT," + // 3: code
                "\"LATITUDE\" REAL NOT NULL ," + // 4: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 5: longitude
                "\"PROVINCE\" INTEGER NOT NULL ," + // 6: province
                "\"MUNICIPALITY\" INTEGER NOT NULL );"); // 7: municipality
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STOP_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StopEntity entity) {
        stmt.clearBindings();
        // The id is bound unconditionally, so an entity left at 0 is stored with _id 0.
        stmt.bindLong(1, entity.getId());
 
        // Null text fields are simply not bound. After clearBindings that leaves the column NULL,
        // which the TEXT columns allow.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(3, shortName);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
        // Coordinates and the two integer fields are primitives and are bound as they are, at
        // indexes one above their ordinals; latitude, ordinal 4, goes to index 5.
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindDouble(6, entity.getLongitude());
        stmt.bindLong(7, entity.getProvince());
        stmt.bindLong(8, entity.getMunicipality());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StopEntity entity) {
        // Mirror of the DatabaseStatement overload for SQLiteStatement; any column change must be
        // made in both.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(3, shortName);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(4, code);
        }
        stmt.bindDouble(5, entity.getLatitude());
        stmt.bindDouble(6, entity.getLongitude());
        stmt.bindLong(7, entity.getProvince());
        stmt.bindLong(8, entity.getMunicipality());
    }

    @Override
    protected final void attachEntity(StopEntity entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The NOT NULL table rule keeps _id filled for rows read straight from STOP_ENTITY, but a
        // LEFT JOIN in a deep query can still put NULL here, which gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StopEntity readEntity(Cursor cursor, int offset) {
        // The id is read without a null check. NAME, SHORT_NAME and CODE are checked first so that
        // a NULL column maps to a null field.
        StopEntity entity = new StopEntity( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // shortName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // code
            cursor.getDouble(offset + 4), // latitude
            cursor.getDouble(offset + 5), // longitude
            cursor.getLong(offset + 6), // province
            cursor.getLong(offset + 7) // municipality
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StopEntity entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShortName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLatitude(cursor.getDouble(offset + 4));
        entity.setLongitude(cursor.getDouble(offset + 5));
        entity.setProvince(cursor.getLong(offset + 6));
        entity.setMunicipality(cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StopEntity entity, long rowId) {
        // Stores the row id SQLite reports; with _id as INTEGER PRIMARY KEY it equals the id that
        // was bound.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StopEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StopEntity entity) {
        // Every call throws, because a primitive id has no unset state to test.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
