/*
 * Maps BusLineEntity objects to rows of the BUS_LINE_ENTITY table and back for greenDAO.
 * Properties fixes the column order; bindValues writes an entity's fields into an insert or update
 * statement in that order, and both readEntity methods read them back from a cursor at the same
 * positions. The key is a primitive long that the table never generates, so every line must come
 * with its own id before it is stored. Entities this DAO loads or stores are given the session it
 * was built with.
 */
package com.valrabex.cartagena.data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrabex.cartagena.data.local.entities.BusLineEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "BUS_LINE_ENTITY".
*/
public class BusLineEntityDao extends AbstractDao<BusLineEntity, Long> {

    /**
     * Table name used by the SQL below and by queries on this DAO.
     */
    public static final String TABLENAME = "BUS_LINE_ENTITY";

    /**
     * Properties of entity BusLineEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column position: bindValues binds it at position + 1
         * and readEntity reads it at offset + position, so the order here, the CREATE TABLE order
         * and both must stay in step.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property Color = new Property(3, int.class, "color", false, "COLOR");
        public final static Property OperatorsString = new Property(4, String.class, "operatorsString", false, "OPERATORS_STRING");
    }

    /**
     * Handed to each attached entity; stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;

    public BusLineEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BusLineEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The _id column has no AUTOINCREMENT, so ids come from the entity; COLOR is NOT NULL
        // because the field is a primitive int, while the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BUS_LINE_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CODE\" TEXT," + // 2: code
                "\"COLOR\" INTEGER NOT NULL ," + // 3: color
                "\"OPERATORS_STRING\" TEXT);"); // 4: operatorsString
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BUS_LINE_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BusLineEntity entity) {
        // Statements are reused, so bindings are cleared first; a null string is then skipped and
        // its parameter stays NULL instead of keeping the previous row's value.
        stmt.clearBindings();
        // SQL parameters count from 1, so column 0 (_id) is parameter 1.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        stmt.bindLong(4, entity.getColor());
 
        String operatorsString = entity.getOperatorsString();
        if (operatorsString != null) {
            stmt.bindString(5, operatorsString);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BusLineEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }
        stmt.bindLong(4, entity.getColor());
 
        String operatorsString = entity.getOperatorsString();
        if (operatorsString != null) {
            stmt.bindString(5, operatorsString);
        }
    }

    @Override
    protected final void attachEntity(BusLineEntity entity) {
        // Gives the entity the session this DAO holds.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BusLineEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; with offset 0, id is read
        // from column 0, name from 1 and operatorsString from 4.
        BusLineEntity entity = new BusLineEntity( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
            cursor.getInt(offset + 3), // color
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // operatorsString
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BusLineEntity entity, int offset) {
        // Refills an existing entity from the cursor instead of creating a new one.
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setColor(cursor.getInt(offset + 3));
        entity.setOperatorsString(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(BusLineEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the SQLite row id is the _id value, so the entity's id
        // becomes the id just written.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BusLineEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BusLineEntity entity) {
        // The id is a primitive long with no absent state, so any call to hasKey on this DAO
        // throws.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets stored entities be updated and refreshed through this DAO.
        return true;
    }
}
