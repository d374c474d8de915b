package com.valrabex.cartagena.presentation.presenters;

import android.content.SharedPreferences;

import com.valrabex.cartagena.domain.entities.Municipality;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.entities.Province;
import com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository;
import com.valrabex.cartagena.domain.repositories.OperatorsRepository;
import com.valrabex.cartagena.domain.repositories.ProvincesRepository;
import com.valrabex.cartagena.presentation.activities.LinesBaseFilterActivity;
import com.valrabex.cartagena.presentation.utils.FilterPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presentador del filtro de líneas: los operadores, provincias o municipios que se pueden elegir,
 * la selección en curso y la última guardada. La selección se guarda en las preferencias por
 * defecto como conjunto de nombres, bajo las claves que lee {@link FilterPreference}.
 */
@Singleton
public class LinesFilterPresenter extends Presenter {

    private final View view;

    @Inject OperatorsRepository mOperatorsRepository;
    @Inject ProvincesRepository mProvincesRepository;
    @Inject MunicipalitiesRepository mMunicipalitiesRepository;
    @Inject SharedPreferences mPreferences;

    private LinesBaseFilterActivity.FilterType mFilterType = LinesBaseFilterActivity.FilterType.OPERATORS;

    /**
     * La selección en curso; la pantalla comparte esta lista con su adaptador.
     */
    private List<String> mSelectedValues = new ArrayList<>();

    @Inject
    public LinesFilterPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * Elige qué se filtra y parte de la última selección guardada para ese tipo.
     */
    public void setFilterType(LinesBaseFilterActivity.FilterType filterType) {
        if (filterType != null) {
            mFilterType = filterType;
        }
        mSelectedValues = getLastSelectedValues();
    }

    /**
     * Los nombres de los operadores, provincias o municipios guardados en el teléfono.
     */
    public List<String> getSelectableValues() {
        List<String> values = new ArrayList<>();
        switch (mFilterType) {
            case PROVINCES:
                for (Province province : mProvincesRepository.retrieveProvinces()) {
                    addName(values, province.getName());
                }
                break;
            case MUNICIPALITIES:
                for (Municipality municipality : mMunicipalitiesRepository.retrieveMunicipalities()) {
                    addName(values, municipality.getName());
                }
                break;
            case OPERATORS:
            default:
                for (Operator operator : mOperatorsRepository.retrieveOperators()) {
                    addName(values, operator.getName());
                }
                break;
        }
        return values;
    }

    public List<String> getSelectedValues() {
        return mSelectedValues;
    }

    /**
     * Sustituye la selección en curso por una copia de values y la muestra.
     */
    public void setSelectedValues(List<String> values) {
        mSelectedValues = values == null ? new ArrayList<String>() : new ArrayList<>(values);
        view.updateSelectedValues(mSelectedValues);
    }

    public void addSelectedValue(String value) {
        if (!mSelectedValues.contains(value)) {
            mSelectedValues.add(value);
        }
    }

    public void removeSelectedValue(String value) {
        mSelectedValues.remove(value);
    }

    /**
     * La selección guardada la última vez, ordenada; vacía si nunca se guardó.
     */
    public List<String> getLastSelectedValues() {
        Set<String> saved = mPreferences.getStringSet(getKey(), null);
        List<String> values = saved == null ? new ArrayList<String>() : new ArrayList<>(saved);
        Collections.sort(values);
        return values;
    }

    public void saveSelectedValues() {
        mPreferences.edit().putStringSet(getKey(), new HashSet<>(mSelectedValues)).apply();
    }

    private String getKey() {
        switch (mFilterType) {
            case PROVINCES:
                return FilterPreference.KEY_PROVINCES;
            case MUNICIPALITIES:
                return FilterPreference.KEY_MUNICIPALITIES;
            case OPERATORS:
            default:
                return FilterPreference.KEY_OPERATORS;
        }
    }

    private static void addName(List<String> values, String name) {
        if (name != null && !values.contains(name)) {
            values.add(name);
        }
    }

    public interface View extends Presenter.ViewBase {
        void updateSelectedValues(List<String> values);
    }
}
