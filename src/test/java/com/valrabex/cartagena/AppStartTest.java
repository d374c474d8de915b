/*
 * Each test creates a fresh AppDriver, which starts the stub server and resets the process-wide
 * state, and stops it afterwards, which also destroys the job manager. The tests drive the app
 * from the launcher and check five things: the topology stored on a first start, the update dialog
 * on an outdated version, the splash's error when the server answers 500, a drawer entry, the
 * splash again after the background, and the update alarm's topology check. startToMain and
 * splashWithTheUpdateDialog build on driver.follow, which runs the main looper until the app
 * starts another activity and then opens it.
 */
package com.valrabex.cartagena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valrabex.cartagena.alarms.UpdateTopologyReceiver;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.data.local.dao.TopologyVersionEntityDao;
import com.valrabex.cartagena.data.local.entities.TopologyVersionEntity;
import com.valrabex.cartagena.domain.events.TopologyInfoUpdatedEvent;
import com.valrabex.cartagena.presentation.activities.BaseActivity;
import com.valrabex.cartagena.presentation.activities.LineSelectionActivity;
import com.valrabex.cartagena.presentation.activities.MainActivity;
import com.valrabex.cartagena.presentation.activities.SplashActivity;
import com.valrabex.cartagena.utils.AppConfig;
import com.valrabex.cartagena.utils.DateUtils;
import com.valrabex.cartagena.utils.PresentationUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app started from its launcher in its host, against the SAE stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AppDriver driver;
    /**
     * Collects the element of each TopologyInfoUpdatedEvent delivered while this instance is
     * registered on the default bus. Only theUpdateAlarmRunsTheTopologyCheck registers it.
     */
    private final List<TopologyInfoUpdatedEvent.Element> checked = new ArrayList<>();

    @Before
    public void setUp() {
        // A new driver per test gives each test its own stub server and the process state as at a
        // fresh start.
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        // Frees the stub server and waits up to ten seconds for the job manager to be destroyed on
        // another thread.
        driver.stop();
    }

    private Activity startToMain() {
        // The splash is launched, and the call returns whatever activity it starts within 30
        // seconds. Callers that need the main screen check its class themselves.
        driver.launch();
        Activity main = driver.follow(30000);
        assertNotNull("no screen after the splash", main);
        return main;
    }

    @Test
    public void firstStartStoresTheTopologyAndReachesTheMainScreen() {
        Activity main = startToMain();

        assertEquals(MainActivity.class, main.getClass());
        DaoSession session = CartagenaApplication.get(main).getDaoSession();
        // The expected counts are the stub network's contents: 3 lines, 6 routes and 16 stops. The
        // route-stop relation only has to be non-empty.
        assertEquals(3, session.getBusLineEntityDao().count());
        assertEquals(6, session.getRouteEntityDao().count());
        assertEquals(16, session.getStopEntityDao().count());
        assertTrue(session.getRoutesStopsRelationDao().count() > 0);
    }

    /**
     * The data was downloaded before the server's last restart, which brought newer lines; then the
     * user asks to update the data: the splash that opens, showing the update dialog.
     */
    private Activity splashWithTheUpdateDialog(Activity main) {
        TopologyVersionEntityDao versions = CartagenaApplication.get(main).getDaoSession().getTopologyVersionEntityDao();
        TopologyVersionEntity stored = versions.loadAll().get(0);
        // Puts the stored line version one behind what the server reports: a stored 7 becomes 6
        // while the server still has 7.
        stored.setLine(stored.getLine() - 1);
        versions.update(stored);
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putLong("sharedPreferences.datetime_updated_data", System.currentTimeMillis() - 2 * DateUtils.MILLIS_PER_DAY).commit();
        // The driver's reset leaves this flag false, so only tests that set it get the dialog.
        PresentationUtils.setShowOutdatedTopologyDialog(true);
        ((BaseActivity) main).refreshSaeData();
        Activity splash = driver.follow(5000);
        assertEquals(SplashActivity.class, splash.getClass());
        String question = splash.getString(R.string.splash_topology_needs_update);
        // getLatestDialog is null until a dialog has been shown, so it is checked before isShowing
        // and the message.
        assertTrue(AppDriver.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && question.equals(message(ShadowDialog.getLatestDialog())), 20000));
        return splash;
    }

    private static android.widget.Button button(int which) {
        // Assumes the most recent dialog is an AlertDialog; any other dialog throws
        // ClassCastException here.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which);
    }

    private static String message(Dialog dialog) {
        TextView text = dialog.findViewById(android.R.id.message);
        // Null when the dialog has no standard message view, so the equals checks in the settle
        // conditions give false instead of throwing.
        return text == null ? null : text.getText().toString();
    }

    @Test
    public void anOutdatedTopologyOffersTheUpdateDialog() {
        Activity main = startToMain();
        TopologyVersionEntityDao versions = CartagenaApplication.get(main).getDaoSession().getTopologyVersionEntityDao();
        // The version the first start stored, which matches the server's.
        int current = versions.loadAll().get(0).getLine();

        // Cancel explains, and the splash closes with the data as it was.
        Activity splash = splashWithTheUpdateDialog(main);
        button(DialogInterface.BUTTON_NEGATIVE).performClick();
        String information = splash.getString(R.string.splash_user_update_information);
        // The information dialog replaces the question, so the latest dialog's message changes.
        assertTrue(AppDriver.settle(() -> information.equals(message(ShadowDialog.getLatestDialog())), 5000));
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        // returnBelow waits for the splash to finish and resumes the main screen, which lay below
        // it.
        assertEquals(main, driver.returnBelow(5000));
        // After Cancel the store still holds the lowered version.
        assertEquals(current - 1, versions.loadAll().get(0).getLine());

        // OK updates the data.
        splashWithTheUpdateDialog(main);
        button(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download that OK starts gets a longer wait than the cancel path.
        assertEquals(main, driver.returnBelow(20000));
        // The update brings the stored line version back to the server's.
        assertEquals(current, versions.loadAll().get(0).getLine());
    }

    @Test
    public void serverDownShowsTheNetworkErrorOnTheSplash() {
        // Set before launch, so the splash's first requests already meet the 500 status.
        driver.server.failWith(500);

        Activity splash = driver.launch();

        String error = splash.getString(R.string.snackbar_network_error);
        // The texts are joined and searched as a substring, so the error matches even inside a
        // longer text.
        assertTrue(AppDriver.settle(() -> String.join("|", AppDriver.visibleText(splash)).contains(error), 20000));
    }

    @Test
    public void aDrawerEntryOpensItsScreen() {
        Activity main = startToMain();

        main.findViewById(R.id.drawer_news).performClick();
        // The news entry starts a VIEW intent for the news address, not an app screen.
        // getNextStartedActivity takes it off the queue, so the follow below sees the lines
        // screen.
        Intent news = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, news.getAction());
        assertEquals(AppConfig.NEWS_URL, news.getDataString());

        // ButterKnife takes the next click only once the looper has run.
        AppDriver.settle(() -> false, 100);
        main.findViewById(R.id.drawer_lines_info).performClick();

        assertEquals(LineSelectionActivity.class, driver.follow(5000).getClass());
    }

    @Test
    public void comingBackFromTheBackgroundShowsTheSplashAgain() {
        startToMain();

        // Pause and stop, then restart and resume of the same main screen, as after home.
        driver.toBackgroundAndBack();

        // On its return the app starts the splash.
        Activity shown = driver.follow(5000);
        assertNotNull(shown);
        assertEquals(SplashActivity.class, shown.getClass());
    }

    @Subscribe
    public void onTopologyChecked(TopologyInfoUpdatedEvent event) {
        checked.add(event.getElement());
    }

    @Test
    public void theUpdateAlarmRunsTheTopologyCheck() {
        startToMain();
        // Registers only once the main screen is reached, so the list holds elements posted from
        // then on.
        EventBus.getDefault().register(this);

        // The receiver is called directly with an empty intent, as the alarm would call it.
        new UpdateTopologyReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());

        // Other elements may arrive too; the test only needs an OK among them.
        assertTrue(AppDriver.settle(() -> checked.contains(TopologyInfoUpdatedEvent.Element.OK), 10000));
    }
}
