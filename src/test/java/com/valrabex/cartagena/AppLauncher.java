package com.valrabex.cartagena;

import android.app.Activity;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app in its host. Starts the SAE stub server, points the app at it, sets a device
 * location, starts the launcher activity and follows the app until it settles, saving a
 * screenshot of each screen reached to target/screens/ and printing its visible text.
 * Not a test (the test run skips it); run it with
 * {@code mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private int screens;

    @Test
    public void start() throws Exception {
        AppDriver driver = new AppDriver();
        try {
            Activity activity = driver.launch();
            show(activity);
            AppDriver.settle(() -> false, 1500);
            show(activity);
            Activity next;
            while ((next = driver.follow(20000)) != null) {
                activity = next;
                AppDriver.settle(() -> false, 1500);
                show(activity);
            }
            DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
            if (drawer != null) {
                drawer.openDrawer(Gravity.LEFT, false);
                AppDriver.settle(() -> false, 500);
                show(activity);
            }
        } finally {
            driver.stop();
        }
    }

    private void show(Activity activity) throws Exception {
        String name = String.format("%02d-%s", ++screens, activity.getClass().getSimpleName());
        AppDriver.screenshot(activity, new File("target/screens/" + name + ".png"));
        System.out.println("== " + name + ": " + String.join(" | ", AppDriver.visibleText(activity)));
    }
}
