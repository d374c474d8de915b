package com.valrabex.cartagena.data.security;

import com.valrabex.cartagena.utils.DateUtils;

import java.util.TimeZone;

/**
 * Date and key sent with every SAE request. The date is taken once, when the permission is built;
 * the key is that date passed through {@link SaeEncryption}.
 */
public class SaePermission {

    private final String mDate;
    private final String mKey;

    /**
     * @param serverSupportsUtc true to send the date in UTC, false to send it in the device's time
     *                          zone.
     */
    public SaePermission(boolean serverSupportsUtc) {
        long now = System.currentTimeMillis();
        if (serverSupportsUtc) {
            mDate = DateUtils.longToString(now, DateUtils.StringDateFormat.DATE_TIME_SEC_FORMAT,
                    TimeZone.getTimeZone("UTC"));
        } else {
            mDate = DateUtils.longToString(now, DateUtils.StringDateFormat.DATE_TIME_SEC_FORMAT);
        }
        mKey = SaeEncryption.Encrypt(mDate);
    }

    /**
     * @return the request date as "yyyy-MM-dd HH:mm:ss".
     */
    public String getDate() {
        return mDate;
    }

    public String getKey() {
        return mKey;
    }
}
