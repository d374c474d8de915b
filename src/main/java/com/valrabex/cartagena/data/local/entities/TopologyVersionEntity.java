package com.valrabex.cartagena.data.local.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * The stored topology versions; a single row is kept.
 */
@Entity
public class TopologyVersionEntity {

	@Id
	private Long id;
	private int fleetId;
	private int line;
	private int route;
	private int stop;
	private int routeStop;

	@Generated
	public TopologyVersionEntity(Long id, int fleetId, int line, int route, int stop, int routeStop) {
		this.id = id;
		this.fleetId = fleetId;
		this.line = line;
		this.route = route;
		this.stop = stop;
		this.routeStop = routeStop;
	}

	@Generated
	public TopologyVersionEntity() {
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public int getFleetId() {
		return fleetId;
	}

	public void setFleetId(int fleetId) {
		this.fleetId = fleetId;
	}

	public int getLine() {
		return line;
	}

	public void setLine(int line) {
		this.line = line;
	}

	public int getRoute() {
		return route;
	}

	public void setRoute(int route) {
		this.route = route;
	}

	public int getStop() {
		return stop;
	}

	public void setStop(int stop) {
		this.stop = stop;
	}

	public int getRouteStop() {
		return routeStop;
	}

	public void setRouteStop(int routeStop) {
		this.routeStop = routeStop;
	}

}
