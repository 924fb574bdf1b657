/*
 * Requests runtime permissions through a builder chain: with, then permission and title, then
 * request. request first drops permissions that are already held; if none remain, the listener is
 * answered synchronously. Otherwise a PermissionFragment is added, carrying the missing names in
 * its arguments and the listener in a field; the fragment asks the system in onCreate and reports
 * in onRequestPermissionsResult. The listener is notified at most once per request, and not at all
 * if the fragment is recreated before the answer arrives.
 */
package come.best.my.wawa.common.utils.quanxian;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import come.best.my.wawa.common.interfaces.PermissionListener;
import come.best.my.wawa.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission request: with(activity).permission(...).title("why").request(listener).
 * Already granted permissions answer at once; otherwise the title is shown as a hint while the
 * system dialog asks, and an invisible fragment receives the result.
 */
public class MyXXPermissions {
    private static final String FRAGMENT_TAG = "MyXXPermissions";

    private final FragmentActivity activity;
    /**
     * Empty by default, so calling request without permission(...) answers onGranted at once.
     */
    private String[] permissions = new String[0];
    private String title;

    private MyXXPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public static MyXXPermissions with(FragmentActivity activity) {
        return new MyXXPermissions(activity);
    }

    /**
     * Replaces the array rather than adding to it, so a second call wins.
     */
    public MyXXPermissions permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Why the permissions are needed, shown while the system dialog is up.
     */
    public MyXXPermissions title(String title) {
        this.title = title;
        return this;
    }

    public void request(PermissionListener listener) {
        // Only the missing permissions are asked for and reported: asking for camera and
        // microphone when camera is already held asks only for microphone.
        List<String> denied = getDenied(activity, Arrays.asList(permissions));
        if (denied.isEmpty()) {
            listener.onGranted();
            return;
        }
        // A finishing activity, or one whose state is already saved, cannot take a fragment
        // transaction, so every missing permission is reported as denied without asking.
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            listener.onDenied(denied);
            return;
        }
        if (!TextUtils.isEmpty(title)) {
            // The hint is shown as a toast just before the system dialog, and only when a title
            // was set.
            ToastUtil.initToast(title);
        }
        PermissionFragment fragment = new PermissionFragment();
        Bundle args = new Bundle();
        args.putStringArray("permissions", denied.toArray(new String[0]));
        fragment.setArguments(args);
        // The listener is kept in a plain field rather than in the arguments, so it does not
        // survive recreation of the fragment; onCreate relies on this.
        fragment.listener = listener;
        // commitNow runs the transaction immediately instead of queueing it; the isStateSaved
        // check above keeps it from throwing.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
    }

    private static List<String> getDenied(FragmentActivity activity, List<String> permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                denied.add(permission);
            }
        }
        return denied;
    }

    private static boolean isGranted(FragmentActivity activity, String permission) {
        // 从 Android 11 起写存储权限不再授予任何东西：应用自己的目录和相册（MediaStore）无需它即可写入
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Headless fragment that asks the system and passes the answer on, then removes itself.
     */
    public static class PermissionFragment extends Fragment {
        /**
         * A fixed code that ties the answer to this fragment's own request.
         */
        private static final int REQUEST_CODE = 1024;
        PermissionListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // Recreated by the system after the request was made: nobody is waiting any more.
                remove();
                return;
            }
            // The array holds only the names that request found missing.
            requestPermissions(getArguments().getStringArray("permissions"), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // Answers for another request code, or arriving after the listener has been used, are
            // ignored.
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                // An index with no matching grant result counts as denied, so a shorter
                // grantResults array cannot cause an out-of-bounds read.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // An empty answer means the request was interrupted, which counts as denied.
            if (permissions.length == 0) {
                denied.addAll(Arrays.asList(getArguments().getStringArray("permissions")));
            }
            // The listener is taken and cleared before removal and before the call, so a repeated
            // result cannot notify it twice.
            PermissionListener l = listener;
            listener = null;
            remove();
            if (denied.isEmpty()) {
                l.onGranted();
            } else {
                l.onDenied(denied);
            }
        }

        private void remove() {
            // No transaction is attempted once the fragment is detached or the manager's state is
            // saved; in those cases the fragment is left in place.
            if (isAdded() && !getParentFragmentManager().isStateSaved()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
