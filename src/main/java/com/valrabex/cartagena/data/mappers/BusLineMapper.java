package com.valrabex.cartagena.data.mappers;

import com.valrabex.cartagena.data.entities.SaeLine;
import com.valrabex.cartagena.data.local.entities.BusLineEntity;
import com.valrabex.cartagena.data.local.entities.LinesOperatorsRelation;
import com.valrabex.cartagena.domain.entities.BusLine;

/**
 * Mapper with static methods to transform line entities between SAE api and database entities and domain-used entities
 */
public class BusLineMapper {

	/**
	 * Only id, name, code and color reach the domain line; the operators string stored on the
	 * entity is not carried over.
	 */
	public static BusLine transform(BusLineEntity entity) {
		BusLine line = new BusLine();
		line.setId(entity.getId());
		line.setName(entity.getName());
		line.setCode(entity.getCode());
		line.setColor(entity.getColor());
		return line;
	}

	/**
	 * Transformer between BusLine SAE definitions taken from API and BusLineEntity (used in DB)
	 *
	 * @param saeLine: The SAE definition of a line
	 * @return Entity for the lines in the database.
	 */
	public static BusLineEntity transform(SaeLine saeLine) {
		BusLineEntity lineEntity = new BusLineEntity();
		lineEntity.setId(saeLine.getiIdLinea());
		lineEntity.setName(saeLine.getsDenominacion());
		lineEntity.setCode(saeLine.getsCodigoPublico());
		lineEntity.setColor(saeLine.getiColor());
		// Operators stay as the single string given by SAE; per-operator rows are built separately
		// by transformOperator.
		lineEntity.setOperatorsString(saeLine.getltIdOperadorString());
		return lineEntity;
	}

	/**
	 * Builds one line-to-operator row, so call it once for each operator id of the line.
	 */
	public static LinesOperatorsRelation transformOperator(SaeLine saeLine, int operatorId) {
		LinesOperatorsRelation operatorsRelation = new LinesOperatorsRelation();
		operatorsRelation.setLineId(saeLine.getiIdLinea());
		operatorsRelation.setOperatorId(operatorId);
		return operatorsRelation;

	}
}
