/*
 * Shows the files saved in the app's own folder on external storage as a two-column grid and opens
 * a tapped file in another app. onCreate wires the grid to the files list and asks for storage
 * write permission. Only once that permission is granted does load scan the folder, fill that list
 * and notify the adapter. A tap looks up the file at the same index in files, turns it into a
 * content URI, picks a MIME type from its extension, grants access to the apps that can open it
 * and shows a chooser.
 */
package com.rennoVex.activities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.RuntimePermission;
import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;
import com.github.florent37.runtimepermission.callbacks.DeniedCallback;
import com.rennoVex.AdapterOnClickListener;
import com.rennoVex.R;
import com.rennoVex.adapters.FileAdapter;
import com.rennoVex.utils.AdmobHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DownloadsActivity extends AppCompatActivity {
    /**
     * Handed to the adapter in onCreate and filled in place by load, which then notifies the
     * adapter; click positions are used as indexes into this list.
     */
    ArrayList<File> files = new ArrayList<>();
    FileAdapter fileAdapter;
    RecyclerView recyclerView;
    RelativeLayout relativeLayout;


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            // The home arrow ends the screen with RESULT_CANCELED and an empty result intent, so a
            // caller waiting for a result sees a cancel.
            setResult(RESULT_CANCELED, new Intent());
            finish(); // close this activity and return to previous activity (if there is any)
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_downloads);
        recyclerView = findViewById(R.id.recyclerView);
        relativeLayout = findViewById(R.id.mainContainer);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        fileAdapter = new FileAdapter(this, files);
        recyclerView.setAdapter(fileAdapter);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Downloads");

        // The folder is not read here; load runs only from the accepted-permission callback, so
        // the grid stays empty until the user grants access.
        requestPremissions();
        AdmobHelper.showBannerAd(this, relativeLayout, AdmobHelper.ADSHOWN);

        fileAdapter.setListner(new AdapterOnClickListener() {
            @Override
            public void onClick(View v, final int position) {


                final File file = files.get(position);
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                final String packageName = getApplicationContext().getPackageName();
                // The authority is the package name plus ".provider"; FileProvider throws
                // IllegalArgumentException if no provider with that authority is configured or if
                // the file lies outside its configured paths.
                final Uri uri = FileProvider.getUriForFile(DownloadsActivity.this, packageName + ".provider",file);
                myIntent.setDataAndType(uri, "*/*");
                try {
                    String fileName = file.getName();
                    String extension = fileName.substring(fileName.lastIndexOf("."));
                    System.out.println("Extension--->" + extension);
                    if (extension.equals(".jpg")) {
                        myIntent.setDataAndType(uri, "image/jpeg");
                    } else if (extension.equals(".mp4")) {
                        myIntent.setDataAndType(uri, "video/mp4");
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                // setFlags replaces any earlier flags, so it has to come before the addFlags
                // calls; the read-grant flag lets the chosen app read the content URI.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Runs after the data and type are final, because the activity query in
                // grantAllUriPermissions matches against them.
                grantAllUriPermissions(DownloadsActivity.this, myIntent, uri);
                Intent chooserIntent = Intent.createChooser(myIntent, "Open With");

                try {
                    startActivity(chooserIntent);
                } catch (ActivityNotFoundException e) {
                    // When no app can handle the chooser, the toast is shown only while the
                    // activity is not finishing.
                    if (!isFinishing()) {
                        Toast toast = Toast.makeText(DownloadsActivity.this, "No application available", Toast.LENGTH_LONG);
                        toast.show();
                    }

                }
            }

            @Override
            public void onLongClick(View v, final int position) {

            }
        });

    }

    private void requestPremissions() {

        // Acceptance runs load. Denial shows a dialog: Ok asks for the permission again, and
        // Cancel only closes the dialog, leaving the grid empty.
        RuntimePermission.askPermission(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onAccepted(new AcceptedCallback() {
                    @Override
                    public void onAccepted(PermissionResult permissionResult) {
                        load();
                    }
                })
                .onDenied(new DeniedCallback() {
                    @Override
                    public void onDenied(final PermissionResult permissionResult) {

                        new AlertDialog.Builder(DownloadsActivity.this).setMessage("Please accept permissions to display downloaded files here.")
                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        permissionResult.askAgain();
                                        dialog.cancel();
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.cancel();
                                    }
                                })
                                .show();

                    }
                })
                .ask();
    }

    public void load() {
        // Builds the folder path from the root of external storage plus the app_name string, and
        // creates the folder if it is missing.
        File path = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + getString(R.string.app_name) + File.separator);
        if (!path.exists()) {
            path.mkdirs();
        }

        // Appends to whatever files already holds, then reverses the whole list, so the grid shows
        // the opposite of the order listFiles returned; listFiles itself guarantees no order.
        files.addAll(getListFiles(path));
        Collections.reverse(files);
        fileAdapter.notifyDataSetChanged();
        // An empty or unreadable folder swaps the whole content view for the no-files layout,
        // detaching the grid and the banner container set up in onCreate.
        if (files.size() == 0) {
            setContentView(R.layout.layout_no_files);
        }

    }

    /**
     * Grants read and write access on the URI to each package with an activity that resolves the
     * intent under MATCH_DEFAULT_ONLY; if none resolve, nothing is granted and the chooser still
     * opens.
     */
    private void grantAllUriPermissions(Context context, Intent intent, Uri uri) {
        // Grant permission to every app that can handle the intent.
        List<ResolveInfo> resInfoList =
                context.getPackageManager().queryIntentActivities(intent,
                        PackageManager.MATCH_DEFAULT_ONLY);

        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(
                    packageName,
                    uri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION
            );
        }
    }

    /**
     * Returns only the regular files directly inside parentDir, without descending into
     * subfolders. listFiles returns null when parentDir is not a readable directory; the loop then
     * throws, the catch swallows it, and an empty list comes back.
     */
    private ArrayList<File> getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<File>();
        try {
            File[] files = parentDir.listFiles();
            for (File file : files) {
                if (!file.isDirectory()) {
                    inFiles.add(file);

                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return inFiles;
    }
}
