package com.valrabex.cartagena.presentation.presenters;

import com.valrabex.cartagena.domain.entities.Municipality;
import com.valrabex.cartagena.domain.entities.Operator;
import com.valrabex.cartagena.domain.entities.Province;
import com.valrabex.cartagena.domain.repositories.MunicipalitiesRepository;
import com.valrabex.cartagena.domain.repositories.OperatorsRepository;
import com.valrabex.cartagena.domain.repositories.ProvincesRepository;
import com.valrabex.cartagena.presentation.activities.LinesBaseFilterActivity;
import com.valrabex.cartagena.presentation.utils.FilterPreference;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Presenter of the lines filter: the operators, provinces or municipalities that can be chosen,
 * the current selection and the last saved one, which {@link FilterPreference} keeps.
 */
@Singleton
public class LinesFilterPresenter extends Presenter {

    private final View view;

    @Inject OperatorsRepository mOperatorsRepository;
    @Inject ProvincesRepository mProvincesRepository;
    @Inject MunicipalitiesRepository mMunicipalitiesRepository;
    @Inject FilterPreference mFilterPreference;

    private LinesBaseFilterActivity.FilterType mFilterType = LinesBaseFilterActivity.FilterType.OPERATORS;

    /**
     * The current selection; the screen shares this list with its adapter.
     */
    private List<String> mSelectedValues = new ArrayList<>();

    @Inject
    public LinesFilterPresenter(View view) {
        super(view);
        this.view = view;
    }

    /**
     * Chooses what is filtered and starts from the last saved selection for that type.
     */
    public void setFilterType(LinesBaseFilterActivity.FilterType filterType) {
        if (filterType != null) {
            mFilterType = filterType;
        }
        mSelectedValues = getLastSelectedValues();
    }

    /**
     * The names of the operators, provinces or municipalities stored on the phone.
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
     * Replaces the current selection with a copy of values and shows it.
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
     * The last saved selection, sorted; empty if none was ever saved.
     */
    public List<String> getLastSelectedValues() {
        return mFilterPreference.getSelected(mFilterType);
    }

    public void saveSelectedValues() {
        mFilterPreference.save(mFilterType, mSelectedValues);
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
