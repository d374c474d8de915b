package com.valrabex.cartagena.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valrabex.cartagena.data.local.dao.DaoMaster;
import com.valrabex.cartagena.utils.AssetsUtils;

import java.io.IOException;

import org.greenrobot.greendao.DbUtils;
import org.greenrobot.greendao.database.Database;

public class PrepopulateDbHelper extends DaoMaster.DevOpenHelper {

    private static final String DB_SQL_ASSET_NAME = "busapp-db_v2.sql";
    private final Context mContext;

    /**
     * Creates a helper that fills a newly created database from an SQL script in the assets.
     *
     * @param context The context to use to open or create the
     *                database.
     * @param name    The name of the database file.
     * @param factory An optional factory class that is called to
     *                instantiate a cursor when query is called.
     */
    public PrepopulateDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
        this.mContext = context;
    }

    /**
     * Runs only when the database file does not exist yet; an existing database is never touched
     * here.
     */
    @Override
    public void onCreate(Database db) {

        long start = System.currentTimeMillis();

        boolean isPrepopulated = false;

        try {

            // When the script asset is missing, the schema is created empty by the generated DAO
            // code instead.
            if (AssetsUtils.checkIfInAssets(mContext, DB_SQL_ASSET_NAME)) {
                DbUtils.executeSqlScript(mContext, db, DB_SQL_ASSET_NAME);
                isPrepopulated = true;
            }

        } catch (IOException e) {
            Log.wtf("DbHelper", e.getMessage());
            e.printStackTrace();
        }


        if (!isPrepopulated) {
            super.onCreate(db);
        }

        long elapsedMillis = System.currentTimeMillis() - start;

        // For example, 1234 ms is logged as "1.234 seconds".
        Log.d("DbHelper", String.format("onCreate: %.3f seconds", (float) elapsedMillis / 1000));

    }

}
