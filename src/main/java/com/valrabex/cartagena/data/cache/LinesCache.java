/*
 * Serves bus lines from local storage and refreshes them from SaeDatosServiceProxy. Reads,
 * including the filtered and per-operator lookups, go to the two local storages with no network
 * access. refresh downloads the line list only when the server time stamp passes the
 * synchronization check. It then stores the list under the topology version the caller gives and
 * also hands it to the lines-operators storage. Otherwise it posts NotSyncTimeErrorEvent and
 * leaves the stored data as it was.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.entities.SaeLine;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.local.LinesLocalStorage;
import com.valrabex.cartagena.data.local.LinesOperatorsLocalStorage;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.repositories.LinesRepository;
import com.valrabex.cartagena.utils.DateUtils;

import dagger.Lazy;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementation of {@link LinesRepository} using {@link SaeDatosServiceProxy} and {@link LinesLocalStorage} to retrieve
 * the bus lines from remote server and local storage.
 */
public class LinesCache implements LinesRepository {

    @Inject
    transient Lazy<SaeDatosServiceProxy> mServiceProxy;

    @Inject
    transient LinesLocalStorage mLocalStorage;

    @Inject
    transient LinesOperatorsLocalStorage mLocalLinesAndOperatorsStorage;

    @Override
    public List<BusLine> retrieveLines() {
        return mLocalStorage.retrieveLines();
    }

    @Override
    public void refresh(int topologyVersion) {
        // Unlike the cartography and arrival-time caches, a failed time check here stops the
        // refresh instead of only warning.
        boolean isTimeStampSync = DateUtils.isTimeSynchronized(mServiceProxy.get().getSaeTimeStamp());
        if (isTimeStampSync) {
            List<SaeLine> lines = mServiceProxy.get().getLines();
            // The same list feeds both stores, the lines storage first and then the operator
            // grouping, so both reflect one download.
            mLocalStorage.storeLines(topologyVersion, lines);
            mLocalLinesAndOperatorsStorage.storeLinesOperators(lines);
        } else {
            EventBus.getDefault().post(new NotSyncTimeErrorEvent());
        }
    }

    @Override
    public List<BusLine> retrieveFilteredLines(List<Number> operatorIds, List<Number> provinceIds, List<Number> municipalityIds) {
        return mLocalStorage.retrieveFilteredLines(operatorIds, provinceIds, municipalityIds);
    }

    @Override
    public List<Map<Operator, List<BusLine>>> retrieveBusLinesByOperatorsList(List<BusLine> inputLines) {
        // The grouping comes from the lines-operators storage, which refresh fills, so it reflects
        // the last successful refresh.
        return mLocalLinesAndOperatorsStorage.retrieveBusLinesByOperatorsList(inputLines);
    }
}
