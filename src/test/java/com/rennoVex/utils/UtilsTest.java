package com.rennoVex.utils;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class UtilsTest {

    @Test
    public void fileNamesTellImagesFromVideos() {
        assertTrue(Utils.getImageFileName("bob").matches("bob_I_\\d{4}_[^_]+_\\d{2}_\\d{2}_\\d{2}_\\d{2}\\.jpg"));
        assertTrue(Utils.getVideoFileName("bob").matches("bob_V_\\d{4}_[^_]+_\\d{2}_\\d{2}_\\d{2}_\\d{2}\\.mp4"));
    }
}
