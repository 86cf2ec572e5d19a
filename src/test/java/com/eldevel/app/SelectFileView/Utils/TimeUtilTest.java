/*
 * Pins the default time zone to GMT+8 to check both formatTimestamp overloads, then restores the
 * previous zone in finally so that later tests see it unchanged.
 */
package com.eldevel.app.SelectFileView.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

public class TimeUtilTest {
    @Test
    public void timestampsAreFormattedInTheDefaultZone() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            // One day, 3 h 4 min 5 s after the epoch, eight hours ahead.
            assertEquals("1970/01/02 11:04:05", TimeUtil.formatTimestamp(97445000L));
            assertEquals("11:04", TimeUtil.formatTimestamp(97445000L, "HH:mm"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
