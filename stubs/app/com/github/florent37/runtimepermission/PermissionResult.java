// Stand-in for florent37's runtime-permission library (not served here): the answer to one ask.
package com.github.florent37.runtimepermission;

public class PermissionResult {

    private final RuntimePermission runtimePermission;

    PermissionResult(RuntimePermission runtimePermission) {
        this.runtimePermission = runtimePermission;
    }

    public void askAgain() {
        runtimePermission.ask();
    }
}
