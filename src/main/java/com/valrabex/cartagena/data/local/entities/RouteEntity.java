package com.valrabex.cartagena.data.local.entities;

import com.valrabex.cartagena.data.local.dao.BusLineEntityDao;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.RouteEntityDao;
import com.valrabex.cartagena.data.local.dao.RoutesStopsRelationDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * A route (trayecto) of a line; the id is the SAE line-trip id, line id * 10000 + trip id.
 */
@Entity(active = true)
public class RouteEntity {

	@Id
	private long id;
	private long lineId;
	private String name;
	private String code;
	private String pane;
	private long lastScheduleUpdate;
	private Integer cartographyVersion;
	private boolean isPrincipal;

	@ToOne(joinProperty = "lineId")
	private BusLineEntity busLineEntity;

	@ToMany(referencedJoinProperty = "routeId")
	@OrderBy("position ASC")
	private List<RoutesStopsRelation> stops;

	/** Used to resolve relations */
	@Generated
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	@Generated
	private transient RouteEntityDao myDao;

	@Generated
	private transient Long busLineEntity__resolvedKey;

	@Generated
	public RouteEntity(long id, long lineId, String name, String code, String pane, long lastScheduleUpdate, Integer cartographyVersion, boolean isPrincipal) {
		this.id = id;
		this.lineId = lineId;
		this.name = name;
		this.code = code;
		this.pane = pane;
		this.lastScheduleUpdate = lastScheduleUpdate;
		this.cartographyVersion = cartographyVersion;
		this.isPrincipal = isPrincipal;
	}

	@Generated
	public RouteEntity() {
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getRouteEntityDao() : null;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getLineId() {
		return lineId;
	}

	public void setLineId(long lineId) {
		this.lineId = lineId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPane() {
		return pane;
	}

	public void setPane(String pane) {
		this.pane = pane;
	}

	public long getLastScheduleUpdate() {
		return lastScheduleUpdate;
	}

	public void setLastScheduleUpdate(long lastScheduleUpdate) {
		this.lastScheduleUpdate = lastScheduleUpdate;
	}

	public Integer getCartographyVersion() {
		return cartographyVersion;
	}

	public void setCartographyVersion(Integer cartographyVersion) {
		this.cartographyVersion = cartographyVersion;
	}

	public boolean getIsPrincipal() {
		return isPrincipal;
	}

	public void setIsPrincipal(boolean isPrincipal) {
		this.isPrincipal = isPrincipal;
	}

	/** To-one relationship, resolved on first access. */
	@Generated
	public BusLineEntity getBusLineEntity() {
		long __key = this.lineId;
		if (busLineEntity__resolvedKey == null || !busLineEntity__resolvedKey.equals(__key)) {
			__throwIfDetached();
			BusLineEntityDao targetDao = daoSession.getBusLineEntityDao();
			BusLineEntity busLineEntityNew = targetDao.load(__key);
			synchronized (this) {
				busLineEntity = busLineEntityNew;
				busLineEntity__resolvedKey = __key;
			}
		}
		return busLineEntity;
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void setBusLineEntity(BusLineEntity busLineEntity) {
		if (busLineEntity == null) {
			throw new DaoException(
					"To-one property 'lineId' has not-null constraint; cannot set to-one to null");
		}
		synchronized (this) {
			this.busLineEntity = busLineEntity;
			lineId = busLineEntity.getId();
			busLineEntity__resolvedKey = lineId;
		}
	}

	/**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the target entity.
	 */
	@Generated
	public List<RoutesStopsRelation> getStops() {
		if (stops == null) {
			__throwIfDetached();
			RoutesStopsRelationDao targetDao = daoSession.getRoutesStopsRelationDao();
			List<RoutesStopsRelation> stopsNew = targetDao._queryRouteEntity_Stops(id);
			synchronized (this) {
				if (stops == null) {
					stops = stopsNew;
				}
			}
		}
		return stops;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	@Generated
	public synchronized void resetStops() {
		stops = null;
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must
	 * attached to an entity context.
	 */
	@Generated
	public void delete() {
		__throwIfDetached();
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must
	 * attached to an entity context.
	 */
	@Generated
	public void update() {
		__throwIfDetached();
		myDao.update(this);
	}

	/**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must
	 * attached to an entity context.
	 */
	@Generated
	public void refresh() {
		__throwIfDetached();
		myDao.refresh(this);
	}

	private void __throwIfDetached() {
		if (myDao == null) {
			throw new DaoException("Entity is detached from DAO context");
		}
	}

}
