package com.valrabex.cartagena.data.mappers;

import com.valrabex.cartagena.data.entities.SaeRoute;
import com.valrabex.cartagena.data.local.entities.RouteEntity;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Route;

/**
 * Mapper with static methods to transform routes entities between SAE api and database entities and domain-used entities
 */
public class RouteMapper {

	/**
	 * Loads the line through the entity's bus line relation, so that lookup must succeed; this
	 * form also copies the principal flag.
	 */
	public static Route transform(RouteEntity routeEntity) {
		Route route = new Route();
		route.setId(routeEntity.getId());
		route.setLine(BusLineMapper.transform(routeEntity.getBusLineEntity()));
		route.setName(routeEntity.getName());
		route.setPublicId(routeEntity.getCode());
		route.setPaneInfo(routeEntity.getPane());
		route.setLastScheduleUpdate(routeEntity.getLastScheduleUpdate());
		route.setIsPrincipal(routeEntity.getIsPrincipal());
		return route;
	}

	/**
	 * Uses a line the caller already has instead of loading it; unlike the one-argument form, it
	 * leaves the principal flag unset.
	 */
	public static Route transform(RouteEntity routeEntity, BusLine line) {
		Route route = new Route();
		route.setId(routeEntity.getId());
		route.setLine(line);
		route.setName(routeEntity.getName());
		route.setPublicId(routeEntity.getCode());
		route.setPaneInfo(routeEntity.getPane());
		route.setLastScheduleUpdate(routeEntity.getLastScheduleUpdate());
		return route;
	}

	/**
	 * Transformer between Route SAE definitions taken from API and RouteEntity (used in DB)
	 *
	 * @return Entity for the routes in the database.
	 */
	public static RouteEntity transform(SaeRoute routeSae) {
		RouteEntity routeEntity = new RouteEntity();
		// The entity id is the SAE line-trip id, not built from the line id.
		routeEntity.setId(routeSae.getiIdLineaTrayecto());
		routeEntity.setLineId(routeSae.getiIdLinea());
		routeEntity.setName(routeSae.getsDenominacion());
		routeEntity.setCode(routeSae.getsIdPublico());
		routeEntity.setPane(routeSae.getsTextoPI());
		// Every imported route starts with schedule time and cartography version at zero; this
		// mapper carries no earlier values over.
		routeEntity.setLastScheduleUpdate(0L);
		routeEntity.setCartographyVersion(0);
		routeEntity.setIsPrincipal(routeSae.isPrincipal());
		return routeEntity;
	}

}
