package com.valrabex.cartagena.data.local.entities;

import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.RouteEntityDao;
import com.valrabex.cartagena.data.local.dao.RoutesStopsRelationDao;
import com.valrabex.cartagena.data.local.dao.StopEntityDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * A stop of a route at a position; routeId is line id * 10000 + trip id.
 */
@Entity(active = true)
public class RoutesStopsRelation {

	@Id(autoincrement = true)
	private Long id;
	private long routeId;
	private long stopId;
	private int position;

	@ToOne(joinProperty = "routeId")
	private RouteEntity routeEntity;

	@ToOne(joinProperty = "stopId")
	private StopEntity stopEntity;

	/** Used to resolve relations */
	@Generated
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	@Generated
	private transient RoutesStopsRelationDao myDao;

	@Generated
	private transient Long routeEntity__resolvedKey;

	@Generated
	private transient Long stopEntity__resolvedKey;

	@Generated
	public RoutesStopsRelation(Long id, long routeId, long stopId, int position) {
		this.id = id;
		this.routeId = routeId;
		this.stopId = stopId;
		this.position = position;
	}

	@Generated
	public RoutesStopsRelation() {
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getRoutesStopsRelationDao() : null;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getRouteId() {
		return routeId;
	}

	public void setRouteId(long routeId) {
		this.routeId = routeId;
	}

	public long getStopId() {
		return stopId;
	}

	public void setStopId(long stopId) {
		this.stopId = stopId;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/** To-one relationship, resolved on first access. */
	@Generated
	public RouteEntity getRouteEntity() {
		long __key = this.routeId;
		if (routeEntity__resolvedKey == null || !routeEntity__resolvedKey.equals(__key)) {
			__throwIfDetached();
			RouteEntityDao targetDao = daoSession.getRouteEntityDao();
			RouteEntity routeEntityNew = targetDao.load(__key);
			synchronized (this) {
				routeEntity = routeEntityNew;
				routeEntity__resolvedKey = __key;
			}
		}
		return routeEntity;
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void setRouteEntity(RouteEntity routeEntity) {
		if (routeEntity == null) {
			throw new DaoException(
					"To-one property 'routeId' has not-null constraint; cannot set to-one to null");
		}
		synchronized (this) {
			this.routeEntity = routeEntity;
			routeId = routeEntity.getId();
			routeEntity__resolvedKey = routeId;
		}
	}

	/** To-one relationship, resolved on first access. */
	@Generated
	public StopEntity getStopEntity() {
		long __key = this.stopId;
		if (stopEntity__resolvedKey == null || !stopEntity__resolvedKey.equals(__key)) {
			__throwIfDetached();
			StopEntityDao targetDao = daoSession.getStopEntityDao();
			StopEntity stopEntityNew = targetDao.load(__key);
			synchronized (this) {
				stopEntity = stopEntityNew;
				stopEntity__resolvedKey = __key;
			}
		}
		return stopEntity;
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void setStopEntity(StopEntity stopEntity) {
		if (stopEntity == null) {
			throw new DaoException(
					"To-one property 'stopId' has not-null constraint; cannot set to-one to null");
		}
		synchronized (this) {
			this.stopEntity = stopEntity;
			stopId = stopEntity.getId();
			stopEntity__resolvedKey = stopId;
		}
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
