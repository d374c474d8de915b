package com.valrabex.cartagena.data.mappers;

import com.valrabex.cartagena.data.entities.SaeRouteStop;
import com.valrabex.cartagena.data.entities.SaeStop;
import com.valrabex.cartagena.data.local.entities.RoutesStopsRelation;
import com.valrabex.cartagena.data.local.entities.StopEntity;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Stop;

import io.reactivex.Observable;

import java.util.List;

/**
 * Mapper with static methods to transform stop entities between SAE api and database entities and domain-used entities
 */
public class StopMapper {

	/**
	 * Lines and filter are stored on the stop as observables and are not subscribed here.
	 */
	public static Stop transform(StopEntity stopEntity, Observable<List<BusLine>> lines, Observable<List<Long>> filter) {
		Stop stop = new Stop();
		stop.setId(stopEntity.getId());
		stop.setCode(stopEntity.getCode());
		stop.setName(stopEntity.getName());
		stop.setLatitude(stopEntity.getLatitude());
		stop.setLongitude(stopEntity.getLongitude());

		// A stop counts as favorite when it has at least one favorite entry.
		if (stopEntity.getFavorites().size() == 0)
			stop.setFavorite(false);
		else
			stop.setFavorite(true);

		stop.setLines(lines);
		stop.setFilter(filter);
		return stop;
	}

	public static StopEntity transform(SaeStop saeStop) {
		StopEntity stopEntity = new StopEntity();
		stopEntity.setId(saeStop.getiIdParada());
		stopEntity.setName(saeStop.getsDenominacion());
		stopEntity.setShortName(saeStop.getsDenominacionAbreviada());
		stopEntity.setCode(saeStop.getsIdParada());
		stopEntity.setLatitude(saeStop.getdLat());
		stopEntity.setLongitude(saeStop.getdLong());
		stopEntity.setProvince(saeStop.getProvinceId());
		stopEntity.setMunicipality(saeStop.getMunicipalityId());
		return stopEntity;
	}

	public static RoutesStopsRelation transform(SaeRouteStop saeRouteStop) {
		RoutesStopsRelation routesStopsRelation = new RoutesStopsRelation();
		// Line id times 10000 plus trip id, e.g. line 12, trip 3 gives 120003; trip ids must stay
		// below 10000 or they overlap the next line. The long factor keeps the product from
		// overflowing int.
		long routeId = saeRouteStop.getiIdLinea() * 10000L + saeRouteStop.getiIdTrayecto();
		routesStopsRelation.setRouteId(routeId);
		routesStopsRelation.setStopId(saeRouteStop.getiIdParada());

		// Position is set by the shared overload, which also updates an existing relation in
		// place.
		transform(saeRouteStop, routesStopsRelation);

		return routesStopsRelation;
	}

	/**
	 * Copies only the order within the route; the route and stop ids of the relation stay
	 * untouched.
	 */
	public static void transform(SaeRouteStop saeRouteStop, RoutesStopsRelation routesStopsRelation) {
		routesStopsRelation.setPosition(saeRouteStop.getiOrdenEnTrayecto());
	}
}
