/*
 * Builds, over one Database, a DAO for each of twelve entity types and keeps them together as a
 * session. The constructor clones each shared config from the map and gives the clone its own
 * identity scope of the requested kind. It then hands that clone to a new DAO that also receives
 * this session, and registers each DAO under its entity class so generic session calls can route
 * an entity to its DAO. clear() empties those per-session caches, and the getters give typed
 * access to the same DAO instances for the session's lifetime.
 */
package com.valrabex.cartagena.data.local.dao;

import com.valrabex.cartagena.data.local.entities.BusLineEntity;
import com.valrabex.cartagena.data.local.entities.CartographyEntity;
import com.valrabex.cartagena.data.local.entities.FavoriteStopEntity;
import com.valrabex.cartagena.data.local.entities.LinesOperatorsRelation;
import com.valrabex.cartagena.data.local.entities.MunicipalityEntity;
import com.valrabex.cartagena.data.local.entities.OperatorEntity;
import com.valrabex.cartagena.data.local.entities.ProvinceEntity;
import com.valrabex.cartagena.data.local.entities.RouteEntity;
import com.valrabex.cartagena.data.local.entities.RoutesStopsRelation;
import com.valrabex.cartagena.data.local.entities.StopEntity;
import com.valrabex.cartagena.data.local.entities.TopologyVersionEntity;
import com.valrabex.cartagena.data.local.entities.TripEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAO of every entity, each with its own cloned config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a private clone, so identity-scope state set up or cleared here
     * never touches the configs held in the constructor's map or those of any other session built
     * from it.
     */
    private final DaoConfig busLineEntityDaoConfig;
    private final DaoConfig routeEntityDaoConfig;
    private final DaoConfig stopEntityDaoConfig;
    private final DaoConfig operatorEntityDaoConfig;
    private final DaoConfig provinceEntityDaoConfig;
    private final DaoConfig municipalityEntityDaoConfig;
    private final DaoConfig favoriteStopEntityDaoConfig;
    private final DaoConfig routesStopsRelationDaoConfig;
    private final DaoConfig linesOperatorsRelationDaoConfig;
    private final DaoConfig cartographyEntityDaoConfig;
    private final DaoConfig tripEntityDaoConfig;
    private final DaoConfig topologyVersionEntityDaoConfig;

    /**
     * The DAOs are created once in the constructor and returned as-is by the getters, so every
     * caller of this session shares the same instance and its cache.
     */
    private final BusLineEntityDao busLineEntityDao;
    private final RouteEntityDao routeEntityDao;
    private final StopEntityDao stopEntityDao;
    private final OperatorEntityDao operatorEntityDao;
    private final ProvinceEntityDao provinceEntityDao;
    private final MunicipalityEntityDao municipalityEntityDao;
    private final FavoriteStopEntityDao favoriteStopEntityDao;
    private final RoutesStopsRelationDao routesStopsRelationDao;
    private final LinesOperatorsRelationDao linesOperatorsRelationDao;
    private final CartographyEntityDao cartographyEntityDao;
    private final TripEntityDao tripEntityDao;
    private final TopologyVersionEntityDao topologyVersionEntityDao;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the twelve DAO classes, since each
     * get result is cloned at once and a missing entry throws NullPointerException. type picks the
     * identity-scope kind applied to all twelve.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db; the DAOs reach the database later through their configs.
        super(db);

        // Clone before initIdentityScope: calling it on the map's own config would attach one
        // cache shared by every session built from that map.
        busLineEntityDaoConfig = daoConfigMap.get(BusLineEntityDao.class).clone();
        busLineEntityDaoConfig.initIdentityScope(type);

        routeEntityDaoConfig = daoConfigMap.get(RouteEntityDao.class).clone();
        routeEntityDaoConfig.initIdentityScope(type);

        stopEntityDaoConfig = daoConfigMap.get(StopEntityDao.class).clone();
        stopEntityDaoConfig.initIdentityScope(type);

        operatorEntityDaoConfig = daoConfigMap.get(OperatorEntityDao.class).clone();
        operatorEntityDaoConfig.initIdentityScope(type);

        provinceEntityDaoConfig = daoConfigMap.get(ProvinceEntityDao.class).clone();
        provinceEntityDaoConfig.initIdentityScope(type);

        municipalityEntityDaoConfig = daoConfigMap.get(MunicipalityEntityDao.class).clone();
        municipalityEntityDaoConfig.initIdentityScope(type);

        favoriteStopEntityDaoConfig = daoConfigMap.get(FavoriteStopEntityDao.class).clone();
        favoriteStopEntityDaoConfig.initIdentityScope(type);

        routesStopsRelationDaoConfig = daoConfigMap.get(RoutesStopsRelationDao.class).clone();
        routesStopsRelationDaoConfig.initIdentityScope(type);

        linesOperatorsRelationDaoConfig = daoConfigMap.get(LinesOperatorsRelationDao.class).clone();
        linesOperatorsRelationDaoConfig.initIdentityScope(type);

        cartographyEntityDaoConfig = daoConfigMap.get(CartographyEntityDao.class).clone();
        cartographyEntityDaoConfig.initIdentityScope(type);

        tripEntityDaoConfig = daoConfigMap.get(TripEntityDao.class).clone();
        tripEntityDaoConfig.initIdentityScope(type);

        topologyVersionEntityDaoConfig = daoConfigMap.get(TopologyVersionEntityDao.class).clone();
        topologyVersionEntityDaoConfig.initIdentityScope(type);

        // Every config must be fully prepared before this point, because each DAO takes its
        // config, with the scope already attached, at construction. Passing this lets DAOs such as
        // FavoriteStopEntityDao look up sibling DAOs for joins and attach the session to loaded
        // entities.
        busLineEntityDao = new BusLineEntityDao(busLineEntityDaoConfig, this);
        routeEntityDao = new RouteEntityDao(routeEntityDaoConfig, this);
        stopEntityDao = new StopEntityDao(stopEntityDaoConfig, this);
        operatorEntityDao = new OperatorEntityDao(operatorEntityDaoConfig, this);
        provinceEntityDao = new ProvinceEntityDao(provinceEntityDaoConfig, this);
        municipalityEntityDao = new MunicipalityEntityDao(municipalityEntityDaoConfig, this);
        favoriteStopEntityDao = new FavoriteStopEntityDao(favoriteStopEntityDaoConfig, this);
        routesStopsRelationDao = new RoutesStopsRelationDao(routesStopsRelationDaoConfig, this);
        linesOperatorsRelationDao = new LinesOperatorsRelationDao(linesOperatorsRelationDaoConfig, this);
        cartographyEntityDao = new CartographyEntityDao(cartographyEntityDaoConfig, this);
        tripEntityDao = new TripEntityDao(tripEntityDaoConfig, this);
        topologyVersionEntityDao = new TopologyVersionEntityDao(topologyVersionEntityDaoConfig, this);

        // Registration maps entity class to DAO, which is how AbstractDaoSession's generic methods
        // such as insert, load or delete by entity pick the right DAO; an entity class not
        // registered here cannot go through them.
        registerDao(BusLineEntity.class, busLineEntityDao);
        registerDao(RouteEntity.class, routeEntityDao);
        registerDao(StopEntity.class, stopEntityDao);
        registerDao(OperatorEntity.class, operatorEntityDao);
        registerDao(ProvinceEntity.class, provinceEntityDao);
        registerDao(MunicipalityEntity.class, municipalityEntityDao);
        registerDao(FavoriteStopEntity.class, favoriteStopEntityDao);
        registerDao(RoutesStopsRelation.class, routesStopsRelationDao);
        registerDao(LinesOperatorsRelation.class, linesOperatorsRelationDao);
        registerDao(CartographyEntity.class, cartographyEntityDao);
        registerDao(TripEntity.class, tripEntityDao);
        registerDao(TopologyVersionEntity.class, topologyVersionEntityDao);
    }
    
    /**
     * Drops every cached entity in all twelve scopes, so later loads build fresh objects from the
     * database rather than returning instances already in memory; rows themselves are untouched.
     * Objects already handed out stay usable but are no longer the ones the session returns for
     * those keys.
     */
    public void clear() {
        busLineEntityDaoConfig.clearIdentityScope();
        routeEntityDaoConfig.clearIdentityScope();
        stopEntityDaoConfig.clearIdentityScope();
        operatorEntityDaoConfig.clearIdentityScope();
        provinceEntityDaoConfig.clearIdentityScope();
        municipalityEntityDaoConfig.clearIdentityScope();
        favoriteStopEntityDaoConfig.clearIdentityScope();
        routesStopsRelationDaoConfig.clearIdentityScope();
        linesOperatorsRelationDaoConfig.clearIdentityScope();
        cartographyEntityDaoConfig.clearIdentityScope();
        tripEntityDaoConfig.clearIdentityScope();
        topologyVersionEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, which is never null once the
     * constructor completes.
     */
    public BusLineEntityDao getBusLineEntityDao() {
        return busLineEntityDao;
    }

    public RouteEntityDao getRouteEntityDao() {
        return routeEntityDao;
    }

    public StopEntityDao getStopEntityDao() {
        return stopEntityDao;
    }

    public OperatorEntityDao getOperatorEntityDao() {
        return operatorEntityDao;
    }

    public ProvinceEntityDao getProvinceEntityDao() {
        return provinceEntityDao;
    }

    public MunicipalityEntityDao getMunicipalityEntityDao() {
        return municipalityEntityDao;
    }

    public FavoriteStopEntityDao getFavoriteStopEntityDao() {
        return favoriteStopEntityDao;
    }

    public RoutesStopsRelationDao getRoutesStopsRelationDao() {
        return routesStopsRelationDao;
    }

    public LinesOperatorsRelationDao getLinesOperatorsRelationDao() {
        return linesOperatorsRelationDao;
    }

    public CartographyEntityDao getCartographyEntityDao() {
        return cartographyEntityDao;
    }

    public TripEntityDao getTripEntityDao() {
        return tripEntityDao;
    }

    public TopologyVersionEntityDao getTopologyVersionEntityDao() {
        return topologyVersionEntityDao;
    }

}
