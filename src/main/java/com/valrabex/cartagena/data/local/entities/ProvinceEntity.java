package com.valrabex.cartagena.data.local.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A province; the id is the SAE province id.
 */
@Entity
public class ProvinceEntity {

	@Id
	private long id;
	private String name;

	@Generated
	public ProvinceEntity(long id, String name) {
		this.id = id;
		this.name = name;
	}

	@Generated
	public ProvinceEntity() {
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
