package com.valrabex.cartagena;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.valrabex.cartagena.data.NetworkState;
import com.valrabex.cartagena.data.UpgradeDbHelper;
import com.valrabex.cartagena.data.local.dao.DaoMaster;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.domain.events.SplashActivityEvent;
import com.valrabex.cartagena.injection.ApplicationModule;
import com.valrabex.cartagena.presentation.activities.SplashActivity;
import com.valrabex.cartagena.utils.Foreground;
import com.google.android.gms.analytics.ExceptionParser;
import com.google.android.gms.analytics.ExceptionReporter;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.novoda.merlin.Bindable;
import com.novoda.merlin.Connectable;
import com.novoda.merlin.Disconnectable;
import com.novoda.merlin.Merlin;
import com.novoda.merlin.NetworkStatus;
import com.squareup.leakcanary.LeakCanary;

import dagger.ObjectGraph;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Application class, set ups dependency injector and other internal libraries
 */
public class CartagenaApplication extends MultiDexApplication implements Foreground.Listener {

    private ObjectGraph mGraph;
    private JobManager mJobManager;
    private DaoSession mDaoSession;
    private Tracker tracker;
    private boolean isMerlinCallbacksRegistered = false;
    private Boolean isAppJustLaunched;
    private Merlin merlin;

    @Override
    public void onCreate() {
        super.onCreate();

        LeakCanary.install(this);
        StethoUtils.install(this);

        AndroidThreeTen.init(this);

        // Injection comes first, and the database and job manager are set up before any activity
        // can ask for them through getDaoSession or getJobManager.
        setupDependencyInjector();
        setupDatabase();
        configureJobManager();

        // The reporter wraps the handler that was installed before it, so crashes are sent to the
        // analytics tracker and then still reach the previous handler, which keeps the normal
        // crash behaviour.
        final ExceptionReporter reporter = new ExceptionReporter(
                getDefaultTracker(),
                Thread.getDefaultUncaughtExceptionHandler(),
                this);
        reporter.setExceptionParser(new ExceptionParser() {
            @Override
            public String getDescription(String s, Throwable throwable) {
                // Only the throwable's toString goes into the report; the thread name passed in as
                // s is ignored.
                return throwable.toString();
            }
        });
        // This must follow the reporter's construction, because the constructor captures the old
        // default handler and would capture itself if the two lines were swapped.
        Thread.setDefaultUncaughtExceptionHandler(reporter);

        Foreground.init(this).addListener(this);
        // Set after Foreground.init so that the first onBecameForeground call can tell a cold
        // start from a return to the app.
        isAppJustLaunched = true;

        // Created last; onBecameForeground dereferences merlin, so it must be non-null before the
        // first foreground callback arrives.
        merlin = createMerlin();
    }

    /**
     * Initialize database access
     */
    private void setupDatabase() {
        UpgradeDbHelper helper = new UpgradeDbHelper(this, "busapp-db");
        SQLiteDatabase db = helper.getWritableDatabase();

        DaoMaster daoMaster = new DaoMaster(db);
        // IdentityScopeType.None means every query builds fresh entity objects instead of handing
        // back cached instances.
        mDaoSession = daoMaster.newSession(IdentityScopeType.None);
    }

    /**
     * Setup dependency injector and set base modules
     */
    private void setupDependencyInjector() {
        mGraph = ObjectGraph.create(getModules().toArray());
        mGraph.inject(this);
    }

    /**
     * List of injector modules
     *
     * @return A list of app modules
     */
    private List<Object> getModules() {
        List<Object> objectList = new ArrayList<>(1);

        objectList.add(new ApplicationModule(this));

        return objectList;
    }

    /**
     * Configure job manager
     */
    private void configureJobManager() {
        Configuration configuration = new Configuration.Builder(this)
                .customLogger(new CustomLogger() {
                    private static final String TAG = "JOBS";

                    @Override
                    public boolean isDebugEnabled() {
                        // Debug logging stays on in every build type, so job traces always go to
                        // the JOBS tag.
                        return true;
                    }

                    @Override
                    public void d(String string, Object... args) {
                        Log.d(TAG, String.format(string, args));
                    }

                    @Override
                    public void e(Throwable t, String string, Object... args) {
                        Log.e(TAG, String.format(string, args), t);
                    }

                    @Override
                    public void e(String string, Object... args) {
                        Log.e(TAG, String.format(string, args));
                    }

                    @Override
                    public void v(String string, Object... args) {
                        Log.v(TAG, String.format(string, args));
                    }
                })
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120)//wait 2 minutes
                .build();
        mJobManager = new JobManager(configuration);
    }

    /**
     * Get jobManager instance
     *
     * @return JobManager
     */
    public JobManager getJobManager() {
        return mJobManager;
    }

    /**
     * The instance of {@link org.greenrobot.greendao.AbstractDao} to communicate
     * with the database
     *
     * @return DaoSession
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * An injection method that satisfies the injections using the base set of application modules / one time injection
     */
    public void inject(Object object) {
        mGraph.inject(object);
    }

    /**
     * An injection method that satisfies the injections using a base set of application modules + the local set with the provided type
     *
     * @param modules to add to the object graph
     * @return ObjectGraph Dagger Object Graph
     */
    public ObjectGraph plus(List<Object> modules) {
        // A null list would fail inside toArray; rejecting it here gives a clearer message.
        if (modules == null) {
            throw new IllegalArgumentException("You can't plus a null module, review your getModules() implementation");
        }

        return mGraph.plus(modules.toArray());
    }

    /**
     * Get current instance of this class
     *
     * @param context Shared context to retrieve application
     * @return App application instance
     */
    public static CartagenaApplication get(Context context) {
        return (CartagenaApplication) context.getApplicationContext();
    }


    /**
     * Default google analytics tracker
     * @return The analytics tracker instance
     */
    synchronized public Tracker getDefaultTracker() {
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.app_tracker);
            tracker.enableAdvertisingIdCollection(true);
        }

        return tracker;
    }

    @Override
    public void onBecameForeground() {
        registerMerlinCallbacks();
        merlin.bind();

        // A splash is never opened on the first foreground after launch, only when the app returns
        // from the background and no splash is already first in the stack.
        if (!isAppJustLaunched && createNewSplash()) {
            startActivity(SplashActivity.getCallingIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        isAppJustLaunched = false;
    }

    @Override
    public void onBecameBackground() {
        //no-op
    }

    private Merlin createMerlin() {
        return new Merlin.Builder()
                .withConnectableCallbacks()
                .withDisconnectableCallbacks()
                .withBindableCallbacks()
                .build(this);
    }

    private void registerMerlinCallbacks() {

        // onBecameForeground runs on every return to the foreground, so this guard keeps the
        // listeners from being registered more than once.
        if (isMerlinCallbacksRegistered) {
            return;
        }

        isMerlinCallbacksRegistered = true;

        merlin.registerBindable(new Bindable() {
            @Override
            public void onBind(NetworkStatus networkStatus) {
                // The bind callback reports the current status right away, so NetworkState is
                // correct even before any connect or disconnect event.
                if (!networkStatus.isAvailable()) {
                    NetworkState.getInstance().setConnected(false);
                } else {
                    NetworkState.getInstance().setConnected(true);

                }
            }
        });

        merlin.registerConnectable(new Connectable() {
            @Override
            public void onConnect() {
                NetworkState.getInstance().setConnected(true);
            }
        });

        merlin.registerDisconnectable(new Disconnectable() {
            @Override
            public void onDisconnect() {
                NetworkState.getInstance().setConnected(false);
            }
        });

    }

    /**
     * Returns if it's possible to create a new splash, if {@link SplashActivityEvent}
     * is null (means it has never been created) or if it is
     * {@link SplashActivityEvent.Element#IS_NOT_FIRST_IN_STACK}
     */
    private boolean createNewSplash() {
        SplashActivityEvent splashEvent =
                EventBus.getDefault().getStickyEvent(SplashActivityEvent.class);

        return splashEvent == null
                || splashEvent.getElement() == SplashActivityEvent.Element.IS_NOT_FIRST_IN_STACK;
    }

    public interface OnForegroundListener {
        public void onAppBecomeForeground();
    }

}
