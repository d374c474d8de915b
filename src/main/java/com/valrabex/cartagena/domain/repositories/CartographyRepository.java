package com.valrabex.cartagena.domain.repositories;

import com.valrabex.cartagena.domain.entities.Cartography;

import io.reactivex.Observable;

public interface CartographyRepository {
    Observable<Cartography> getCartography(long routeId);

    void refreshAll();

    void downloadData();

    void storeData();

    /**
     * @return -1 before any download, 0 while downloading, 1 once downloaded
     */
    int getDownloadStatus();
}
