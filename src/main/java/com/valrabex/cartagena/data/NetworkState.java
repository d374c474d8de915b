package com.valrabex.cartagena.data;

/**
 * Process-wide connectivity flag. The application sets it from the connectivity callbacks on the
 * main thread, and the service proxies read it from OkHttp threads.
 */
public final class NetworkState {

    private static final NetworkState INSTANCE = new NetworkState();

    /**
     * True until the first connectivity callback says otherwise, so requests made before it go
     * out as usual.
     */
    private volatile boolean mConnected = true;

    private NetworkState() {
    }

    public static NetworkState getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public void setConnected(boolean connected) {
        mConnected = connected;
    }
}
