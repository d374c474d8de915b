/*
 * Converts trips both ways: a stored TripEntity becomes a domain Trip, and an SAE trip becomes a
 * TripEntity ready to persist.
 */
package com.valrabex.cartagena.data.mappers;

import com.valrabex.cartagena.data.entities.SaeTrip;
import com.valrabex.cartagena.data.local.entities.TripEntity;
import com.valrabex.cartagena.domain.entities.Trip;
import com.valrabex.cartagena.utils.DateUtils;

public class TripMapper {

	public static Trip transform(TripEntity tripEntity) {
		Trip t = new Trip();
		t.setRouteId(tripEntity.getRouteId());
		t.setTripId(tripEntity.getTripId());
		t.setDateTime(tripEntity.getDateTime());
		return t;
	}

	public static TripEntity transform(SaeTrip saeTrip) {
		// The entity id is left unset, and the time goes through the time-zone-aware WCF
		// conversion.
		TripEntity tripEntity = new TripEntity();
		tripEntity.setRouteId(saeTrip.getiIdLineaTrayecto());
		tripEntity.setTripId(saeTrip.getiIdExpedicion());
		tripEntity.setDateTime(DateUtils.wcfDateWithTimeZoneToLong(saeTrip.getdtHora()));
		return tripEntity;
	}
}
