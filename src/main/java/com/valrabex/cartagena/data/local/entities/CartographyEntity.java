package com.valrabex.cartagena.data.local.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One point of a route shape; the row id keeps the order the points were stored in.
 */
@Entity
public class CartographyEntity {

	@Id(autoincrement = true)
	private Long id;
	private long routeId;
	private double latitude;
	private double longitude;

	@Generated
	public CartographyEntity(Long id, long routeId, double latitude, double longitude) {
		this.id = id;
		this.routeId = routeId;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Generated
	public CartographyEntity() {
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

}
