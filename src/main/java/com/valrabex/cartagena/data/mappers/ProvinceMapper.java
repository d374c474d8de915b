package com.valrabex.cartagena.data.mappers;

import com.valrabex.cartagena.data.entities.SaeProvince;
import com.valrabex.cartagena.data.local.entities.ProvinceEntity;
import com.valrabex.cartagena.domain.entities.Province;

public class ProvinceMapper {

	/**
	 * Copies only id and name, and builds a new domain province on every call.
	 */
	public static Province transform(ProvinceEntity provinceEntity) {
		Province province = new Province();
		province.setId(provinceEntity.getId());
		province.setName(provinceEntity.getName());
		return province;
	}

	/**
	 * Transformer between Province SAE definitions taken from API and ProvinceEntity (used in DB)
	 *
	 * @return Entity for the provinces in the database.
	 */
	public static ProvinceEntity transform(SaeProvince province) {
		ProvinceEntity provinceEntity = new ProvinceEntity();
		// The SAE province id is kept as the entity id.
		provinceEntity.setId(province.getiIdProvince());
		provinceEntity.setName(province.getsName());
		return provinceEntity;
	}

}
