/*
 * Stand-in for Merlin of Merlin (com.novoda:merlin), a network connectivity library that is not
 * served to this build. A small working replacement: connectivity is read from Android's
 * ConnectivityManager.
 */
package com.novoda.merlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports network connectivity to registered listeners. Once bound it listens to the system's
 * connectivity broadcasts (ConnectivityManager.CONNECTIVITY_ACTION) and, when the availability
 * changes, calls the connect or disconnect listeners on the main thread. A run changes the network
 * by setting ConnectivityManager's active network (e.g. with Robolectric's ShadowConnectivityManager)
 * and sending that broadcast.
 */
public class Merlin {

    private final Context mContext;
    private final List<Connectable> mConnectables = new ArrayList<>();
    private final List<Disconnectable> mDisconnectables = new ArrayList<>();
    private final List<Bindable> mBindables = new ArrayList<>();
    private BroadcastReceiver mReceiver;
    /**
     * The availability last reported, so that only changes reach the listeners.
     */
    private boolean mLastAvailable;

    private Merlin(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Starts listening for connectivity changes, if not already, and tells the bindables the
     * current status.
     */
    public void bind() {
        mLastAvailable = currentStatus().isAvailable();
        if (mReceiver == null) {
            mReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    onConnectivityChanged();
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                mContext.registerReceiver(mReceiver, filter);
            }
        }
        NetworkStatus status = mLastAvailable
                ? NetworkStatus.newAvailableInstance() : NetworkStatus.newUnavailableInstance();
        for (Bindable bindable : new ArrayList<>(mBindables)) {
            bindable.onBind(status);
        }
    }

    public void registerConnectable(Connectable connectable) {
        mConnectables.add(connectable);
    }

    public void registerDisconnectable(Disconnectable disconnectable) {
        mDisconnectables.add(disconnectable);
    }

    public void registerBindable(Bindable bindable) {
        mBindables.add(bindable);
    }

    private void onConnectivityChanged() {
        boolean available = currentStatus().isAvailable();
        if (available == mLastAvailable) {
            return;
        }
        mLastAvailable = available;
        if (available) {
            for (Connectable connectable : new ArrayList<>(mConnectables)) {
                connectable.onConnect();
            }
        } else {
            for (Disconnectable disconnectable : new ArrayList<>(mDisconnectables)) {
                disconnectable.onDisconnect();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private NetworkStatus currentStatus() {
        ConnectivityManager manager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected()
                ? NetworkStatus.newAvailableInstance() : NetworkStatus.newUnavailableInstance();
    }

    /**
     * Makes a Merlin. The stand-in accepts every kind of listener, so the with...Callbacks choices
     * change nothing.
     */
    public static class Builder {

        public Builder() {

        }

        public Builder withConnectableCallbacks() {
            return this;
        }

        public Builder withDisconnectableCallbacks() {
            return this;
        }

        public Builder withBindableCallbacks() {
            return this;
        }

        public Merlin build(Context context) {
            return new Merlin(context);
        }
    }
}
