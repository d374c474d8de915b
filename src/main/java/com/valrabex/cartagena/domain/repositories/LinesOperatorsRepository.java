/*
 * Declares no methods, so implementing it adds no behavior.
 */
package com.valrabex.cartagena.domain.repositories;

public interface LinesOperatorsRepository {
}
