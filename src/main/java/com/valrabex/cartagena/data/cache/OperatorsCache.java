/*
 * Operator repository that answers name, id and list lookups from local storage. On refresh it
 * replaces the stored operators with the list fetched from the remote service proxy. Both fields
 * must be injected before any method runs.
 */
package com.valrabex.cartagena.data.cache;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.entities.SaeOperator;
import com.valrabex.cartagena.data.local.OperatorsLocalStorage;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.repositories.OperatorsRepository;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class OperatorsCache implements OperatorsRepository{

    @Inject transient OperatorsLocalStorage operatorsStorage;
    @Inject transient Lazy<SaeDatosServiceProxy> mServiceProxy;

    @Override
    public List<Operator> retrieveOperators() {
        return operatorsStorage.retrieveOperators();
    }

    @Override
    public void refresh() {
        // The proxy is only built here, on first use. A failing fetch leaves storage untouched
        // because storeOperators is never reached.
        List<SaeOperator> saeOperatorList = mServiceProxy.get().getOperators();
        operatorsStorage.storeOperators(saeOperatorList);
    }

    @Override
    public String getOperatorName(long operatorId) {
        return operatorsStorage.getOperatorName(operatorId);
    }

    @Override
    public List<Number> getOperatorIds(List<String> operatorNames) {
        return operatorsStorage.getOperatorIds(operatorNames);
    }

    @Override
    public List<Number> getAllOperatorIds() {
        return operatorsStorage.getOperatorIds();
    }
}
