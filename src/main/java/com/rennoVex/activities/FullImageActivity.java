/*
 * Shows one user's full-size profile picture, fetched from a web profile page, and lets it be
 * saved to the app's download folder. onCreate binds the views, starts the ads, reads the user
 * passed as JSON in the "user" extra and requests that user's profile page behind a progress
 * dialog that cannot be cancelled. The response is cut down to an embedded JSON object, and its HD
 * picture URL replaces the user's picture URL before Picasso loads it into the zoomable view. The
 * download button stays disabled until that image loads; tapping it asks for storage permission,
 * then downloads from the stored URL.
 */
package com.rennoVex.activities;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.chrisbanes.photoview.PhotoView;
import com.github.florent37.runtimepermission.PermissionResult;
import com.github.florent37.runtimepermission.RuntimePermission;
import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;
import com.github.florent37.runtimepermission.callbacks.DeniedCallback;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.rennoVex.MyApplication;
import com.rennoVex.R;
import com.rennoVex.database.AppDatabase;
import com.rennoVex.models.InstaUser;
import com.rennoVex.models.User;
import com.rennoVex.utils.AdmobHelper;
import com.rennoVex.utils.Constants;
import com.rennoVex.utils.FileDownloader;
import com.rennoVex.utils.ToastHelper;
import com.rennoVex.utils.Utils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

public class FullImageActivity extends AppCompatActivity {
    PhotoView photoView;
    InstaUser instaUser;
    User user;
    ProgressDialog progressDialog;
    FloatingActionButton downloadFab;
    FloatingActionButton subscribe;
    RelativeLayout relativeLayout;
    AppDatabase database;

    private AdView mAdView;
    InterstitialAd mInterstitialAd;
    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        // initVars must run first, because initAdStuff puts the banner into the relativeLayout
        // that initVars finds.
        initVars();
        initAdStuff();

        handleByPassIntent();
        // Disabling the button here still comes before any enable, because the Volley and Picasso
        // callbacks that enable it arrive later on the main thread.
        listeners();

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void listeners() {
        downloadFab.setEnabled(false);
        // Each tap only starts the permission check; the download itself runs from the accepted
        // callback.
        downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPremissions();
            }
        });

    }

    /**
     * The blocking dialog is dismissed by image load success or failure, by a network error, or
     * by a page without the expected data.
     */
    private void handleByPassIntent() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        if (getIntent().getExtras() != null) {
            // Expects the "user" extra to hold an InstaUser serialized as JSON, which Gson turns
            // back into the object that the rest of the screen reads.
            instaUser = new Gson().fromJson(getIntent().getExtras().getString("user"), InstaUser.class);
            System.out.println("pp_id__>" + instaUser.getProfile_pic_id());
            loadHDPic();

        }


    }


    private void loadHDPic() {
        String url = Constants.INSTA_URL + instaUser.getUsername();

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                System.out.println("user details json-->" + response);
                try {
                    // Keeps the text after the first _sharedData script marker, up to the first
                    // ";</script>" after it. Without the marker, split returns one element and
                    // index 1 throws ArrayIndexOutOfBoundsException, which the catch below
                    // handles.
                    String data = response.split("<script type=\"text/javascript\">window._sharedData = ")[1].split(";</script>")[0];

                    System.out.println("data:" + data);
                    System.out.println("data:" + data);

                    JSONObject object = new JSONObject(data);
                    // Walks entry_data, then ProfilePage element 0, then graphql, then user; a
                    // missing key or an empty array throws JSONException, which is also caught
                    // below.
                    JSONObject json = object.getJSONObject("entry_data")
                            .getJSONArray("ProfilePage").getJSONObject(0)
                            .getJSONObject("graphql").getJSONObject("user");
                    String profile_pic_url_hd = json.getString("profile_pic_url_hd");
                    // The HD address overwrites profile_pic_url, and startDownload later reads
                    // that field, so a download uses the HD image.
                    instaUser.setProfile_pic_url(profile_pic_url_hd);
                    setProfilePicture();
                } catch (Throwable e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    ToastHelper.showAnErrorOccurredMessage(getApplicationContext());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                System.out.println("json-->" + error);
                ToastHelper.showAnErrorOccurredMessage(getApplicationContext());
                finish();

            }
        });

        // Runs on the application-wide Volley queue; Volley delivers both listeners on the main
        // thread.
        MyApplication.getInstance().addToRequestQueue(stringRequest);
    }

    private void setProfilePicture() {
        String hd_url = instaUser.getProfile_pic_url();
        // Only a successful load enables downloading; on failure the dialog closes and the button
        // stays disabled.
        Picasso.get().load(hd_url).into(photoView, new Callback() {
            @Override
            public void onSuccess() {
                progressDialog.dismiss();
                downloadFab.setEnabled(true);
            }

            @Override
            public void onError(Exception e) {
                progressDialog.dismiss();
                Toast.makeText(FullImageActivity.this, "Image loading failed", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initAdStuff() {
        AdmobHelper.showInterstitialAd(this, AdmobHelper.ADSHOWN);
        AdmobHelper.showBannerAd(this, relativeLayout, AdmobHelper.ADSHOWN);
    }

    private void initVars() {
        database = AppDatabase.getDatabase(this);
        relativeLayout = findViewById(R.id.mainContainer);
        photoView = findViewById(R.id.photo_view);
        downloadFab = findViewById(R.id.floatingActionButton);
        subscribe = findViewById(R.id.floatingActionButtonSubscribe);
        // The subscribe button is hidden on this screen and gets no listener here.
        subscribe.setVisibility(View.GONE);
    }


    private void requestPremissions() {

        // Acceptance starts the download; denial shows a dialog whose Ok asks again and whose
        // Cancel leaves the picture unsaved.
        RuntimePermission.askPermission(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onAccepted(new AcceptedCallback() {
                    @Override
                    public void onAccepted(PermissionResult permissionResult) {
                        startDownload();
                    }
                })
                .onDenied(new DeniedCallback() {
                    @Override
                    public void onDenied(final PermissionResult permissionResult) {

                        new AlertDialog.Builder(FullImageActivity.this).setMessage("Please accept our permissions")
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


    private void startDownload() {
        // Together with initAdStuff, this tries to show an interstitial both when the screen opens
        // and on each download.
        AdmobHelper.showInterstitialAd(this, AdmobHelper.ADSHOWN);
        ToastHelper.showMessage(this, "Starting download ...");
        try {

            // Saves the URL stored by loadHDPic into the app's download directory, under a file
            // name built from the username. Only exceptions thrown synchronously by this call
            // reach the catch.
            new FileDownloader(this).
                    download(instaUser.getProfile_pic_url(), Utils.getDownloadDirectory(this), Utils.getImageFileName(instaUser.getUsername()));
        } catch (Exception e) {
            ToastHelper.showAnErrorOccurredMessage(this);
            e.printStackTrace();
        }

    }


}
