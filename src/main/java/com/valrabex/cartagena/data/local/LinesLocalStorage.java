/*
 * Stores bus lines in the greenDAO BusLineEntity table and returns them as BusLine domain objects,
 * either all of them or only those serving chosen operators, provinces and municipalities. Reads
 * map each entity through BusLineMapper and hand the list to SaeUtils.orderBusLinesList for
 * ordering. Writes replace the whole line table and record the line topology version in the
 * TopologyVersionEntity table within one transaction.
 */
package com.valrabex.cartagena.data.local;

import android.util.Log;

import com.valrabex.cartagena.data.entities.SaeLine;
import com.valrabex.cartagena.data.local.dao.BusLineEntityDao;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.LinesOperatorsRelationDao;
import com.valrabex.cartagena.data.local.dao.RouteEntityDao;
import com.valrabex.cartagena.data.local.dao.RoutesStopsRelationDao;
import com.valrabex.cartagena.data.local.dao.StopEntityDao;
import com.valrabex.cartagena.data.local.entities.BusLineEntity;
import com.valrabex.cartagena.data.local.entities.LinesOperatorsRelation;
import com.valrabex.cartagena.data.local.entities.RouteEntity;
import com.valrabex.cartagena.data.local.entities.RoutesStopsRelation;
import com.valrabex.cartagena.data.local.entities.StopEntity;
import com.valrabex.cartagena.data.local.entities.TopologyVersionEntity;
import com.valrabex.cartagena.data.mappers.BusLineMapper;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.utils.LogTags;
import com.valrabex.cartagena.utils.SaeUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

public class LinesLocalStorage {

    @Inject
    DaoSession session;

    public List<BusLine> retrieveLines() {
        BusLineEntityDao busLineEntityDao = session.getBusLineEntityDao();
        List<BusLineEntity> busLineEntities = busLineEntityDao.loadAll();
        // The list is presized to the entity count; the order loadAll returns is not relied on,
        // since the list is re-sorted.
        List<BusLine> busLineList = new ArrayList<>(busLineEntities.size());
        for(BusLineEntity busLineEntity : busLineEntities) {
            busLineList.add(BusLineMapper.transform(busLineEntity));
        }
        return SaeUtils.orderBusLinesList(busLineList);
    }

    public List<BusLine> retrieveFilteredLines(List<Number> operators, List<Number> provinces,
                                               List<Number> municipalities) {
        BusLineEntityDao busLineEntityDao = session.getBusLineEntityDao();
        // Each join links the previous table to the next by the named properties. The operator
        // filter sits on the first join and the province and municipality filters on the last, so
        // a line qualifies when one of its operators is in operators and some stop on one of its
        // routes lies in both provinces and municipalities.
        QueryBuilder<BusLineEntity> qb = busLineEntityDao.queryBuilder();
        // Chain: operators relation -> line -> route -> route/stop relation -> stop
        qb.join(qb.join(qb.join(qb.join((Join) qb.join(LinesOperatorsRelation.class,
                        LinesOperatorsRelationDao.Properties.LineId)
                        .where(LinesOperatorsRelationDao.Properties.OperatorId.in(operators)),
                        LinesOperatorsRelationDao.Properties.LineId, BusLineEntity.class,
                        BusLineEntityDao.Properties.Id),
                        BusLineEntityDao.Properties.Id, RouteEntity.class,
                        RouteEntityDao.Properties.LineId),
                        RouteEntityDao.Properties.Id, RoutesStopsRelation.class,
                        RoutesStopsRelationDao.Properties.RouteId),
                        RoutesStopsRelationDao.Properties.StopId, StopEntity.class, StopEntityDao.Properties.Id)
                .where(StopEntityDao.Properties.Province.in(provinces),
                        StopEntityDao.Properties.Municipality.in(municipalities));
        // One line can match through many routes, stops and operators, so distinct keeps a single
        // row per line.
        List<BusLineEntity> busLineEntities = qb.distinct().list();
        List<BusLine> busLines = new ArrayList<>(busLineEntities.size());
        for (BusLineEntity entity : busLineEntities) {
            busLines.add(BusLineMapper.transform(entity));
        }
        return SaeUtils.orderBusLinesList(busLines);
    }

    public void storeLines(final int topologyVersion, final List<SaeLine> lines) {
        long tiempoInicial = System.currentTimeMillis();

        // If any insert or update throws, runInTx ends the transaction unsuccessfully, so neither
        // the new lines nor the version are kept.
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                BusLineEntityDao busLineEntityDao = session.getBusLineEntityDao();
                // Wiping the table first means lines missing from the new list disappear;
                // insertOrReplace then tolerates a repeated id within lines, with the later entry
                // winning.
                busLineEntityDao.queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
                for(SaeLine line : lines) {
                    BusLineEntity entity = BusLineMapper.transform(line);
                    busLineEntityDao.insertOrReplace(entity);
                }

                List<TopologyVersionEntity> topologyVersionEntityList =
                        session.getTopologyVersionEntityDao().loadAll();
                // Only the first TopologyVersionEntity row is read and updated, so the table is
                // treated as holding one row.
                if (topologyVersionEntityList != null && topologyVersionEntityList.size() > 0) {
                    // Si ya existia, la actualizamos
                    TopologyVersionEntity topologyVersionEntity = topologyVersionEntityList.get(0);
                    topologyVersionEntity.setLine(topologyVersion);
                    session.getTopologyVersionEntityDao().update(topologyVersionEntity);
                }
                else {
                    // Si no existia, la creamos con la propiedad que acabamos de insertar (linea)
                    TopologyVersionEntity topologyVersionEntity = new TopologyVersionEntity(
                            1L, 0, topologyVersion, 0, 0, 0);
                    // In a fresh row, topologyVersion is the only value that comes from the
                    // arguments; the others are constants.
                    session.getTopologyVersionEntityDao().insert(topologyVersionEntity);
                }
            }
        });

        long tiempoFinal = System.currentTimeMillis();
        // Timing spans the whole transaction, e.g. 250 ms logs 0.250 seconds.
        Log.d(LogTags.LOCAL_STORAGE,
                String.format("storeLines: %.3f seconds", (tiempoFinal - tiempoInicial) / 1000f));
    }

}
