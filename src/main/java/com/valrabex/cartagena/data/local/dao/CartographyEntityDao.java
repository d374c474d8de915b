/*
 * Keeps the points of route paths, one row per point with its route id and coordinates, in the
 * CARTOGRAPHY_ENTITY table. The key is a boxed Long: an entity with a null id is inserted without
 * one, SQLite assigns it, and updateKeyAfterInsert writes it back into the entity. Properties, the
 * CREATE TABLE statement, bindValues and readEntity all share one column order. No session is kept
 * or attached to entities.
 */
package com.valrabex.cartagena.data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrabex.cartagena.data.local.entities.CartographyEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CARTOGRAPHY_ENTITY".
*/
public class CartographyEntityDao extends AbstractDao<CartographyEntity, Long> {

    public static final String TABLENAME = "CARTOGRAPHY_ENTITY";

    /**
     * Properties of entity CartographyEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Boxed Long so null can mean not yet stored.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property RouteId = new Property(1, long.class, "routeId", false, "ROUTE_ID");
        public final static Property Latitude = new Property(2, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(3, double.class, "longitude", false, "LONGITUDE");
    }

    public CartographyEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CartographyEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite give each new row an id above any used before in the table;
        // _id is the only column that orders the points within a route. The other columns are NOT
        // NULL because their fields are primitives.
        db.execSQL("CREATE TABLE " + constraint + "\"CARTOGRAPHY_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ROUTE_ID\" INTEGER NOT NULL ," + // 1: routeId
                "\"LATITUDE\" REAL NOT NULL ," + // 2: latitude
                "\"LONGITUDE\" REAL NOT NULL );"); // 3: longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CARTOGRAPHY_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CartographyEntity entity) {
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so SQLite picks the id; if ids 1 to 3 were used, the
        // new row gets 4.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Route id and coordinates are primitives and always bound.
        stmt.bindLong(2, entity.getRouteId());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
    }

    /**
     * Same binding for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CartographyEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRouteId());
        stmt.bindDouble(3, entity.getLatitude());
        stmt.bindDouble(4, entity.getLongitude());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column is NULL at this offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CartographyEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start; with offset 0, routeId is column 1 and
        // longitude column 3.
        CartographyEntity entity = new CartographyEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // routeId
            cursor.getDouble(offset + 2), // latitude
            cursor.getDouble(offset + 3) // longitude
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CartographyEntity entity, int offset) {
        // Refills an existing entity in place, keeping the same column positions.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRouteId(cursor.getLong(offset + 1));
        entity.setLatitude(cursor.getDouble(offset + 2));
        entity.setLongitude(cursor.getDouble(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CartographyEntity entity, long rowId) {
        // Stores the id SQLite assigned, so the entity can be updated or deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CartographyEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CartographyEntity entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        // Lets stored points be updated and refreshed through this DAO.
        return true;
    }
}
