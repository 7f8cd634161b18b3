/*
 * Shows short toasts with either a fixed string resource or a caller's text. Each helper wraps its
 * toast in a catch of Throwable that only prints the stack trace, so a failure never reaches the
 * caller.
 */
package com.rennoVex.utils;

import android.content.Context;
import android.widget.Toast;

import com.rennoVex.R;

public class ToastHelper {

    public static void showNoInternetError(Context context){
        try{
            Toast.makeText(context,context.getString(R.string.internet_error),Toast.LENGTH_SHORT).show();
        }catch (Throwable e){e.printStackTrace();}
    }

    public static void showErrorMessage(Context context, String msg){
        try{
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }catch (Throwable e){e.printStackTrace();}
    }

    /**
     * Behaves the same as showErrorMessage.
     */
    public static void showMessage(Context context, String msg){
        try{
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }catch (Throwable e){e.printStackTrace();}
    }
    /**
     * Shows the same error_occurred string as showAnErrorOccurredMessage; there is no separate
     * retry text.
     */
    public static void showRetryingMessage(Context context){
        try{
            Toast.makeText(context,context.getString(R.string.error_occurred),Toast.LENGTH_SHORT).show();
        }catch (Throwable e){e.printStackTrace();}
    }
    public static void showAnErrorOccurredMessage(Context context){
        try{
            Toast.makeText(context,context.getString(R.string.error_occurred),Toast.LENGTH_SHORT).show();
        }catch (Throwable e){e.printStackTrace();}
    }
}
