package com.valrabex.cartagena.data.local;

import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.entities.TopologyVersionEntity;
import com.valrabex.cartagena.domain.entities.TopologyVersion;

import java.util.List;

import javax.inject.Inject;

/**
 * Local store of the topology versions, kept in the single row of TOPOLOGY_VERSION_ENTITY that the
 * other storages update section by section.
 */
public class VersionsLocalStorage {

    @Inject
    DaoSession session;

    public VersionsLocalStorage() {}

    /**
     * Returns the stored versions, or all zeros when nothing has been stored yet (fresh install).
     */
    public TopologyVersion retrieveVersion() {
        List<TopologyVersionEntity> topologyVersions = session.getTopologyVersionEntityDao().loadAll();
        if ((topologyVersions == null) || (topologyVersions.size() == 0)) {
            return new TopologyVersion();
        }
        // Only the first row is used, as the storages that write it do.
        TopologyVersionEntity entity = topologyVersions.get(0);
        return new TopologyVersion(entity.getFleetId(), entity.getLine(), entity.getRoute(),
                entity.getStop(), entity.getRouteStop());
    }

    /**
     * Stores the fleet id in the version row, creating the row with id 1 and the other versions at
     * 0 when none exists.
     */
    public void storeFleetId(final int fleetId) {
        session.runInTx(new Runnable() {
            @Override
            public void run() {
                List<TopologyVersionEntity> topologyVersions =
                        session.getTopologyVersionEntityDao().loadAll();
                if ((topologyVersions != null) && (topologyVersions.size() > 0)) {
                    TopologyVersionEntity topologyVersion = topologyVersions.get(0);
                    topologyVersion.setFleetId(fleetId);
                    session.getTopologyVersionEntityDao().update(topologyVersion);
                } else {
                    TopologyVersionEntity topologyVersion = new TopologyVersionEntity(
                            1L, fleetId, 0, 0, 0, 0);
                    session.getTopologyVersionEntityDao().insert(topologyVersion);
                }
            }
        });
    }

}
