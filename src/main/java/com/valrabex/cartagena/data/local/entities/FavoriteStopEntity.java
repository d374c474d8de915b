package com.valrabex.cartagena.data.local.entities;

import com.valrabex.cartagena.data.local.dao.BusLineEntityDao;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.FavoriteStopEntityDao;
import com.valrabex.cartagena.data.local.dao.StopEntityDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * One favourite line of a stop; a stop is favourite while it has at least one row.
 */
@Entity(active = true, indexes = @Index(value = "stopId,lineId", unique = true))
public class FavoriteStopEntity {

	@Id(autoincrement = true)
	private Long id;
	private Long stopId;
	private Long lineId;

	@ToOne(joinProperty = "stopId")
	private StopEntity stopEntity;

	@ToOne(joinProperty = "lineId")
	private BusLineEntity busLineEntity;

	/** Used to resolve relations */
	@Generated
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	@Generated
	private transient FavoriteStopEntityDao myDao;

	@Generated
	private transient Long stopEntity__resolvedKey;

	@Generated
	private transient Long busLineEntity__resolvedKey;

	@Generated
	public FavoriteStopEntity(Long id, Long stopId, Long lineId) {
		this.id = id;
		this.stopId = stopId;
		this.lineId = lineId;
	}

	@Generated
	public FavoriteStopEntity() {
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getFavoriteStopEntityDao() : null;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getStopId() {
		return stopId;
	}

	public void setStopId(Long stopId) {
		this.stopId = stopId;
	}

	public Long getLineId() {
		return lineId;
	}

	public void setLineId(Long lineId) {
		this.lineId = lineId;
	}

	/** To-one relationship, resolved on first access. */
	@Generated
	public StopEntity getStopEntity() {
		Long __key = this.stopId;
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
		synchronized (this) {
			this.stopEntity = stopEntity;
			stopId = stopEntity == null ? null : stopEntity.getId();
			stopEntity__resolvedKey = stopId;
		}
	}

	/** To-one relationship, resolved on first access. */
	@Generated
	public BusLineEntity getBusLineEntity() {
		Long __key = this.lineId;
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
		synchronized (this) {
			this.busLineEntity = busLineEntity;
			lineId = busLineEntity == null ? null : busLineEntity.getId();
			busLineEntity__resolvedKey = lineId;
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
