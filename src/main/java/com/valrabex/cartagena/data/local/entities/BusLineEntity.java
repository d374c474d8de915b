package com.valrabex.cartagena.data.local.entities;

import com.valrabex.cartagena.data.local.dao.BusLineEntityDao;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.RouteEntityDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * A bus line as stored locally; the id is the SAE line id and the operators are kept as
 * the SAE list text, for example "3, 7".
 */
@Entity(active = true)
public class BusLineEntity {

	@Id
	private long id;
	private String name;
	private String code;
	private int color;
	private String operatorsString;

	@ToMany(referencedJoinProperty = "lineId")
	private List<RouteEntity> routes;

	/** Used to resolve relations */
	@Generated
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	@Generated
	private transient BusLineEntityDao myDao;

	@Generated
	public BusLineEntity(long id, String name, String code, int color, String operatorsString) {
		this.id = id;
		this.name = name;
		this.code = code;
		this.color = color;
		this.operatorsString = operatorsString;
	}

	@Generated
	public BusLineEntity() {
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getBusLineEntityDao() : null;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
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

	public int getColor() {
		return color;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public String getOperatorsString() {
		return operatorsString;
	}

	public void setOperatorsString(String operatorsString) {
		this.operatorsString = operatorsString;
	}

	/**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the target entity.
	 */
	@Generated
	public List<RouteEntity> getRoutes() {
		if (routes == null) {
			__throwIfDetached();
			RouteEntityDao targetDao = daoSession.getRouteEntityDao();
			List<RouteEntity> routesNew = targetDao._queryBusLineEntity_Routes(id);
			synchronized (this) {
				if (routes == null) {
					routes = routesNew;
				}
			}
		}
		return routes;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	@Generated
	public synchronized void resetRoutes() {
		routes = null;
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
