/*
 * Ties twelve table DAOs to one SQLite schema at version 6. The static create and drop helpers run
 * each DAO's own DDL. The constructor registers every DAO class so a DaoSession can be built from
 * the shared config map. The nested open helpers decide what happens when the file on the device
 * holds a different version. A typical path is helper, then getWritableDb, then a new DaoMaster,
 * then newSession, as newDevSession shows.
 */
package com.valrabex.cartagena.data.local.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Version 5 added ROUTE_ENTITY.IS_PRINCIPAL and version 6 TOPOLOGY_VERSION_ENTITY.FLEET_ID
     * (see UpgradeDbHelper); createAllTables already holds both columns.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false each DAO issues a plain CREATE TABLE, which fails on a table that
        // already exists; passing true makes the whole call repeatable on a partly built database.
        BusLineEntityDao.createTable(db, ifNotExists);
        RouteEntityDao.createTable(db, ifNotExists);
        StopEntityDao.createTable(db, ifNotExists);
        OperatorEntityDao.createTable(db, ifNotExists);
        ProvinceEntityDao.createTable(db, ifNotExists);
        MunicipalityEntityDao.createTable(db, ifNotExists);
        FavoriteStopEntityDao.createTable(db, ifNotExists);
        RoutesStopsRelationDao.createTable(db, ifNotExists);
        LinesOperatorsRelationDao.createTable(db, ifNotExists);
        CartographyEntityDao.createTable(db, ifNotExists);
        TripEntityDao.createTable(db, ifNotExists);
        TopologyVersionEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true a table that is already gone is skipped, so the loop still completes
        // on a database that lacks some of these tables.
        BusLineEntityDao.dropTable(db, ifExists);
        RouteEntityDao.dropTable(db, ifExists);
        StopEntityDao.dropTable(db, ifExists);
        OperatorEntityDao.dropTable(db, ifExists);
        ProvinceEntityDao.dropTable(db, ifExists);
        MunicipalityEntityDao.dropTable(db, ifExists);
        FavoriteStopEntityDao.dropTable(db, ifExists);
        RoutesStopsRelationDao.dropTable(db, ifExists);
        LinesOperatorsRelationDao.dropTable(db, ifExists);
        CartographyEntityDao.dropTable(db, ifExists);
        TripEntityDao.dropTable(db, ifExists);
        TopologyVersionEntityDao.dropTable(db, ifExists);
    }

    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opening the writable database runs onCreate on a new file, or DevOpenHelper.onUpgrade
        // when the stored version differs from SCHEMA_VERSION, and that upgrade wipes every row in
        // every table.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android database so the rest of the master works only against greenDAO's
        // Database interface.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The version is handed to the base class along with the database every registered DAO
        // config will use.
        super(db, SCHEMA_VERSION);
        // DaoSession clones the config of every one of these; a DAO left out here makes the
        // session constructor fail.
        registerDaoClass(BusLineEntityDao.class);
        registerDaoClass(RouteEntityDao.class);
        registerDaoClass(StopEntityDao.class);
        registerDaoClass(OperatorEntityDao.class);
        registerDaoClass(ProvinceEntityDao.class);
        registerDaoClass(MunicipalityEntityDao.class);
        registerDaoClass(FavoriteStopEntityDao.class);
        registerDaoClass(RoutesStopsRelationDao.class);
        registerDaoClass(LinesOperatorsRelationDao.class);
        registerDaoClass(CartographyEntityDao.class);
        registerDaoClass(TripEntityDao.class);
        registerDaoClass(TopologyVersionEntityDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches loaded entities per session, so loading the same key
        // twice in one session yields the same object; pass IdentityScopeType.None to the overload
        // to skip that cache.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // Both constructors forward SCHEMA_VERSION, which the platform compares with the
            // version stored in the file to choose between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only on a database with no tables, so plain CREATE TABLE is enough
            // here; upgrade behaviour is left to subclasses.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Dropping with IF EXISTS and then recreating yields a fresh schema whatever the old
            // version held. For example, going from 5 to 6 discards all stored rows instead of
            // adding the new column.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
