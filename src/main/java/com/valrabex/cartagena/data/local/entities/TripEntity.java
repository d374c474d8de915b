package com.valrabex.cartagena.data.local.entities;

import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.RouteEntityDao;
import com.valrabex.cartagena.data.local.dao.TripEntityDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

@Entity(active = true)
public class TripEntity {

	@Id
	private Long id;
	private Long routeId;
	private Long tripId;
	private Long dateTime;

	@ToOne(joinProperty = "routeId" )
	private RouteEntity routeEntity;

	/** Used to resolve relations */
	@Generated(hash = 2040040024)
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	@Generated(hash = 941256652)
	private transient TripEntityDao myDao;

	@Generated(hash = 1060102930)
	private transient Long routeEntity__resolvedKey;

	@Generated(hash = 1756554309)
	public TripEntity(Long id, Long routeId, Long tripId, Long dateTime) {
		this.id = id;
		this.routeId = routeId;
		this.tripId = tripId;
		this.dateTime = dateTime;
	}

	@Generated(hash = 2128998875)
	public TripEntity() {
	}

	public TripEntity(Long id) {
		this.id = id;
	}

	/** called by internal mechanisms, do not call yourself. */
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getTripEntityDao() : null;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getRouteId() {
		return routeId;
	}

	public void setRouteId(Long routeId) {
		this.routeId = routeId;
	}

	public Long getTripId() {
		return tripId;
	}

	public void setTripId(Long tripId) {
		this.tripId = tripId;
	}

	public Long getDateTime() {
		return dateTime;
	}

	public void setDateTime(Long dateTime) {
		this.dateTime = dateTime;
	}

	/** To-one relationship, resolved on first access. */
	@Generated(hash = 1782307545)
	public RouteEntity getRouteEntity() {
		Long __key = this.routeId;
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
	@Generated(hash = 2050697923)
	public void setRouteEntity(RouteEntity routeEntity) {
		synchronized (this) {
			this.routeEntity = routeEntity;
			routeId = routeEntity == null ? null : routeEntity.getId();
			routeEntity__resolvedKey = routeId;
		}
	}

	/**
	 * Convenient call for {@link AbstractDao#delete(Object)}. Entity must
	 * attached to an entity context.
	 */
	@Generated(hash = 128553479)
	public void delete() {
		__throwIfDetached();
		myDao.delete(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#update(Object)}. Entity must
	 * attached to an entity context.
	 */
	@Generated(hash = 1942392019)
	public void update() {
		__throwIfDetached();
		myDao.update(this);
	}

	/**
	 * Convenient call for {@link AbstractDao#refresh(Object)}. Entity must
	 * attached to an entity context.
	 */
	@Generated(hash = 1942392019)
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
