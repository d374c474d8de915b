package com.valrabex.cartagena.data.local.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A municipality; the id is the SAE municipality id.
 */
@Entity
public class MunicipalityEntity {

	@Id
	private long id;
	private String name;

	@Generated
	public MunicipalityEntity(long id, String name) {
		this.id = id;
		this.name = name;
	}

	@Generated
	public MunicipalityEntity() {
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

}
