/*
 * Hands a single file download to the Android DownloadManager, passing along the WebView cookies
 * stored for that URL and saving into a given folder under a given name. The Context from the
 * constructor is used only to look up the download service.
 */
package com.rennoVex.utils;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;

import java.io.File;

public class FileDownloader {

    Activity activity;
    Context context;

    public FileDownloader(Context context) {
        this.context = context;
    }

    public void download(String dlUrl, String sourceDir, String fileName) {
        // Only spaces are encoded, so "a b.jpg" becomes "a%20b.jpg"; the cookie lookup below still
        // uses the unencoded URL.
        DownloadManager.Request dlRequest = new DownloadManager.Request(Uri.parse(dlUrl.replaceAll(" ", "%20")));
        String cookies = CookieManager.getInstance().getCookie(dlUrl);
        dlRequest.addRequestHeader("cookie", cookies);
        dlRequest.setDescription("Downloading file...");
        dlRequest.setTitle(fileName);
        dlRequest.allowScanningByMediaScanner();
        dlRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // With sourceDir "/x/dir" and fileName "f.jpg" the target is "/x/dir/f.jpg".
        dlRequest.setDestinationUri(Uri.fromFile(new File(sourceDir + File.separator + fileName)));
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // When the service is unavailable the download is skipped without any signal to the
        // caller.
        if (downloadManager != null) {
            downloadManager.enqueue(dlRequest);
        }
    }
}
