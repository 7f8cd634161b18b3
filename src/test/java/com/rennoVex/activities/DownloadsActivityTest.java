/*
 * Robolectric tests of DownloadsActivity, which lists the plain files of the app's download
 * folder. Each test grants or withholds the storage permission and creates empty files in the
 * folder from Utils.getDownloadDirectory. It then builds the activity through setup() and checks
 * the grid, the empty-folder text, the permission dialog, the up arrow or the chooser Intent that
 * a tap starts. PicassoProvider is set up first because the adapter calls Picasso.get() while
 * binding cells.
 */
package com.rennoVex.activities;

import android.Manifest;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennoVex.R;
import com.rennoVex.utils.Utils;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsActivityTest {

    Application application;
    File folder;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        folder = new File(Utils.getDownloadDirectory(application));
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Storage is granted before the build, so the activity's permission ask is answered at once.
     * The files exist before setup, when the activity reads the folder.
     */
    private DownloadsActivity start(String... names) throws Exception {
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String name : names) {
            new File(folder, name).createNewFile();
        }
        return Robolectric.buildActivity(DownloadsActivity.class).setup().get();
    }

    private String cellText(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition gives null for a cell that is not laid out, so this
        // works only for positions on screen; the tests use at most three files.
        return ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void gridListsPlainFilesInReverseListingOrder() throws Exception {
        new File(folder, "subfolder").mkdir();
        DownloadsActivity activity = start("a.jpg", "b.mp4", "c.txt");
        // The expected order is taken from File.list() itself and then reversed, not sorted,
        // because a file system's listing order is not specified. The subfolder is dropped because
        // only plain files are shown.
        List<String> expected = new ArrayList<>(Arrays.asList(folder.list()));
        expected.remove("subfolder");
        Collections.reverse(expected);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            shown.add(cellText(grid, i));
        }
        assertEquals(expected, shown);
    }

    @Test
    public void emptyFolderShowsNoFilesLayout() throws Exception {
        DownloadsActivity activity = start();
        // With no files, the activity shows a layout whose first child under the content frame is
        // a TextView, not the grid.
        TextView noFiles = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.getString(R.string.no_files), noFiles.getText().toString());
    }

    @Test
    public void refusedPermissionShowsDialogWhoseOkAsksAgain() {
        // Nothing is granted here, so building the activity leaves a storage request pending,
        // which the test answers itself.
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please accept permissions to display downloaded files here.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the OK click posted to the main looper before the test looks for a new
        // request.
        shadowOf(getMainLooper()).idle();
        // assertNotSame compares identity: asking again records a new PermissionsRequest object,
        // even for the same permission.
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void filesShowOnceFirstAskIsAccepted() throws Exception {
        new File(folder, "a.jpg").createNewFile();
        // Without a grant, the grid can only fill after the granted answer below.
        DownloadsActivity activity = Robolectric.buildActivity(DownloadsActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(getMainLooper()).idle();
        assertEquals("a.jpg", cellText((RecyclerView) activity.findViewById(R.id.recyclerView), 0));
    }

    @Test
    public void upArrowFinishesWithResultZero() throws Exception {
        DownloadsActivity activity = start();
        // android.R.id.home is the id of the up arrow's menu item; a result code of 0 is
        // RESULT_CANCELED.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
        assertEquals(0, shadowOf(activity).getResultCode());
    }

    /**
     * One test: FileProvider keeps the roots it read first, and each test has its own storage.
     */
    @Test
    public void tapOpensFileInChooserWithTypeByExtensionOrToastsWithNoApp() throws Exception {
        DownloadsActivity activity = start("a.jpg", "b.mp4", "c.txt");
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        Map<String, String> types = new HashMap<>();
        types.put("a.jpg", "image/jpeg");
        types.put("b.mp4", "video/mp4");
        // A name without a known extension gets the wildcard type.
        types.put("c.txt", "*/*");
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            String name = cellText(grid, i);
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            // The space in the folder name appears in the content URI encoded as %20.
            assertEquals("content://com.rennoVex.provider/external_files/Picture%20Saver/" + name, view.getData().toString());
            assertEquals(types.get(name), view.getType());
        }

        // With activity checking on, startActivity fails when nothing resolves the Intent, and
        // none is registered here, so the tap below ends in the no-app toast instead of a started
        // chooser.
        shadowOf(application).checkActivities(true);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("No application available", ShadowToast.getTextOfLatestToast());
    }
}
