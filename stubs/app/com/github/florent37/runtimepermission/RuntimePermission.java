// Stand-in for florent37's runtime-permission library (not served here): asks the system for the
// permissions through a headless support Fragment and calls back with the answer.
package com.github.florent37.runtimepermission;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import com.github.florent37.runtimepermission.callbacks.AcceptedCallback;
import com.github.florent37.runtimepermission.callbacks.DeniedCallback;

/**
 * Chained setters store the activity, permissions and callbacks; ask() accepts at once when all
 * are granted, else attaches itself as a headless fragment and requests them. An empty or partly
 * refused result counts as denied, and a missing callback is skipped.
 */
public class RuntimePermission extends Fragment {

    private static final int REQUEST_CODE = 23;
    private FragmentActivity activity;
    private String[] permissions;
    private AcceptedCallback acceptedCallback;
    private DeniedCallback deniedCallback;

    public static RuntimePermission askPermission(FragmentActivity activity) {
        RuntimePermission runtimePermission = new RuntimePermission();
        runtimePermission.activity = activity;
        return runtimePermission;
    }

    public RuntimePermission request(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public RuntimePermission onAccepted(AcceptedCallback acceptedCallback) {
        this.acceptedCallback = acceptedCallback;
        return this;
    }

    public RuntimePermission onDenied(DeniedCallback deniedCallback) {
        this.deniedCallback = deniedCallback;
        return this;
    }

    /**
     * Accepts at once when every permission is granted already, else asks the system.
     */
    public void ask() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                if (!isAdded()) {
                    activity.getSupportFragmentManager().beginTransaction().add(this, "RuntimePermission").commitNowAllowingStateLoss();
                }
                requestPermissions(permissions, REQUEST_CODE);
                return;
            }
        }
        answer(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean accepted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            accepted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        answer(accepted);
    }

    private void answer(boolean accepted) {
        PermissionResult permissionResult = new PermissionResult(this);
        if (accepted && acceptedCallback != null) {
            acceptedCallback.onAccepted(permissionResult);
        } else if (!accepted && deniedCallback != null) {
            deniedCallback.onDenied(permissionResult);
        }
    }
}
