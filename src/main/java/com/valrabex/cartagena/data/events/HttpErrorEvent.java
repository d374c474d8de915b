package com.valrabex.cartagena.data.events;

/**
 * Posted on the default EventBus when the SAE server answers a request with a status other than
 * 200. Posted from an OkHttp thread.
 */
public class HttpErrorEvent {

    private final int mCode;

    public HttpErrorEvent(int code) {
        mCode = code;
    }

    /**
     * @return the HTTP status code of the failed response.
     */
    public int getCode() {
        return mCode;
    }
}
