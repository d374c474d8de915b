/*
 * Hosts the settings screen. onCreate places a SettingsFragment built from the settings XML into
 * settings_frame, highlights the settings drawer entry and gives SaeDataUpdatePreference the date
 * from SettingsPresenter. The fragment handles two keys itself: one shows the attributions dialog,
 * the other opens SplashActivity with the outdated-topology flag set. The back button goes to
 * arrival times or to the main screen, depending on isFavoritesTheMainView.
 */
package com.valrabex.cartagena.presentation.activities;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import butterknife.BindView;

import com.valrabex.cartagena.R;
import com.valrabex.cartagena.presentation.modules.SettingsModule;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.presenters.SettingsPresenter;
import com.valrabex.cartagena.presentation.utils.SaeDataUpdatePreference;
import com.valrabex.cartagena.presentation.views.DrawerEntry;
import com.valrabex.cartagena.utils.PresentationUtils;

import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class SettingsActivity extends BaseActivity implements SettingsPresenter.View {

    @Inject
    SettingsPresenter mPresenter;

    @BindView(R.id.drawer_settings)
    DrawerEntry drawerEntry;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.settings_layout);

        SettingsFragment fragment = new SettingsFragment();

        // This runs on every onCreate and replaces whatever fragment the frame holds with a new
        // one.
        getSupportFragmentManager().beginTransaction().replace(R.id.settings_frame, fragment).commit();

        drawerEntry.setBackgroundColor(ContextCompat.getColor(this, R.color.settings));
        drawerEntry.setImageColor(Color.WHITE);
        drawerEntry.setTextColor(Color.WHITE);

        // The date reaches SaeDataUpdatePreference through a static setter, not through the
        // fragment. updateLastUpdateDate repeats the same call.
        SaeDataUpdatePreference.setDate(mPresenter.getLastUpdateDate());
    }

    @Override
    protected List<Object> getModules() {
        List<Object> modules = new LinkedList<>();
        modules.add(new SettingsModule(this));
        return modules;
    }

    @Override
    public Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onBackPressed() {
        // Back never just finishes this screen. When favorites are the main view it goes to
        // arrival times, otherwise to the main screen.
        if (isFavoritesTheMainView(this)) {
            navigateToArrivalTimes();
        }
        else {
            navigateToMain();
        }
    }

    @Override
    public void updateLastUpdateDate() {
        SaeDataUpdatePreference.setDate(mPresenter.getLastUpdateDate());
    }

    /**
     * The class is static so the fragment manager can recreate it without an enclosing
     * SettingsActivity instance.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.settings, rootKey);
        }

        @Override
        public boolean onPreferenceTreeClick(Preference preference) {
            String key = preference.getKey();

            if (key.equalsIgnoreCase("pref_key_attributions")) {
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());

                LayoutInflater inflater = getActivity().getLayoutInflater();
                // The layout is inflated with no parent because the dialog supplies its own
                // container. The lint warning about this is suppressed.
                @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.attributions_dialog_layout, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setTitle(R.string.settings_about_attributions_title);

                TextView attributionsTextView = dialogView.findViewById(R.id.attributions_dialog_text);
                attributionsTextView.setText(getResources().getString(R.string.opensource_licenses));

                dialogBuilder.show();
            }
            else if (key.equalsIgnoreCase("pref_key_sae_date_update")) {
                // The flag is set before SplashActivity is started, so it is already in place when
                // that screen comes up.
                PresentationUtils.setShowOutdatedTopologyDialog(true);
                startActivity(SplashActivity.getCallingIntent(getActivity()));
            }


            // Every click, whether handled above or not, still goes to the superclass, and its
            // result is returned.
            return super.onPreferenceTreeClick(preference);
        }
    }
}
