/*
 * Checks the shape of the timestamped names Utils builds for images and videos, and that their
 * hour field runs from 0 to 23.
 */
package com.rennoVex.utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.junit.Assert.assertTrue;

public class UtilsTest {

    @Test
    public void fileNamesTellImagesFromVideos() {
        assertTrue(Utils.getImageFileName("bob").matches("bob_I_\\d{4}_[^_]+_\\d{2}_\\d{2}_\\d{2}_\\d{2}\\.jpg"));
        assertTrue(Utils.getVideoFileName("bob").matches("bob_V_\\d{4}_[^_]+_\\d{2}_\\d{2}_\\d{2}_\\d{2}\\.mp4"));
    }

    @Test
    public void afternoonHoursAreNamedFromTwelveOn() {
        TimeZone zone = TimeZone.getDefault();
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // An offset of (15 − UTC hour) hours makes the local time 15:xx; UTC hour 9, for example,
        // gives +6 h. Field 5 of the split name is then the hour.
        TimeZone.setDefault(new SimpleTimeZone((15 - utcHour) * 3600000, "afternoon"));
        try {
            assertTrue(Integer.parseInt(Utils.getImageFileName("bob").split("_")[5]) >= 12);
            assertTrue(Integer.parseInt(Utils.getVideoFileName("bob").split("_")[5]) >= 12);
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
