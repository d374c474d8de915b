/*
 * Manages the province table of the local greenDAO database. storeProvinces replaces every stored
 * province with a server list in one transaction. The other methods read provinces back as domain
 * objects, fetch one province's name, or return ids, either all of them or those for given names
 * via raw SQL. Each method uses the session field that Dagger injects after construction.
 */
package com.valrabex.cartagena.data.local;

import android.database.Cursor;
import android.util.Log;

import com.valrabex.cartagena.data.entities.SaeProvince;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.ProvinceEntityDao;
import com.valrabex.cartagena.data.local.entities.ProvinceEntity;
import com.valrabex.cartagena.data.mappers.ProvinceMapper;
import com.valrabex.cartagena.domain.entities.Province;
import com.valrabex.cartagena.utils.LogTags;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProvincesLocalStorage {

    /**
     * Assigned by the injection adapter; null until then.
     */
    @Inject
    DaoSession session;

    public ProvincesLocalStorage() {
    }

    /**
     * Each entity from loadAll is mapped to a Province; no rows gives an empty list.
     */
    public List<Province> retrieveProvinces() {
        List<ProvinceEntity> provincesEntity = session.getProvinceEntityDao().loadAll();

        List<Province> provinces = new ArrayList<>(provincesEntity.size());

        for(ProvinceEntity provinceEntity : provincesEntity) {
            provinces.add(ProvinceMapper.transform(provinceEntity));
        }

        return provinces;
    }

    /**
     * Returns the ids of provinces whose name matches one of the given names. With names ["X",
     * "Y"] the IN list is "?,?" and X and Y are bound to it. Names with no row add nothing, and
     * the row order is whatever the query returns, not the order of the names.
     */
    public List<Number> getProvinceIds(List<String> provincesNames) {
        // names are bound as query arguments, one placeholder each
        String[] names = new String[provincesNames.size()];
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // String.valueOf maps a null name to the text "null".
            names[i] = String.valueOf(provincesNames.get(i));
            placeholders.append(i == 0 ? "?" : ",?");
        }
        String provinceIdColumn = ProvinceEntityDao.Properties.Id.columnName;
        String provinceNameColumn = ProvinceEntityDao.Properties.Name.columnName;
        // Literal table name; it must agree with the table the DAO writes.
        String provinceEntityTable = "PROVINCE_ENTITY";
        String sqlStatement = String.format(
            "SELECT %s FROM %s WHERE %s IN (%s)",
            provinceIdColumn,
            provinceEntityTable,
            provinceNameColumn,
            placeholders
        );
        ArrayList<Number> result = new ArrayList<>();
        Cursor cursor = session.getDatabase().rawQuery(sqlStatement, names);
        try {
            // moveToFirst returns false when nothing matched, so the result stays empty; finally
            // closes the cursor on every path.
            if (cursor.moveToFirst()) {
                // looping through all rows and adding to list
                do {
                    result.add(cursor.getInt(0));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public List<Number> getProvinceIds() {
        String provinceIdColumn = ProvinceEntityDao.Properties.Id.columnName;
        String provinceEntityTable = "PROVINCE_ENTITY";
        String sqlStatement = String.format(
            "SELECT %s FROM %s",
            provinceIdColumn,
            provinceEntityTable);
        ArrayList<Number> result = new ArrayList<>();
        // The statement has no placeholders, so the selection arguments are null.
        Cursor cursor = session.getDatabase().rawQuery(sqlStatement, null);
        try {
            if (cursor.moveToFirst()) {
                // looping through all rows and adding to list
                do {
                    result.add(cursor.getInt(0));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Loads by primary key and returns the mapped province's name.
     */
    public String getProvinceName(long id) {
        ProvinceEntity entity = session.getProvinceEntityDao().load(id);
        return ProvinceMapper.transform(entity).getName();
    }

    /**
     * Empties the province table and inserts the new list inside one runInTx transaction; if any
     * step throws, the old rows are kept.
     */
    public void storeProvinces(final List<SaeProvince> provinces) {
        final long start = System.currentTimeMillis();
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                session.getProvinceEntityDao()
                    .queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
                for (SaeProvince province : provinces) {
                    // Entries that share a key overwrite one another through insertOrReplace, so
                    // the last one wins.
                    session.getProvinceEntityDao().insertOrReplace(ProvinceMapper.transform(province));
                }
            }
        });
        final long end = System.currentTimeMillis();
        // Logs the elapsed time in seconds with three decimals, so 2000 ms prints as 2.000 in the
        // default locale.
        Log.d(LogTags.LOCAL_STORAGE,
            String.format("storeProvinces: %.3f seconds", ((end - start) / 1000F)));
    }

}
