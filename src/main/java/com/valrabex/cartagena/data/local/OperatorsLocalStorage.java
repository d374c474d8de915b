/*
 * Stores and reads operators in the local greenDAO database. storeOperators swaps the whole
 * operator table for a server list inside one transaction. The read methods return mapped domain
 * operators, one operator's name, or operator ids, either all of them or those matching given
 * names through raw SQL. All methods rely on the session field that Dagger injects after the
 * constructor runs.
 */
package com.valrabex.cartagena.data.local;

import android.database.Cursor;
import android.util.Log;

import com.valrabex.cartagena.data.entities.SaeOperator;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.OperatorEntityDao;
import com.valrabex.cartagena.data.local.entities.OperatorEntity;
import com.valrabex.cartagena.data.mappers.OperatorMapper;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.utils.LogTags;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OperatorsLocalStorage {

    /**
     * Filled in by the injection adapter; null before that.
     */
    @Inject
    DaoSession session;

    public OperatorsLocalStorage() {
    }

    /**
     * Maps every stored entity to an Operator with OperatorMapper; the list is sized to the row
     * count and is empty when the table is.
     */
    public List<Operator> retrieveOperators() {
        List<OperatorEntity> operatorsEntity = session.getOperatorEntityDao().loadAll();
        List<Operator> operators = new ArrayList<>(operatorsEntity.size());
        for(OperatorEntity operator : operatorsEntity) {
            operators.add(OperatorMapper.transform(operator));
        }
        return operators;
    }

    /**
     * Primary-key load followed by mapping; the name comes from the domain object.
     */
    public String getOperatorName(long id) {
        OperatorEntity entity = session.getOperatorEntityDao().load(id);
        return OperatorMapper.transform(entity).getName();
    }

    /**
     * Finds the ids of operators whose name is in the given list. For three names the placeholders
     * are "?,?,?", one bound argument per name. Names with no row contribute nothing, and without
     * an ORDER BY the result order is not tied to the input order.
     */
    public List<Number> getOperatorIds(List<String> operatorsNames) {
        // names are bound as query arguments, one placeholder each
        String[] names = new String[operatorsNames.size()];
        StringBuilder placeholders = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            // A null name becomes the literal text "null" through String.valueOf.
            names[i] = String.valueOf(operatorsNames.get(i));
            placeholders.append(i == 0 ? "?" : ",?");
        }
        String operatorIdColumn = OperatorEntityDao.Properties.Id.columnName;
        String operatorNameColumn = OperatorEntityDao.Properties.Name.columnName;
        // The table name is a literal, so it must stay equal to the DAO's table.
        String operatorEntityTable = "OPERATOR_ENTITY";
        String sqlStatement = String.format(
            "SELECT %s FROM %s WHERE %s IN (%s)",
            operatorIdColumn,
            operatorEntityTable,
            operatorNameColumn,
            placeholders
        );
        ArrayList<Number> result = new ArrayList<>();
        Cursor cursor = session.getDatabase().rawQuery(sqlStatement, names);
        try {
            // An empty result skips the loop and returns an empty list; the cursor is closed in
            // finally even if reading throws.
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

    public List<Number> getOperatorIds() {
        String operatorIdColumn = OperatorEntityDao.Properties.Id.columnName;
        String operatorEntityTable = "OPERATOR_ENTITY";
        String sqlStatement = String.format(
            "SELECT %s FROM %s",
            operatorIdColumn,
            operatorEntityTable);
        ArrayList<Number> result = new ArrayList<>();
        // A null argument array is passed because the statement has no placeholders.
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
     * Deletes all operator rows and inserts the new ones in a single runInTx transaction, so if
     * one step throws, the earlier rows are left as they were.
     */
    public void storeOperators(final List<SaeOperator> operators) {
        final long start = System.currentTimeMillis();
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                session.getOperatorEntityDao()
                    .queryBuilder()
                    .buildDelete()
                    .executeDeleteWithoutDetachingEntities();
                for (SaeOperator operator : operators) {
                    // insertOrReplace lets a later entry with the same key overwrite an earlier
                    // one instead of failing.
                    session.getOperatorEntityDao()
                        .insertOrReplace(OperatorMapper.transform(operator));
                }
            }
        });
        // The duration is logged as seconds with three decimals; for example, 250 ms gives 0.250
        // in the default locale.
        final long end = System.currentTimeMillis();
        Log.d(LogTags.LOCAL_STORAGE,
            String.format("storeOperators: %.3f seconds", ((end - start) / 1000F)));
    }

}
