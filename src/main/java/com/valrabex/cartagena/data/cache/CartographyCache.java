/*
 * Serves route cartography from local storage and downloads it from the dispatcher service when
 * the stored version differs from the one in VersionsRepository. getCartography returns an
 * Observable that downloads one route, stores it and rereads it, and on any error emits the stored
 * copy instead. For bulk updates, downloadData fetches all routes into the shared
 * saeCartographyList field and storeData writes that list, so storeData must follow downloadData;
 * refreshAll does both in one call. The time stamp check posts NotSyncTimeErrorEvent but never
 * stops the work, and getCartography runs it only on failure.
 */
package com.valrabex.cartagena.data.cache;

import android.util.Log;

import com.valrabex.cartagena.data.SaeDatosServiceProxy;
import com.valrabex.cartagena.data.SaeDispatcherServiceProxy;
import com.valrabex.cartagena.data.entities.SaeCartography;
import com.valrabex.cartagena.data.entities.SaePoint;
import com.valrabex.cartagena.data.events.NotSyncTimeErrorEvent;
import com.valrabex.cartagena.data.local.CartographyLocalStorage;
import com.valrabex.cartagena.domain.entities.Cartography;
import com.valrabex.cartagena.domain.repositories.CartographyRepository;
import com.valrabex.cartagena.domain.repositories.VersionsRepository;
import com.valrabex.cartagena.utils.DateUtils;
import com.valrabex.cartagena.utils.LogTags;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CartographyCache implements CartographyRepository {

    @Inject
    CartographyLocalStorage storage;

    @Inject
    Lazy<SaeDispatcherServiceProxy> service;

    @Inject
    Lazy<SaeDatosServiceProxy> datosService;

    @Inject
    VersionsRepository versions;

    /**
     * Holds the last bulk download between downloadData and storeData. It is null after a failed
     * download, and then storeData writes nothing.
     */
    List<SaeCartography> saeCartographyList;
    /**
     * Stays -1 until downloadData first runs; that method sets it to 0 before the request and 1
     * afterwards. refreshAll never changes it.
     */
    int status = -1; // 0=downloading, 1=downloaded

    @Override
    public Observable<Cartography> getCartography(final long routeId) {

        // retrieveCartography must return a non-null object here, because its version is read at
        // once and it is the fallback on error.
        final Cartography cartography = storage.retrieveCartography(routeId);

        // Any version difference, older or newer, leads to a download.
        if (cartography.getVersion() == versions.getCartographyVersion()) {
            //we have local data, and we don't need refresh.
            return Observable.just(cartography);
        } else {
            //When the cartography is from the server, store it also with storage.storeCartography and query the database.
            return service.get().getCartographyObservable(routeId)
                    .map(new Function<List<SaePoint>, Cartography>() {
                        @Override
                        public Cartography apply(List<SaePoint> saePoints) {
                            // Stores under the current version so the next call takes the local
                            // path, then rereads the route so the emitted object comes from the
                            // database, as on the local path.
                            storage.storeCartography(routeId, saePoints, versions.getCartographyVersion());
                            return storage.retrieveCartography(routeId);
                        }
                    }).onErrorResumeNext(new Function<Throwable, Observable<? extends Cartography>>() {
                        @Override
                        public Observable<? extends Cartography> apply(Throwable throwable) {
                            //Check the time stamp
                            if (!DateUtils
                                    .isTimeSynchronized(datosService.get().getSaeTimeStamp())) {
                                EventBus.getDefault().post(new NotSyncTimeErrorEvent());
                            }
                            Log.wtf("Cartography", throwable.getMessage());
                            return Observable.just(cartography);
                        }
                    });
        }
    }

    @Override
    public void refreshAll() {
        //Check the time stamp
        if (!DateUtils.isTimeSynchronized(datosService.get().getSaeTimeStamp())) {
            EventBus.getDefault().post(new NotSyncTimeErrorEvent());
        }

        // Blocks until the download ends. The result also replaces saeCartographyList, so a later
        // storeData would write the same list again.
        saeCartographyList = service.get().getAllCartography();
        if (saeCartographyList != null) {
            storage.storeCartography(saeCartographyList, versions.getCartographyVersion());
        }

    }

    @Override
    public void downloadData() {
        if (!DateUtils.isTimeSynchronized(datosService.get().getSaeTimeStamp())) {
            EventBus.getDefault().post(new NotSyncTimeErrorEvent());
        }
        // Set before the network call, so a status poll during the download reads 0.
        status = 0;
        long startTime, endTime;

        startTime = System.currentTimeMillis();

        Log.d(LogTags.LOCAL_STORAGE, "Started download of cartography");
        saeCartographyList = service.get().getAllCartography();
        Log.d(LogTags.LOCAL_STORAGE, "Finished download of cartography");

        if (saeCartographyList == null) {
            Log.d(LogTags.LOCAL_STORAGE, "cartography null");
        } else {
            Log.d(LogTags.LOCAL_STORAGE, "cartography with " + saeCartographyList.size() + " data");
        }

        // 1 means the attempt has ended, not that it succeeded; a null result also reaches this
        // line.
        status = 1;

        endTime = System.currentTimeMillis();

        // Elapsed milliseconds are divided by 1000, so 2500 ms logs as 2.500 seconds.
        Log.d(LogTags.LOCAL_STORAGE, String.format("downloadCartography: %.3f seconds", ((endTime - startTime) / 1000.0f)));
    }

    @Override
    public void storeData() {
        if (saeCartographyList != null) {
            storage.storeCartography(saeCartographyList, versions.getCartographyVersion());
        }
    }

    @Override
    public int getDownloadStatus() {
        return status;
    }
}
