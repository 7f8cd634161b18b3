// Stand-in for florent37's runtime-permission library (not served here): called when one was refused.
package com.github.florent37.runtimepermission.callbacks;

import com.github.florent37.runtimepermission.PermissionResult;

public interface DeniedCallback {
    void onDenied(PermissionResult permissionResult);
}
