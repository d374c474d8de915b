package com.valrabex.cartagena.data.requests;

/**
 * Body of every SAE request: the request date and the key built from it (see
 * {@link com.valrabex.cartagena.data.security.SaePermission}). Moshi writes the fields under
 * their names.
 */
public class BaseRequest {

    final String date;
    final String key;

    public BaseRequest(String date, String key) {
        this.date = date;
        this.key = key;
    }
}
