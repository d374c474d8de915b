package com.valrabex.cartagena.alarms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrabex.cartagena.CartagenaApplication;
import com.valrabex.cartagena.domain.usecases.CheckForTopologyUpdatesInfoUseCase;

import javax.inject.Inject;

/**
 * Woken by the alarm set for the server's next data restart; checks for new topology data.
 */
public class UpdateTopologyReceiver extends BroadcastReceiver {

    @Inject
    CheckForTopologyUpdatesInfoUseCase mCheckForTopologyUpdatesInfoUseCase;

    @Override
    public void onReceive(Context context, Intent intent) {
        CartagenaApplication.get(context).inject(this);
        mCheckForTopologyUpdatesInfoUseCase.checkForUpdates();
    }
}
