package com.valrabex.cartagena.data.local.entities;

import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.FavoriteStopEntityDao;
import com.valrabex.cartagena.data.local.dao.RoutesStopsRelationDao;
import com.valrabex.cartagena.data.local.dao.StopEntityDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.OrderBy;
import org.greenrobot.greendao.annotation.ToMany;

/**
 * A stop as stored locally; the id is the SAE stop id and code is its public code.
 */
@Entity(active = true)
public class StopEntity {

	@Id
	private long id;
	private String name;
	private String shortName;
	private String code;
	private double latitude;
	private double longitude;
	private long province;
	private long municipality;

	@ToMany(referencedJoinProperty = "stopId")
	@OrderBy("lineId ASC")
	private List<FavoriteStopEntity> favorites;

	@ToMany(referencedJoinProperty = "stopId")
	private List<RoutesStopsRelation> routes;

	/** Used to resolve relations */
	@Generated
	private transient DaoSession daoSession;

	/** Used for active entity operations. */
	@Generated
	private transient StopEntityDao myDao;

	@Generated
	public StopEntity(long id, String name, String shortName, String code, double latitude, double longitude, long province, long municipality) {
		this.id = id;
		this.name = name;
		this.shortName = shortName;
		this.code = code;
		this.latitude = latitude;
		this.longitude = longitude;
		this.province = province;
		this.municipality = municipality;
	}

	@Generated
	public StopEntity() {
	}

	/** called by internal mechanisms, do not call yourself. */
	@Generated
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getStopEntityDao() : null;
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

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public long getProvince() {
		return province;
	}

	public void setProvince(long province) {
		this.province = province;
	}

	public long getMunicipality() {
		return municipality;
	}

	public void setMunicipality(long municipality) {
		this.municipality = municipality;
	}

	/**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the target entity.
	 */
	@Generated
	public List<FavoriteStopEntity> getFavorites() {
		if (favorites == null) {
			__throwIfDetached();
			FavoriteStopEntityDao targetDao = daoSession.getFavoriteStopEntityDao();
			List<FavoriteStopEntity> favoritesNew = targetDao._queryStopEntity_Favorites(id);
			synchronized (this) {
				if (favorites == null) {
					favorites = favoritesNew;
				}
			}
		}
		return favorites;
	}

	/** Resets a to-many relationship, making the next get call to query for a fresh result. */
	@Generated
	public synchronized void resetFavorites() {
		favorites = null;
	}

	/**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the target entity.
	 */
	@Generated
	public List<RoutesStopsRelation> getRoutes() {
		if (routes == null) {
			__throwIfDetached();
			RoutesStopsRelationDao targetDao = daoSession.getRoutesStopsRelationDao();
			List<RoutesStopsRelation> routesNew = targetDao._queryStopEntity_Routes(id);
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
