// Stand-in for florent37's runtime-permission library (not served here): called when all were granted.
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

public interface AcceptedCallback {
    void onAccepted(PermissionResult permissionResult);
}
