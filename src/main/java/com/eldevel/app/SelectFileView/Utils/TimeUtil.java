package com.eldevel.app.SelectFileView.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    public static long getCurrentTimestamp() {
        return System.currentTimeMillis();
    }

    /**
     * Formats epoch milliseconds as "yyyy/MM/dd HH:mm:ss" in the default time zone.
     */
    public static String formatTimestamp(long timestamp) {
        return formatTimestamp(timestamp, "yyyy/MM/dd HH:mm:ss");
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        Date date = new Date(timestamp);
        // A new formatter each call, so none is shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        return dateFormat.format(date);
    }
}
