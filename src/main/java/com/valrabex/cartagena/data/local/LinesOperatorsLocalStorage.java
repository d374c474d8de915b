/*
 * Maintains the many-to-many link between bus lines and operators in the LinesOperatorsRelation
 * table and groups lines by operator. The store path parses each line's operators string into ids
 * and writes one relation row per line and operator. The read path loads the relations for the
 * given lines and resolves each one to an Operator and a BusLine through the mappers. It then
 * buckets the lines under their operator and returns one single-entry map per operator, in the
 * order SaeUtils.sortOperatorsAlphabetically leaves.
 */
package com.valrabex.cartagena.data.local;

import android.util.Log;

import com.valrabex.cartagena.data.entities.SaeLine;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.LinesOperatorsRelationDao;
import com.valrabex.cartagena.data.local.entities.BusLineEntity;
import com.valrabex.cartagena.data.local.entities.LinesOperatorsRelation;
import com.valrabex.cartagena.data.local.entities.OperatorEntity;
import com.valrabex.cartagena.data.mappers.BusLineMapper;
import com.valrabex.cartagena.data.mappers.OperatorMapper;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.repositories.LinesOperatorsRepository;
import com.valrabex.cartagena.utils.LogTags;
import com.valrabex.cartagena.utils.SaeUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LinesOperatorsLocalStorage implements LinesOperatorsRepository {

    @Inject
    DaoSession session;

    public void storeLinesOperators(final List<SaeLine> lines) {
        long tiempoInicial = System.currentTimeMillis();

        session.runInTx(new Runnable() {
            @Override
            public void run() {
                LinesOperatorsRelationDao linesOperatorsDao = session.getLinesOperatorsRelationDao();
                // The table is cleared first, inside the same transaction, so the result reflects
                // only lines; any exception, such as an unparsable operator id, ends runInTx
                // unsuccessfully and undoes the clear too.
                linesOperatorsDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
                for(SaeLine line : lines) {
                    BusLineEntity busLine = BusLineMapper.transform(line);
                    // The operators string is split on comma plus space, so "3, 12" gives the ids
                    // 3 and 12; a piece that is not an integer makes parseInt throw
                    // NumberFormatException.
                    String[] operatorsList = busLine.getOperatorsString().split(", ");
                    for(String strOperatorId : operatorsList) {
                        int operatorId = Integer.parseInt(strOperatorId);
                        // Because the table was just emptied, a match here only comes from the
                        // same line and operator pair appearing earlier in lines.
                        List<LinesOperatorsRelation> linesOperatorsRelationList = session
                                .getLinesOperatorsRelationDao().queryBuilder()
                                .where(LinesOperatorsRelationDao.Properties.LineId.eq(line.getiIdLinea()),
                                        LinesOperatorsRelationDao.Properties.OperatorId.eq(operatorId))
                                .list();

                        if (linesOperatorsRelationList.size() == 0) {
                            // No existe la relacion entre esa linea y ese operador
                            LinesOperatorsRelation linesOperatorsEntity = BusLineMapper
                                    .transformOperator(line, operatorId);
                            session.getLinesOperatorsRelationDao().insert(linesOperatorsEntity);
                        }
                        else if (linesOperatorsRelationList.size() == 1){
                            // Ya existe la relacion entre esa linea y ese operador
                            LinesOperatorsRelation linesOperatorsRelationEntity =
                                    linesOperatorsRelationList.get(0);
                            BusLineMapper.transformOperator(line, operatorId);
                            session.getLinesOperatorsRelationDao().update(linesOperatorsRelationEntity);
                        }
                    }
                }
            }
        });

        long tiempoFinal = System.currentTimeMillis();
        Log.d(LogTags.LOCAL_STORAGE,
                String.format("storeLinesOperators: %.3f seconds",
                        (tiempoFinal - tiempoInicial) / 1000f));
    }

    // Devuelve la lista de lineas de buses por operadores
    public List<Map<Operator, List<BusLine>>> retrieveBusLinesByOperatorsList(List<BusLine> busLines) {
        List<Long> busLineIdList = new ArrayList<>();
        for (BusLine busLine : busLines) {
            busLineIdList.add(busLine.getId());
        }

        // distinct drops repeated relation rows, and ordering by operator and then line delivers
        // each operator's lines in ascending line id order, which the bucket lists keep.
        List<LinesOperatorsRelation> relations = session.getLinesOperatorsRelationDao()
                .queryBuilder()
                .where(LinesOperatorsRelationDao.Properties.LineId.in(busLineIdList))
                .orderAsc(LinesOperatorsRelationDao.Properties.OperatorId)
                .orderAsc(LinesOperatorsRelationDao.Properties.LineId)
                .distinct()
                .list();

        HashMap<Operator, List<BusLine>> operatorListHashMap = new HashMap<>();
        for(LinesOperatorsRelation relation : relations) {
            // Relations whose operator does not resolve are skipped, so their lines appear under
            // no operator.
            OperatorEntity operatorEntity = relation.getOperatorEntity();
            if (operatorEntity == null) {
                continue;
            }

            Operator operator = OperatorMapper.transform(operatorEntity);

            BusLine busLine = BusLineMapper.transform(relation.getBusLineEntity());

            // Operators are matched by id rather than by map lookup because each relation yields a
            // newly mapped Operator; when a match is found, the instance already in the map is
            // reused as the key.
            boolean isNewOperator = true;

            for (Map.Entry<Operator, List<BusLine>> entry : operatorListHashMap.entrySet()) {
                Operator mapOperator = entry.getKey();

                if (mapOperator.getId() == operatorEntity.getId()) {
                    // El operador ya estaba en el mapa, no lo añadimos
                    isNewOperator = false;

                    // En lugar del nuevo, metemos el operador que ya está en el mapa, para poder
                    // añadir la nueva linea de bus
                    operator = mapOperator;
                }
            }
            // Si es operador nuevo, lo añadimos al mapa
            if (isNewOperator) {
                operatorListHashMap.put(operator, new ArrayList<BusLine>());
            }

            // get receives the very key instance stored in the map, so it finds the list that was
            // just created or reused.
            List<BusLine> operatorLines = operatorListHashMap.get(operator);
            operatorLines.add(busLine);
        }

        // The keys are copied into a fixed-size list so they can be handed to the sort, since
        // HashMap iteration order carries no meaning.
        List<Operator> operators =  Arrays.asList(operatorListHashMap.keySet()
                .toArray(new Operator[operatorListHashMap.keySet().size()]));

        SaeUtils.sortOperatorsAlphabetically(operators);
        // Each operator becomes its own single-entry map so the list can carry the sorted order a
        // HashMap cannot; e.g. two operators give a list of two maps, each holding one operator
        // and its lines.
        List<Map<Operator, List<BusLine>>> orderedOperatorLines = new ArrayList<>();
        for (Operator operator : operators) {
            Map<Operator, List<BusLine>> map = new HashMap<>();
            map.put(operator, operatorListHashMap.get(operator));
            orderedOperatorLines.add(map);
        }

        return orderedOperatorLines;
    }

}
