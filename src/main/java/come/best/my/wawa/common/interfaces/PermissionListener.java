/*
 * Reports the outcome of a permission request: granted, or the list of permissions that were
 * denied.
 */
package come.best.my.wawa.common.interfaces;

import java.util.List;

public interface PermissionListener {
    void onGranted();

    void onDenied(List<String> deniedPermissions);
}
