package com.valrabex.cartagena.presentation.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.domain.entities.BusLine;
import com.valrabex.cartagena.presentation.adapters.AllLineSchedulesAdapter;
import com.valrabex.cartagena.presentation.model.ParcelableBusLine;
import com.valrabex.cartagena.presentation.modules.AllLineSchedulesModule;
import com.valrabex.cartagena.presentation.presenters.AllLineSchedulesPresenter;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.views.AllLineSchedulesFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Line schedules activity.
 *
 */
public class AllLineSchedulesActivity extends BaseActivity implements AllLineSchedulesPresenter.View {

    /**
     * Carries the line as a ParcelableBusLine; onCreate requires it and fails on a null line.
     */
    public static final String LINE_EXTRA = "AllLineSchedulesActivity.line_extra";
    /**
     * Declared key for a load-on-resume flag.
     */
    public static final String LOAD_URL_ON_RESUME_EXTRA = "AllLineSchedulesActivity.load_url";
    @Inject
    AllLineSchedulesPresenter presenter;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    TabLayout tabs;

    private BusLine line;

    /**
     * Get the starting intent for the AllLineSchedulesActivity.
     * @param line bus line whose schedules are shown.
     * @param context Activity context.
     * @return the starting intent for the AllLineSchedulesActivity.
     */
    public static Intent getCallingIntent(final BusLine line, final Context context) {
        Intent intent = new Intent(context, AllLineSchedulesActivity.class);
        intent.putExtra(LINE_EXTRA, new ParcelableBusLine(line));
        return intent;
    }

    /**
     * Get the list of modules related to this activity.
     *
     * @return list of modules.
     */
    @Override
    protected List<Object> getModules() {
        List<Object> result = new LinkedList<>();
        result.add(new AllLineSchedulesModule(this));
        return result;
    }

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState saved instance state bundle.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The line is read before setContentView because the fragments built later need its code.
        final ParcelableBusLine parcelableLine = getIntent().getParcelableExtra(AllLineSchedulesActivity.LINE_EXTRA);
        line = parcelableLine.toLine();
        setContentView(R.layout.trips_all_line_schedules_layout);

        // Keeps the tab indicator in step when the pager is swiped.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabs));
        final AllLineSchedulesAdapter adapter = new AllLineSchedulesAdapter(getSupportFragmentManager());

        // Must run after the content view is bound, since it uses mViewPager.
        addFragmentsToViewPager(mViewPager, adapter);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                final AllLineSchedulesFragment fragment = (AllLineSchedulesFragment)adapter.getItem(tab.getPosition());
                // The flag is set from the current network state so the fragment loads its image
                // on resume only when online.
                fragment.loadImageOnResume = isNetworkAvailable();
                if (!isNetworkAvailable()) {
                    showSnackBarInternetNotAvailable();
                    // Without a view the fragment is not created yet; the error is shown only when
                    // no image is already on screen.
                    if ((fragment.getView() != null) && (!fragment.isImageViewShown())) {
                        fragment.showDefaultError();
                    }
                } else {
                    if (fragment.getView() != null) {
                        fragment.updateImage();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                final AllLineSchedulesFragment fragment = (AllLineSchedulesFragment)adapter.getItem(tab.getPosition());
                // A fragment in an unselected tab never loads its image on resume.
                fragment.loadImageOnResume = false;
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Called after the listener is added, so the tabs created here use the pager's titles and
        // the first selection reaches the listener.
        tabs.setupWithViewPager(mViewPager);
    }

    /**
     * Called when the activity is resumed.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Add list of fragments to the viewpager adapter.
     *
     * @param viewPager The viewpager which will have the fragments attached.
     * @param adapter The adapter which will attach the fragments to the viewpager.
     */
    private void addFragmentsToViewPager(final ViewPager viewPager, final AllLineSchedulesAdapter adapter) {
        // Order fixes tab positions: outbound at 0, inbound at 1, matching tab.getPosition() in
        // the listener.
        adapter.addFragment(presenter.getOutboundFragment(line.getCode(), true), getString(R.string.all_line_schedules_outbound));
        adapter.addFragment(presenter.getInboundFragment(line.getCode(), false), getString(R.string.all_line_schedules_inbound));

        viewPager.setAdapter(adapter);
    }

    /**
     * Get the presenter of this activity specific view.
     *
     * @return the presenter.
     */
    public Presenter getPresenter() {
        return presenter;
    }

}
