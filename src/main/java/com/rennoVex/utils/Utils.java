/*
 * Builds time-stamped image and video file names and resolves a download folder named after the
 * app on external storage.
 */
package com.rennoVex.utils;

import android.content.Context;
import android.os.Environment;

import com.rennoVex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {

    /**
     * With prefix "p" the result looks like "p_I_<timestamp>.jpg", and two calls in the same
     * second return the same name.
     */
    public static String getImageFileName(String prefix) {
        Date cnow = Calendar.getInstance().getTime();
        // HH is the hour of the whole day, so 09:05:00 and 21:05:00 give two names; MMM follows
        // the locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss");
        return prefix + "_I_" + formatter.format(cnow) + ".jpg";

    }

    /**
     * Same format as the image name, but with the "_V_" marker and an ".mp4" extension.
     */
    public static String getVideoFileName(String prefix) {
        Date cnow = Calendar.getInstance().getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy_MMM_dd_HH_mm_ss");
        return prefix + "_V_" + formatter.format(cnow) + ".mp4";

    }

    /**
     * Returns the folder path even when creating it failed; the outcome is only printed.
     */
    public static String getDownloadDirectory(Context context) {
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator +
                context.getString(R.string.app_name) + File.separator);

        if (file.exists()) {
            System.out.println("Folder exits already");
        } else {
            // mkdir creates only the final folder, so it fails if the external storage root itself
            // is missing.
            if (file.mkdir()) {
                System.out.println("Folder create");
            } else {
                System.out.println("Folder create failed?");
            }
        }
        return file.toString();
    }
}
