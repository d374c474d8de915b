package com.valrabex.cartagena.data.mappers;

import com.valrabex.cartagena.data.entities.SaeOperator;
import com.valrabex.cartagena.data.local.entities.OperatorEntity;
import com.valrabex.cartagena.domain.entities.Operator;

public class OperatorMapper {

	/**
	 * Copies only id and name, and builds a new domain operator on every call.
	 */
	public static Operator transform(OperatorEntity operatorEntity) {
		Operator operator = new Operator();
		operator.setId(operatorEntity.getId());
		operator.setName(operatorEntity.getName());
		return operator;
	}

	/**
	 * Transformer between Operator SAE definitions taken from API and OperatorEntity (used in DB)
	 *
	 * @return Entity for the operators in the database.
	 */
	public static OperatorEntity transform(SaeOperator operator) {
		OperatorEntity operatorEntity = new OperatorEntity();
		// The SAE operator id is kept as the entity id.
		operatorEntity.setId(operator.getiIdOperator());
		operatorEntity.setName(operator.getsName());
		return operatorEntity;
	}

}
