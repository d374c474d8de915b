/*
 * Keeps the municipality table of the local greenDAO database. A list from the server replaces
 * every stored row in one transaction. Readers load the rows back as domain objects, look up a
 * name by id, or look up ids by name. Conversion between entities and domain objects goes through
 * MunicipalityMapper, while the id lookups use raw SQL on the session's database. Every method
 * reads the session field, which Dagger sets after construction, so an instance built with only
 * the bare constructor cannot be used.
 */
package com.valrabex.cartagena.data.local;

import android.database.Cursor;
import android.util.Log;

import com.valrabex.cartagena.data.entities.SaeMunicipality;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.MunicipalityEntityDao;
import com.valrabex.cartagena.data.local.entities.MunicipalityEntity;
import com.valrabex.cartagena.data.mappers.MunicipalityMapper;
import com.valrabex.cartagena.domain.entities.Municipality;
import com.valrabex.cartagena.utils.LogTags;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MunicipalitiesLocalStorage {

    /**
     * Set by the injection adapter and null until then.
     */
    @Inject
    DaoSession session;

    public MunicipalitiesLocalStorage() {
    }

    /**
     * Loads all rows and maps each one to a Municipality in the order loadAll returns them; an
     * empty table gives an empty list.
     */
    public List<Municipality> retrieveMunicipalities() {
        List<MunicipalityEntity> municipalitiesEntity = session.getMunicipalityEntityDao()
            .loadAll();

        List<Municipality> municipalities = new ArrayList<>(municipalitiesEntity.size());

        for(MunicipalityEntity municipality : municipalitiesEntity) {
            municipalities.add(MunicipalityMapper.transform(municipality));
        }

        return municipalities;
    }

    /**
     * Returns the ids of rows whose name equals any of the given names. For names ["A", "B"] the
     * loop builds "?,?", so the query becomes SELECT <id column> FROM MUNICIPALITY_ENTITY WHERE
     * <name column> IN (?,?) with A and B bound. Names with no row add nothing. There is no ORDER
     * BY, so the ids need not follow the order of the names.
     */
    public List<Number> getMunicipalityIds(List<String> municipalitiesNames) {
        // names are bound as query arguments, one placeholder each
        String[] names = new String[municipalitiesNames.size()];
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // String.valueOf turns a null entry into the text "null" instead of passing a null
            // argument.
            names[i] = String.valueOf(municipalitiesNames.get(i));
            placeholders.append(i == 0 ? "?" : ",?");
        }
        String municipalityIdColumn = MunicipalityEntityDao.Properties.Id.columnName;
        String municipalityNameColumn = MunicipalityEntityDao.Properties.Name.columnName;
        // The table name is written out here, so it has to match the table the DAO uses.
        String municipalityEntityTable = "MUNICIPALITY_ENTITY";
        String sqlStatement = String.format(
            "SELECT %s FROM %s WHERE %s IN (%s)",
            municipalityIdColumn,
            municipalityEntityTable,
            municipalityNameColumn,
            placeholders
        );
        ArrayList<Number> result = new ArrayList<>();
        Cursor cursor = session.getDatabase().rawQuery(sqlStatement, names);
        try {
            // moveToFirst is false for an empty result, which leaves the list empty; the finally
            // block closes the cursor even if reading throws.
            if (cursor.moveToFirst()) {
                // looping through all rows and adding to list
                do {
                    // The id is read with getInt and stored as a boxed Integer.
                    result.add(cursor.getInt(0));
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return result;
    }

    public List<Number> getMunicipalityIds() {
        String municipalityIdColumn = MunicipalityEntityDao.Properties.Id.columnName;
        String municipalityEntityTable = "MUNICIPALITY_ENTITY";
        String sqlStatement = String.format(
            "SELECT %s FROM %s",
            municipalityIdColumn,
            municipalityEntityTable);
        ArrayList<Number> result = new ArrayList<>();
        // The statement has no placeholders, so no selection arguments are passed.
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
     * Loads the row by primary key and returns the name of its mapped domain object.
     */
    public String getMunicipalityName(long id) {
        MunicipalityEntity entity = session.getMunicipalityEntityDao().load(id);
        return MunicipalityMapper.transform(entity).getName();
    }

    /**
     * Replaces the whole table with the given list. The delete and every insert run inside one
     * runInTx transaction, so if any insert throws, the old rows stay in place.
     */
    public void storeMunicipalities(final List<SaeMunicipality> municipalities) {
        final long start = System.currentTimeMillis();
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                // The rows are deleted with SQL, and entities the session already holds are not
                // detached.
                session.getMunicipalityEntityDao()
                    .queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
                for (SaeMunicipality municipality : municipalities) {
                    // insertOrReplace means that when two entries map to the same key, only the
                    // later one is kept.
                    session.getMunicipalityEntityDao().insertOrReplace(MunicipalityMapper.transform(municipality));
                }
            }
        });
        // Elapsed time is logged in seconds with three decimals in the default locale; for
        // example, 1534 ms prints as 1.534.
        final long end = System.currentTimeMillis();
        Log.d(LogTags.LOCAL_STORAGE,
            String.format("storeMunicipalities: %.3f seconds", ((end - start) / 1000F)));
    }

}
