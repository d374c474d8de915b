/*
 * Builds a domain arrival time from an SAE arrival record and the route it belongs to. Timing and
 * distance come from the record, while the description, line code and colour come from the route
 * and its line.
 */
package com.valrabex.cartagena.data.mappers;

import com.valrabex.cartagena.data.entities.SaeArrivalTime;
import com.valrabex.cartagena.domain.entities.ArrivalTime;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.domain.entities.Route;
import com.valrabex.cartagena.utils.DateUtils;

public class ArrivalTimeMapper {

	public static ArrivalTime transform(SaeArrivalTime saeArrivalTime, Route route) {
		ArrivalTime arrivalTime = new ArrivalTime();
		arrivalTime.setRouteId(saeArrivalTime.getiIdLineaTrayecto());
		arrivalTime.setReal(saeArrivalTime.isbReal());

		arrivalTime.setTime(DateUtils.wcfDateToLong(saeArrivalTime.getDtHora()));
		arrivalTime.setMinutes(saeArrivalTime.getiMinutos());
		arrivalTime.setDistance(saeArrivalTime.getiMetros());

		// The route and its line must both be non-null, because each is dereferenced without a
		// check.
		arrivalTime.setDescription(route.getPaneInfo());

		BusLine busLine = route.getLine();
		arrivalTime.setLineCode(busLine.getCode());
		arrivalTime.setLineColor(busLine.getColor());
		return arrivalTime;
	}
}
