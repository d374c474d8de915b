/*
 * Lets the user choose which operators, provinces or municipalities to keep for the bus line list,
 * with the type given in the caller's intent. onCreate reads the type and passes it to the
 * presenter, and onResume then asks the presenter for every value that can be chosen and for the
 * current selection. Row toggles add or remove single values, while the All, None and Last toggles
 * replace the whole selection and uncheck each other like a radio group. The OK menu item saves
 * through the presenter and returns to LineSelectionActivity; back returns without calling
 * saveSelectedValues.
 */
package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.adapters.FilterArrayAdapter;
import com.valrabex.cartagena.presentation.modules.LinesFilterSelectionModule;
import com.valrabex.cartagena.presentation.presenters.LinesFilterPresenter;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.views.FilterListView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * An Activity to filter the bus lines by operator, province or municipality.
 *
 */
public class LinesBaseFilterActivity extends BaseActivity implements LinesFilterPresenter.View,
        FilterArrayAdapter.OnFilterValueClickListener {

    /**
     * The request code that LineSelectionActivity uses when it starts this screen.
     */
    public static final int LINES_FILTER_REQUEST_CODE = 1;

    /**
     * Intent extra key under which getCallingIntent stores the type; FilterType is an enum, so it
     * travels as a Serializable.
     */
    private static final String FILTER_TYPE_PARAM = "presentation.lines_filter_activity.filterType";

    @Inject
    LinesFilterPresenter mPresenter;

    @BindView(R.id.filter_list)
    FilterListView mFilterList;

    @BindView(R.id.filter_all_button)
    ToggleButton mFilterAllButton;

    @BindView(R.id.filter_none_button)
    ToggleButton mFilterNoneButton;

    @BindView(R.id.filter_last_button)
    ToggleButton mFilterLastButton;

    /**
     * Read once from the intent in onCreate and used again by onCreateOptionsMenu for the title.
     */
    private FilterType mFilterType;

    public static Intent getCallingIntent(Context context, FilterType filterType) {
        Intent i = new Intent(context, LinesBaseFilterActivity.class);
        i.putExtra(FILTER_TYPE_PARAM, filterType);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lines_filter_list_layout);
        // The presenter receives the type here, before onResume queries it for values; an intent
        // without the extra leaves this null.
        mFilterType = (FilterType) getIntent().getSerializableExtra(FILTER_TYPE_PARAM);
        mPresenter.setFilterType(mFilterType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<String> items = mPresenter.getSelectableValues();
        List<String> selected = mPresenter.getSelectedValues();
        // The list shows every value that can be chosen and checks the ones in the selected list.
        mFilterList.setValues(items, selected);
        // If Last was not already checked, this fires onSelectLastClick through the bound
        // listener, which unchecks All and None and resets the selection to getLastSelectedValues.
        mFilterLastButton.setChecked(true);
    }

    /**
     * Gets the list of modules associated to classes injected in this activity.

    @return A list of modules associated to classes injected in this activity.
     */
    @Override
    protected List<Object> getModules() {
        final List<Object> modules = new LinkedList<>();
        modules.add(new LinesFilterSelectionModule(this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateSelectedValues(List<String> values) {
        // View callback that changes only which rows are checked; the set of values loaded in
        // onResume stays.
        mFilterList.updateSelectedValues(values);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The title depends on mFilterType, which onCreate has already read by the time the menu
        // is created.
        getSupportActionBar().setTitle(getFilterTitle(mFilterType));
        getMenuInflater().inflate(R.menu.filter_ok, menu);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Does not save: it starts LineSelectionActivity with CLEAR_TOP, which finishes this
        // screen when the list screen lies below it in the stack.
        startActivity(LineSelectionActivity.getCallingIntent(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only action_ok_filter is handled here; saving comes before navigating, so the list
        // screen's next onResume sees the new selection.
        if (item.getItemId() != R.id.action_ok_filter) {
            return super.onOptionsItemSelected(item);
        }
        mPresenter.saveSelectedValues();
        onBackPressed();
        return true;
    }

    @Override
    public void onItemClick(String listItem, boolean isChecked) {
        // A single row toggle changes the selection by one value.
        if (isChecked) {
            mPresenter.addSelectedValue(listItem);
        } else {
            mPresenter.removeSelectedValue(listItem);
        }
    }

    public String getFilterTitle(FilterType type) {
        // Any type without a case gets an empty title.
        String title = "";
        switch (type) {
            case OPERATORS:
                title = getResources().getString(R.string.title_activity_filter_operators);
                break;
            case PROVINCES:
                title = getResources().getString(R.string.title_activity_filter_provinces);
                break;
            case MUNICIPALITIES:
                title = getResources().getString(R.string.title_activity_filter_municipalities);
                break;

            default:
                break;
        }
        return title;
    }

    @OnCheckedChanged(R.id.filter_all_button)
    void onSelectAllClick(boolean checked) {
        if (checked) {
            mFilterLastButton.setChecked(false);
            mFilterNoneButton.setChecked(false);
            // Selecting all copies every value that can be chosen into the selection.
            List<String> allValues = mPresenter.getSelectableValues();
            mPresenter.setSelectedValues(allValues);
        }
    }

    @OnCheckedChanged(R.id.filter_none_button)
    void onSelectNoneClick(boolean checked) {
        if (checked) {
            mFilterAllButton.setChecked(false);
            mFilterLastButton.setChecked(false);
            // A new empty list clears the selection.
            List<String> selectedValues = new ArrayList<>();
            mPresenter.setSelectedValues(selectedValues);
        }
    }

    @OnCheckedChanged(R.id.filter_last_button)
    void onSelectLastClick(boolean checked) {
        if (checked) {
            mFilterAllButton.setChecked(false);
            mFilterNoneButton.setChecked(false);
            // Restores the selection from getLastSelectedValues.
            List<String> selectedValues = mPresenter.getLastSelectedValues();
            mPresenter.setSelectedValues(selectedValues);
        }
    }

    /**
     * Chooses the attribute the screen filters by; it is passed in the intent and mapped to a
     * title string.
     */
    public enum FilterType {
        OPERATORS,
        PROVINCES,
        MUNICIPALITIES
    }
}
