/*
 * Each test first brings the app to the screen after the splash (setUp), then works on it in one
 * of two ways. Some post the data layer's error events on the default bus and poll what that
 * screen or its dialog shows. The other sends connectivity broadcasts and polls NetworkState. main
 * is whatever activity the splash started, and the tests treat it as the screen on top.
 */
package com.valrabex.cartagena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valrabex.cartagena.data.NetworkState;
import com.valrabex.cartagena.data.events.HttpErrorEvent;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.events.TimeOutErrorEvent;
import com.valrabex.cartagena.domain.events.TopologyInfoUpdatedEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The state the app keeps while it runs: the network state from Merlin, and the data layer's
 * error events reaching the screen on top.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    private AppDriver driver;
    private Activity main;

    @Before
    public void setUp() {
        driver = new AppDriver();
        driver.launch();
        // Null when nothing is started within 30 seconds; the tests then fail at their first use
        // of main.
        main = driver.follow(30000);
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private boolean shows(String text) {
        // Polls for up to 3 seconds. The visible texts are joined with "|" and the text is matched
        // as a substring, so a snackbar text is found whichever view holds it.
        return AppDriver.settle(() -> String.join("|", AppDriver.visibleText(main)).contains(text), 3000);
    }

    @Test
    public void errorEventsReachTheScreenOnTop() {
        EventBus.getDefault().post(new HttpErrorEvent(503));
        // The HTTP error text is the network error string followed by ". Error: " and the code,
        // here ". Error: 503".
        assertTrue(shows(main.getString(R.string.snackbar_network_error) + ". Error: 503"));

        EventBus.getDefault().post(new TimeOutErrorEvent());
        assertTrue(shows(main.getString(R.string.snackbar_network_error_time_out)));

        EventBus.getDefault().post(new NotSyncTimeErrorEvent());
        // The result is ignored. If no dialog appears, the cast below yields null and isShowing
        // throws.
        AppDriver.settle(() -> ShadowDialog.getLatestDialog() != null, 3000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.not_sync_times_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void leavingAScreenWithTheUpdateErrorSnackbarOpensNoOtherScreen() {
        main.findViewById(R.id.drawer_lines_info).performClick();
        Activity lines = driver.follow(5000);
        // The ERROR element is posted while the lines screen is on top, so its snackbar offers the
        // retry action there.
        EventBus.getDefault().post(new TopologyInfoUpdatedEvent(TopologyInfoUpdatedEvent.Element.ERROR));
        String retry = lines.getString(R.string.snackbar_network_action_text);
        assertTrue(AppDriver.settle(() -> AppDriver.visibleText(lines).contains(retry), 3000));

        lines.finish();
        driver.returnBelow(5000);

        // Finishing that screen and returning to main must leave no started activity in the queue.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void merlinKeepsTheNetworkState() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A disconnected Wi-Fi network is made the active one. The broadcast then lets Merlin
        // report the change to NetworkState.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The settle result is ignored; the assertion below reports the state it reached.
        AppDriver.settle(() -> !NetworkState.getInstance().isConnected(), 3000);
        assertFalse(NetworkState.getInstance().isConnected());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Same broadcast with a connected network; the state must turn back to connected.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppDriver.settle(() -> NetworkState.getInstance().isConnected(), 3000);
        assertTrue(NetworkState.getInstance().isConnected());
    }
}
