package com.valrabex.cartagena;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.valrabex.cartagena.data.NetworkState;
import com.valrabex.cartagena.injection.ApplicationModule;
import com.valrabex.cartagena.presentation.activities.SplashActivity;
import com.valrabex.cartagena.presentation.presenters.Presenter;
import com.valrabex.cartagena.presentation.presenters.SplashPresenter;
import com.valrabex.cartagena.utils.PresentationUtils;
import com.valrabex.saestub.SaeStubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Does the host's part for the app under Robolectric: the SAE stub server, the endpoint setting,
 * a device location, starting the launcher, running the looper while the jobs work, following
 * the activities the app starts, and reading or drawing what a screen shows.
 */
public final class AppDriver {

    public static final double DEVICE_LATITUDE = 39.8615;
    public static final double DEVICE_LONGITUDE = -4.0205;

    public final SaeStubServer server;
    private ActivityController<? extends Activity> current;
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();

    public AppDriver() {
        server = SaeStubServer.start(0);
        System.setProperty(ApplicationModule.ENDPOINT_PROPERTY, server.baseUrl());
        freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        installProviders(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(DEVICE_LATITUDE);
        location.setLongitude(DEVICE_LONGITUDE);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    public void stop() {
        server.stop();
        // The job manager refuses to stop from the main thread.
        Thread stopJobs = new Thread(CartagenaApplication.get(RuntimeEnvironment.getApplication()).getJobManager()::destroy);
        stopJobs.start();
        try {
            stopJobs.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Tests share one JVM, where a phone starts each run in a new process: the process-wide
     * state (the event bus with its sticky events, the splash's first-load flag, the outdated-data
     * dialog flag, the last location used, the network state, ButterKnife's click switch) starts
     * anew.
     */
    private static void freshProcess() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field firstLoad = SplashPresenter.class.getDeclaredField("isFirstLoad");
            firstLoad.setAccessible(true);
            firstLoad.set(null, true);
            Field lastLocation = Presenter.class.getDeclaredField("lastLocation");
            lastLocation.setAccessible(true);
            lastLocation.set(null, null);
            NetworkState.getInstance().setConnected(true);
            // ButterKnife turns clicks off until the looper runs again after one.
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            PresentationUtils.setShowOutdatedTopologyDialog(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Android creates the manifest's content providers as the process starts; Robolectric waits for a query. */
    private static void installProviders(Application app) {
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class),
                        provider.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity launch() {
        return open(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    /** Starts the activity of the intent, taking the current one to the background as Android does. */
    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        if (current != null && !current.get().isFinishing()) {
            current.pause();
        }
        ActivityController<? extends Activity> next;
        try {
            next = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        next.setup();
        if (current != null) {
            current.stop();
            // Android ends a finished or no-history activity once another one covers it.
            if (current.get().isFinishing() || isNoHistory(current.get())) {
                current.destroy();
            } else {
                below.push(current);
            }
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!below.isEmpty()) {
                below.pop().destroy();
            }
        }
        current = next;
        return next.get();
    }

    /**
     * Runs until the current screen finishes, then ends it and brings back the one below it, as
     * Android does; null when it does not finish in time or none is below (the app is left).
     */
    public Activity returnBelow(long timeoutMillis) {
        if (!settle(() -> current.get().isFinishing(), timeoutMillis)) {
            return null;
        }
        ActivityController<? extends Activity> finished = current;
        finished.pause();
        current = below.poll();
        if (current != null) {
            current.restart().resume();
        }
        finished.stop().destroy();
        return current == null ? null : current.get();
    }

    private static boolean isNoHistory(Activity activity) {
        try {
            return (activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0
                    || (activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags
                    & ActivityInfo.FLAG_NO_HISTORY) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The user leaves the app (home) and comes back to the same screen. */
    public void toBackgroundAndBack() {
        current.pause().stop();
        current.restart().resume();
    }

    /** Runs the main looper, with the jobs working on their threads, until done or the timeout. */
    public static boolean settle(BooleanSupplier done, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Runs until the app starts an activity, then opens it; null when none is started in time. */
    public Activity follow(long timeoutMillis) {
        final Intent[] started = new Intent[1];
        settle(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null,
                timeoutMillis);
        return started[0] == null ? null : open(started[0]);
    }

    /** The texts of the shown text views of the activity's window, in layout order. */
    public static List<String> visibleText(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the activity's window to a PNG (under GraphicsMode NATIVE). */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
