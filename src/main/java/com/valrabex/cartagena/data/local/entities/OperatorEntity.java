package com.valrabex.cartagena.data.local.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A bus operator; the id is the SAE operator id.
 */
@Entity
public class OperatorEntity {

	@Id
	private long id;
	private String name;

	@Generated
	public OperatorEntity(long id, String name) {
		this.id = id;
		this.name = name;
	}

	@Generated
	public OperatorEntity() {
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
