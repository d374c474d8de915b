/*
 * Persists municipalities as an id plus a nullable name in MUNICIPALITY_ENTITY. The id is a
 * primitive long supplied by the caller rather than generated, so every insert binds it. Reads
 * rebuild the entity from a two-column row starting at a given offset.
 */
package com.valrabex.cartagena.data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrabex.cartagena.data.local.entities.MunicipalityEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MUNICIPALITY_ENTITY".
*/
public class MunicipalityEntityDao extends AbstractDao<MunicipalityEntity, Long> {

    public static final String TABLENAME = "MUNICIPALITY_ENTITY";

    /**
     * Properties of entity MunicipalityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The id is a primitive long, so it can never be null; this decides both the binding below
         * and hasKey.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public MunicipalityEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MunicipalityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MUNICIPALITY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUNICIPALITY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MunicipalityEntity entity) {
        stmt.clearBindings();
        // The id is always bound, so inserting a duplicate id runs into the primary key constraint
        // unless a replace insert is used.
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        // A null name is left unbound and therefore stored as NULL.
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MunicipalityEntity entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The null check only matters for rows where this table's columns come from an outer join;
        // the column itself is NOT NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MunicipalityEntity readEntity(Cursor cursor, int offset) {
        MunicipalityEntity entity = new MunicipalityEntity( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MunicipalityEntity entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MunicipalityEntity entity, long rowId) {
        // Since _id aliases the rowid, rowId equals the id already bound, so this assignment does
        // not change the value.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MunicipalityEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MunicipalityEntity entity) {
        // A primitive id always exists, so asking whether one is present is rejected instead of
        // answered.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
