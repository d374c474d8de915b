package com.valrabex.cartagena.data.local.entities;

import com.valrabex.cartagena.data.local.dao.BusLineEntityDao;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.LinesOperatorsRelationDao;
import com.valrabex.cartagena.data.local.dao.OperatorEntityDao;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToOne;

/**
 * One operator of a line.
 */
@Entity(active = true)
public class LinesOperatorsRelation {

	@Id(autoincrement = true)
	private Long id;
	private long lineId;
	private long operatorId;

	@ToOne(joinProperty = "operatorId")
	private OperatorEntity operatorEntity;

	@ToOne(joinProperty = "lineId")
	private BusLineEntity busLineEntity;

	/** Used to resolve relations */
	@Generated
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	@Generated
	private transient LinesOperatorsRelationDao myDao;

	@Generated
	private transient Long operatorEntity__resolvedKey;

	@Generated
	private transient Long busLineEntity__resolvedKey;

	@Generated
	public LinesOperatorsRelation(Long id, long lineId, long operatorId) {
		this.id = id;
		this.lineId = lineId;
		this.operatorId = operatorId;
	}

	@Generated
	public LinesOperatorsRelation() {
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getLinesOperatorsRelationDao() : null;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public long getLineId() {
		return lineId;
	}

	public void setLineId(long lineId) {
		this.lineId = lineId;
	}

	public long getOperatorId() {
		return operatorId;
	}

	public void setOperatorId(long operatorId) {
		this.operatorId = operatorId;
	}

	/** To-one relationship, resolved on first access. */
	@Generated
	public OperatorEntity getOperatorEntity() {
		long __key = this.operatorId;
		if (operatorEntity__resolvedKey == null || !operatorEntity__resolvedKey.equals(__key)) {
			__throwIfDetached();
			OperatorEntityDao targetDao = daoSession.getOperatorEntityDao();
			OperatorEntity operatorEntityNew = targetDao.load(__key);
			synchronized (this) {
				operatorEntity = operatorEntityNew;
				operatorEntity__resolvedKey = __key;
			}
		}
		return operatorEntity;
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void setOperatorEntity(OperatorEntity operatorEntity) {
		if (operatorEntity == null) {
			throw new DaoException(
					"To-one property 'operatorId' has not-null constraint; cannot set to-one to null");
		}
		synchronized (this) {
			this.operatorEntity = operatorEntity;
			operatorId = operatorEntity.getId();
			operatorEntity__resolvedKey = operatorId;
		}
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
