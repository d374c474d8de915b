package com.valrabex.cartagena.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.birbit.android.jobqueue.JobManager;
import com.valrabex.cartagena.BuildConfig;
import com.valrabex.cartagena.CartagenaApplication;
import com.valrabex.cartagena.data.RepositoryModule;
import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.SaeDispatcherServiceProxy;
import com.valrabex.cartagena.data.local.dao.DaoSession;
import com.valrabex.cartagena.domain.interactors.InteractorsModule;
import com.valrabex.cartagena.presentation.adapters.PlacesAutoCompleteAdapter;
import com.valrabex.cartagena.utils.AppConfig;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Root module of the application graph. It includes the repository and use case modules and
 * provides what they need from the application: context, preferences, database session, job
 * manager and the SAE service proxies.
 */
@dagger.Module(complete = false, library = true,
        includes = {
                RepositoryModule.class,
                InteractorsModule.class
        },
        injects = {
                CartagenaApplication.class,
                PlacesAutoCompleteAdapter.class
        })
public class ApplicationModule {

    /**
     * System property that overrides {@link BuildConfig#SAEBUS_ENDPOINT}, e.g. to point the app
     * at a local server. The value must end with a slash.
     */
    public static final String ENDPOINT_PROPERTY = "saebus.endpoint";

    private final CartagenaApplication mApplication;

    public ApplicationModule(CartagenaApplication application) {
        this.mApplication = application;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return mApplication;
    }

    /**
     * The default shared preferences, the same file the settings screen writes.
     */
    @Provides
    @Singleton
    SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mApplication);
    }

    /**
     * Unscoped and read on every request, because the job manager is created after the graph.
     */
    @Provides
    JobManager provideJobManager() {
        return mApplication.getJobManager();
    }

    /**
     * Unscoped and read on every request, because the database is opened after the graph.
     */
    @Provides
    DaoSession provideDaoSession() {
        return mApplication.getDaoSession();
    }

    @Provides
    @Singleton
    SaeDispatcherServiceProxy provideSaeDispatcherServiceProxy() {
        return new SaeDispatcherServiceProxy(getEndpoint(), AppConfig.SERVER_SUPPORTS_UTC_IN_KEYS, BuildConfig.DEBUG);
    }

    @Provides
    @Singleton
    SaeDatosServiceProxy provideSaeDatosServiceProxy() {
        return new SaeDatosServiceProxy(getEndpoint(), AppConfig.SERVER_SUPPORTS_UTC_IN_KEYS, BuildConfig.DEBUG);
    }

    private static String getEndpoint() {
        return System.getProperty(ENDPOINT_PROPERTY, BuildConfig.SAEBUS_ENDPOINT);
    }
}
