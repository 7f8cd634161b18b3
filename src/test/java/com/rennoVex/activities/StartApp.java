package com.rennoVex.activities;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennoVex.R;
import com.rennoVex.utils.Constants;
import com.rennoVex.utils.Utils;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import profileserver.ProfileServer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric is the host that starts the app, as a phone's launcher would.
 * <pre>
 *   StartApp &lt;file&gt;...                  copies the files into the download folder, opens the
 *                                       Downloads screen and prints what its grid shows
 *   StartApp user &lt;name&gt; &lt;folder&gt;       serves the folder's pictures with stubs/ ProfileServer,
 *                                       opens the HD picture of &lt;name&gt; and prints what it shows
 * </pre>
 * Run by name (see README); surefire does not pick it up as a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        System.setProperty("start.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(StartApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        String[] args = System.getProperty("start.args", "").split("\n");
        Application application = RuntimeEnvironment.getApplication();
        // The user grants storage when the app asks.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (args[0].equals("user")) {
            showPicture(args[1], new File(args[2]));
            return;
        }
        File folder = new File(Utils.getDownloadDirectory(application));
        for (String path : args) {
            if (!path.isEmpty()) {
                File file = new File(path);
                Files.copy(file.toPath(), new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        if (grid == null) {
            System.out.println("Downloads: " + ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText());
            return;
        }
        System.out.println("Downloads grid, " + grid.getAdapter().getItemCount() + " files:");
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("  " + ((TextView) grid.getChildAt(i).findViewById(R.id.textView)).getText());
        }
    }

    private static void showPicture(String name, File folder) throws IOException {
        HttpServer server = ProfileServer.start(folder, 0);
        Constants.INSTA_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        FullImageActivity activity = startFullImage(name);
        System.out.println("Picture loaded: " + (activity.photoView.getDrawable() == null ? "none" : activity.instaUser.getProfile_pic_url()));
        System.out.println("Download button enabled: " + activity.downloadFab.isEnabled());
        System.out.println("Last toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("Screen closed: " + activity.isFinishing());
        server.stop(0);
    }

    /**
     * Opens the HD picture screen for the user name, as the profile page would, and waits for
     * the picture, its failure or the screen's end.
     */
    static FullImageActivity startFullImage(String name) {
        JsonObject user = new JsonObject();
        user.addProperty("username", name);
        final FullImageActivity activity = Robolectric.buildActivity(FullImageActivity.class,
                new Intent().putExtra("user", user.toString())).setup().get();
        waitFor(() -> activity.downloadFab.isEnabled() || activity.isFinishing() || ShadowToast.shownToastCount() > 0);
        return activity;
    }

    /**
     * Runs the main looper, with its clock, until the condition holds or ten seconds pass.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
