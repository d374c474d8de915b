/*
 * Upgrades the greenDAO schema by running each registered migration whose target version is above
 * the installed one. getMigrations sorts the migrations by version and onUpgrade applies them in
 * that ascending order. For example, a database at version 4 gets the IsPrincipal column and then
 * the FleetId column, while one at version 5 gets only FleetId. Each migration is one ALTER TABLE
 * ADD COLUMN with a default of 0, so existing rows get a value.
 */
package com.valrabex.cartagena.data;

import android.content.Context;

import com.valrabex.cartagena.data.local.dao.DaoMaster;
import com.valrabex.cartagena.data.local.dao.RouteEntityDao;
import com.valrabex.cartagena.data.local.dao.TopologyVersionEntityDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.greendao.database.Database;

/**
 * <p>
 * OpenHelper class to migrate database.
 * </p>
 */

public class UpgradeDbHelper extends DaoMaster.OpenHelper {

    public UpgradeDbHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        List<Migration> migrations = getMigrations();
        for (Migration migration : migrations) {
            // newVersion is not consulted, so every migration above oldVersion runs. A database
            // already at 6 runs none.
            if (oldVersion < migration.getVersion()) {
                migration.runMigration(db);
            }
        }
    }


    private List<Migration> getMigrations() {
        List<Migration> list = new ArrayList<>();
        list.add(new MigrationV5());
        list.add(new MigrationV6());
        // Sorting fixes ascending version order no matter what order the add calls above use.
        Collections.sort(list, new Comparator<Migration>() {
            @Override
            public int compare(Migration m1, Migration m2) {
                return m1.getVersion().compareTo(m2.getVersion());
            }
        });
        return list;
    }

    /**
     * A migration step that upgrades the schema to the given version.
     */
    private interface Migration {

        Integer getVersion();

        void runMigration(Database db);
    }

    /**
     * Version 6: add 'FleetId' in 'TopologyVersionEntity' table
     */
    private static class MigrationV6 implements Migration {

        @Override
        public Integer getVersion() {
            return 6;
        }

        @Override
        public void runMigration(Database db) {
            String sqlStatement = "ALTER TABLE TOPOLOGY_VERSION_ENTITY";
            sqlStatement += " ADD COLUMN ";
            // The column name comes from the generated DAO properties, so the SQL matches the
            // entity mapping. DEFAULT (0) fills rows that already exist.
            sqlStatement += TopologyVersionEntityDao.Properties.FleetId.columnName + " INTEGER DEFAULT (0)";
            db.execSQL(sqlStatement);
        }
    }

    /**
     * Version 5: add 'IsPrincipal' in 'Route' table
     */
    private static class MigrationV5 implements Migration {

        @Override
        public Integer getVersion() {
            return 5;
        }

        @Override
        public void runMigration(Database db) {
            String sqlStatement = "ALTER TABLE ROUTE_ENTITY";
            sqlStatement += " ADD COLUMN ";
            // Same pattern as version 6: the name comes from the DAO properties, and existing
            // routes get 0 in the new column.
            sqlStatement += RouteEntityDao.Properties.IsPrincipal.columnName + " BOOL DEFAULT (0)";
            db.execSQL(sqlStatement);
        }
    }
}
