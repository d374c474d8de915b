package com.valrabex.cartagena.data.mappers;

import com.valrabex.cartagena.data.entities.SaeMunicipality;
import com.valrabex.cartagena.data.local.entities.MunicipalityEntity;
import com.valrabex.cartagena.domain.entities.Municipality;

/**
 * Mapper with static methods to transform municipality entities between SAE api and database entities
 * */
public class MunicipalityMapper {

	/**
	 * The domain municipality carries only the id and name of the stored entity.
	 */
	public static Municipality transform(MunicipalityEntity municipalityEntity){
		Municipality municipality = new Municipality();
		municipality.setId(municipalityEntity.getId());
		municipality.setName(municipalityEntity.getName());
		return municipality;
	}

	/**
	 * Transformer between Municipality SAE definitions taken from API and MunicipalityEntity (used in DB)
	 *
	 * @return Entity for the municipalities in the database.
	 */
	public static MunicipalityEntity transform(SaeMunicipality municipality){
		MunicipalityEntity municipalityEntity = new MunicipalityEntity();
		// The SAE municipality id is reused as the entity id, so stored and API records share one
		// identifier.
		municipalityEntity.setId(municipality.getiIdMunicipality());
		municipalityEntity.setName(municipality.getsName());
		return municipalityEntity;
	}

}
