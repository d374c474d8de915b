package com.valrabex.cartagena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.valrabex.cartagena.alarms.UpdateTopologyReceiver;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.domain.events.TopologyInfoUpdatedEvent;
import com.valrabex.cartagena.presentation.activities.LineSelectionActivity;
import com.valrabex.cartagena.presentation.activities.MainActivity;
import com.valrabex.cartagena.presentation.activities.SplashActivity;
import com.valrabex.cartagena.utils.AppConfig;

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

/**
 * The app started from its launcher in its host, against the SAE stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private AppDriver driver;
    private final List<TopologyInfoUpdatedEvent.Element> checked = new ArrayList<>();

    @Before
    public void setUp() {
        driver = new AppDriver();
    }

    @After
    public void tearDown() {
        driver.stop();
    }

    private Activity startToMain() {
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
        assertEquals(3, session.getBusLineEntityDao().count());
        assertEquals(6, session.getRouteEntityDao().count());
        assertEquals(16, session.getStopEntityDao().count());
        assertTrue(session.getRoutesStopsRelationDao().count() > 0);
    }

    @Test
    public void serverDownShowsTheNetworkErrorOnTheSplash() {
        driver.server.failWith(500);

        Activity splash = driver.launch();

        String error = splash.getString(R.string.snackbar_network_error);
        assertTrue(AppDriver.settle(() -> String.join("|", AppDriver.visibleText(splash)).contains(error), 20000));
    }

    @Test
    public void aDrawerEntryOpensItsScreen() {
        Activity main = startToMain();

        main.findViewById(R.id.drawer_news).performClick();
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

        driver.toBackgroundAndBack();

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
        EventBus.getDefault().register(this);

        new UpdateTopologyReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent());

        assertTrue(AppDriver.settle(() -> checked.contains(TopologyInfoUpdatedEvent.Element.OK), 10000));
    }
}
