/*
 * Stores TopologyVersionEntity rows in TOPOLOGY_VERSION_ENTITY: an optional _id plus five integer
 * fields named fleetId, line, route, stop and routeStop. bindValues and readEntity translate
 * between the object fields and statement or cursor positions, and updateKeyAfterInsert copies the
 * new row id back after an insert. Unlike the other DAOs here, it keeps no session reference and
 * defines no relations or joins.
 */
package com.valrabex.cartagena.data.local.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.valrabex.cartagena.data.local.entities.TopologyVersionEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "TOPOLOGY_VERSION_ENTITY".
*/
public class TopologyVersionEntityDao extends AbstractDao<TopologyVersionEntity, Long> {

    public static final String TABLENAME = "TOPOLOGY_VERSION_ENTITY";

    /**
     * Properties of entity TopologyVersionEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 give the cursor offsets read in readEntity. Statement indexes in
         * bindValues are one higher, so routeStop (ordinal 5) binds at 6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FleetId = new Property(1, int.class, "fleetId", false, "FLEET_ID");
        public final static Property Line = new Property(2, int.class, "line", false, "LINE");
        public final static Property Route = new Property(3, int.class, "route", false, "ROUTE");
        public final static Property Stop = new Property(4, int.class, "stop", false, "STOP");
        public final static Property RouteStop = new Property(5, int.class, "routeStop", false, "ROUTE_STOP");
    }

    public TopologyVersionEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes only to the base class; nothing in this class reads it afterwards.
     */
    public TopologyVersionEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without AUTOINCREMENT. When _id is left NULL, SQLite picks
        // the row id, which may reuse an id freed by deleting the highest row.
        db.execSQL("CREATE TABLE " + constraint + "\"TOPOLOGY_VERSION_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"FLEET_ID\" INTEGER NOT NULL ," + // 1: fleetId
                "\"LINE\" INTEGER NOT NULL ," + // 2: line
                "\"ROUTE\" INTEGER NOT NULL ," + // 3: route
                "\"STOP\" INTEGER NOT NULL ," + // 4: stop
                "\"ROUTE_STOP\" INTEGER NOT NULL );"); // 5: routeStop
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOPOLOGY_VERSION_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TopologyVersionEntity entity) {
        // Cleared first so that a null id leaves index 1 unbound, hence NULL, instead of carrying
        // a value from a previous insert on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields are widened to long for binding and are always bound, matching their NOT
        // NULL columns.
        stmt.bindLong(2, entity.getFleetId());
        stmt.bindLong(3, entity.getLine());
        stmt.bindLong(4, entity.getRoute());
        stmt.bindLong(5, entity.getStop());
        stmt.bindLong(6, entity.getRouteStop());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TopologyVersionEntity entity) {
        // Same mapping as the overload above, for SQLiteStatement; keep the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFleetId());
        stmt.bindLong(3, entity.getLine());
        stmt.bindLong(4, entity.getRoute());
        stmt.bindLong(5, entity.getStop());
        stmt.bindLong(6, entity.getRouteStop());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TopologyVersionEntity readEntity(Cursor cursor, int offset) {
        // Each int is read with getInt at offset plus its ordinal, so with offset 0, line comes
        // from column 2.
        TopologyVersionEntity entity = new TopologyVersionEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // fleetId
            cursor.getInt(offset + 2), // line
            cursor.getInt(offset + 3), // route
            cursor.getInt(offset + 4), // stop
            cursor.getInt(offset + 5) // routeStop
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TopologyVersionEntity entity, int offset) {
        // Overwrites every field of the passed instance, including the id, which becomes null when
        // the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFleetId(cursor.getInt(offset + 1));
        entity.setLine(cursor.getInt(offset + 2));
        entity.setRoute(cursor.getInt(offset + 3));
        entity.setStop(cursor.getInt(offset + 4));
        entity.setRouteStop(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TopologyVersionEntity entity, long rowId) {
        // After an insert, the row id SQLite assigned (or the one that was bound) becomes the
        // entity's id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TopologyVersionEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TopologyVersionEntity entity) {
        // False until the entity is inserted or given an id.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
