/*
 * Converts between server date strings, epoch milliseconds and formatted text. The parsers expect
 * the WCF JSON form "/Date(millis±hhmm)/" at fixed positions: a 13-digit millisecond value from
 * index 6, the offset sign at index 19, and two hour digits at indexes 20 and 21. Other helpers
 * format milliseconds with SimpleDateFormat and fold a time of day onto a reference day in UTC
 * with threetenbp. One more checks the device clock against the server's.
 */
package com.valrabex.cartagena.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;

public final class DateUtils {

    private static final String TAG = DateUtils.class.getName();
    public static final long MILLIS_PER_DAY = 86400000;
    public static final long MILLIS_PER_HOUR = 3600000;
    public static final long MILLIS_PER_MINUTE = 60000;
    /**
     * Thirty days: 30 × 86400000.
     */
    public static final long MILLIS_PER_MONTH = 2592000000L;
    /**
     * Largest allowed gap, in minutes, between the server and device clocks, used by
     * isTimeSynchronized.
     */
    private static final long MAX_MINUTES_DIFF_SAE_DEVICE = 5;

    public final class StringDateFormat {
        public static final String DATE_TIME_SEC_FORMAT = "yyyy-MM-dd HH:mm:ss";
        public static final String DATE_TIME_NO_SEC_FORMAT = "yyyy-MM-dd HH:mm";
        public static final String TIME_FORMAT = "HH:mm";
        public static final String DATE_FORMAT_WCF_SERVICE_REQUEST = "yyyy-MM-dd";
        private StringDateFormat() {

        }
    }

    private DateUtils() {

    }

    public static long wcfDateToLong(String wcfString) {
        return Long.parseLong(wcfString.substring(6, 19));
    }

    /**
     * Obtenemos el valor del timezone del serverTime enviado por el hub
     *
     * @param serverTime serverTime enviado por el hub
     * @return offset from UTC time
     */
    public static long serverUTCOffset(String serverTime) {
        // A "-0300" offset gives -3 × 3600000 = -10800000; any other sign character leaves the
        // offset positive.
        String signo = String.valueOf(serverTime.charAt(19));
        Long serverOffset = Long.parseLong(serverTime.substring(20, 22));
        Long offset = serverOffset * MILLIS_PER_HOUR;
        if (signo.endsWith("-")) {
            offset = offset * -1;
        }

        return offset;
    }

    /**
     * Adds the parsed hour offset to the millisecond value, so "/Date(1500000000000-0300)/" gives
     * 1500000000000 - 10800000 = 1499989200000.
     */
    public static long wcfDateWithTimeZoneToLong(String serverTime) {
        Long offset;

        Long wcfDate = wcfDateToLong(serverTime);

        Long serverOffset = Long.parseLong(serverTime.substring(20, 22));
        String signo = String.valueOf(serverTime.charAt(19));

        offset = serverOffset * MILLIS_PER_HOUR;
        if (signo.endsWith("-")) {
            offset = offset * -1;
        }

        return wcfDate + offset;
    }

    public static String longToString(long timeMillis, String format) {
        Date date = new Date(timeMillis);
        // Formats in the device's default time zone and locale; each call builds its own
        // formatter.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    public static String longToString(long timeMillis, String format, TimeZone timeZone) {
        Date date = new Date(timeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }

    /**
     * Two instants fall on the same day when their yyyy-MM-dd renderings in the given zone are
     * equal.
     */
    public static boolean areTheSameDays(long millisA, long millisB, TimeZone timeZone) {
        return longToString(millisA, StringDateFormat.DATE_FORMAT_WCF_SERVICE_REQUEST, timeZone).equals(
                longToString(millisB, StringDateFormat.DATE_FORMAT_WCF_SERVICE_REQUEST, timeZone));
    }

    /**
     * Joins the reference's UTC date with the UTC time of day of timeMillis. If that instant lies
     * after the reference, it moves back one day. The result is the latest instant at or before
     * the reference with that clock time: 23:00 against a 02:00 reference yields 23:00 of the
     * previous day.
     */
    public static LocalDateTime getZeroTimeForRefDay(long timeMillis, long referenceDay, TimeZone destTimeZone) {
        LocalDateTime timeInDateTime = getUTCLocalDateTime(timeMillis);
        LocalDateTime referenceInDateTime = getUTCLocalDateTime(referenceDay);

        LocalDateTime resultTime = LocalDateTime.of(referenceInDateTime.toLocalDate(), timeInDateTime.toLocalTime());
        if (referenceInDateTime.isBefore(resultTime)) {
            resultTime = resultTime.minusDays(1);
        }
        return resultTime;
    }

    /**
     * Uses the same folding as getZeroTimeForRefDay, with the current time as the reference, and
     * returns text in a DateTimeFormatter pattern.
     */
    public static String getLocalWorkingDay(long timeInMillis, String format) {
        LocalDateTime timeInDateTime = getUTCLocalDateTime(timeInMillis);
        LocalDateTime referenceInDateTime = getUTCLocalDateTime(System.currentTimeMillis());

        LocalDateTime resultTime = LocalDateTime.of(referenceInDateTime.toLocalDate(), timeInDateTime.toLocalTime());
        if (referenceInDateTime.isBefore(resultTime)) {
            resultTime = resultTime.minusDays(1);
        }
        return resultTime.format(DateTimeFormatter.ofPattern(format));
    }

    public static LocalDateTime getUTCLocalDateTime(long dateTime) {
        // Keeps whole seconds only; the integer division drops the milliseconds.
        return LocalDateTime.ofEpochSecond(dateTime / 1000, 0, ZoneOffset.UTC);
    }

    public static boolean isTimeSynchronized(String serverTime) {
        if (serverTime == null) {
            return true;
        }
        // A null input counts as synchronized. Otherwise the digits between the first "(" and the
        // first "+" are read as server milliseconds. Gaps strictly under five minutes pass: 4 min
        // 59 s gives true, exactly 5 min gives false.
        int timeInit = serverTime.indexOf("(");
        int timeEnd = serverTime.indexOf("+");

        String time = serverTime.substring(timeInit + 1, timeEnd);
        Long serverDate = Long.parseLong(time);
        Date serverDateCheck = new Date(serverDate);
        Calendar dateDevice = Calendar.getInstance();

        long diff = Math.abs(serverDateCheck.getTime() - dateDevice.getTime().getTime());
        return !(diff >= MAX_MINUTES_DIFF_SAE_DEVICE * MILLIS_PER_MINUTE);

    }

}
