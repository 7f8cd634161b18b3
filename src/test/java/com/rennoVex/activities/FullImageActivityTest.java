/*
 * Robolectric tests of FullImageActivity against a local ProfileServer on a free loopback port.
 * setUp writes a real 8x8 JPEG and an empty broken.jpg into a temporary folder, starts the server
 * and points Constants.INSTA_URL at it. The activity then fetches first the profile page and then
 * the picture from that server. Each test opens the screen through StartApp.startFullImage, which
 * runs the main looper until the picture loads, the screen finishes or a toast appears. It then
 * checks the download button, the drawable, the queued download or the toasts.
 */
package com.rennoVex.activities;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;

import com.rennoVex.R;
import com.rennoVex.utils.Constants;
import com.rennoVex.utils.Utils;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import profileserver.ProfileServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The HD picture screen against the stubs/ profile server; native graphics, so that a picture
 * that is no image fails to decode as on a phone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullImageActivityTest {

    Application application;
    HttpServer server;
    String base;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(PicassoProvider.class);
        File pictures = Files.createTempDirectory("pictures").toFile();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(pictures, "alice.jpg"));
        new File(pictures, "broken.jpg").createNewFile();
        // Port 0 lets the system pick a free port, and base is read back from the bound address.
        server = ProfileServer.start(pictures, 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // INSTA_URL is static, so it is set again in every setUp, before that test's activity
        // starts.
        Constants.INSTA_URL = base;
    }

    @After
    public void tearDown() {
        // stop(0) closes the server without waiting for open exchanges, so each test gets a fresh
        // server and port.
        server.stop(0);
    }

    @Test
    public void loadsHdPictureThenEnablesDownload() {
        FullImageActivity activity = StartApp.startFullImage("alice");
        assertTrue(activity.downloadFab.isEnabled());
        assertNotNull(activity.photoView.getDrawable());
        // The served page gives the .jpg URL as profile_pic_url_hd, and the activity puts that URL
        // into the user's picture URL.
        assertEquals(base + "alice.jpg", activity.instaUser.getProfile_pic_url());
    }

    @Test
    public void downloadQueuesHdPictureIntoDownloadFolder() {
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FullImageActivity activity = StartApp.startFullImage("alice");
        activity.downloadFab.performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) application.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(base + "alice.jpg", request.getUri().toString());
        String path = request.getDestination().getPath();
        assertEquals(Utils.getDownloadDirectory(application), new File(path).getParent());
        assertTrue(path, new File(path).getName().startsWith("alice_I_") && path.endsWith(".jpg"));
        assertEquals("Starting download ...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failuresShowToasts() {
        // There is no nobody.jpg, so the page request gets a 404: an error toast appears and the
        // screen finishes.
        FullImageActivity unknown = StartApp.startFullImage("nobody");
        assertEquals(application.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());

        ShadowToast.reset();
        // broken.jpg exists but is empty, so the page is served, but under native graphics the
        // picture fails to decode and download stays off.
        FullImageActivity broken = StartApp.startFullImage("broken");
        assertEquals("Image loading failed", ShadowToast.getTextOfLatestToast());
        assertFalse(broken.downloadFab.isEnabled());

        ShadowToast.reset();
        // A name ending in .jpg makes the server return the picture's bytes for the page request,
        // so no profile data is found, and the progress dialog must still be dismissed.
        FullImageActivity noPageData = StartApp.startFullImage("alice.jpg");
        assertEquals(application.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast());
        assertFalse(noPageData.progressDialog.isShowing());
    }
}
