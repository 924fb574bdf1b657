package come.best.my.wawa.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

/**
 * Checks for and opens another installed app.
 */
public class JumpAppUtil {
    private static JumpAppUtil tools;

    /**
     * Created lazily without locking. The object holds no state.
     */
    public static JumpAppUtil getTools() {
        if (tools == null) {
            tools = new JumpAppUtil();
        }
        return tools;
    }

    /**
     * True when the package is installed (and visible to this app).
     */
    public boolean checkPackInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra details, since only the package's presence matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts the given activity of the other app in its own task.
     */
    public void jumpApp(Context context, String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setComponent(new ComponentName(packageName, className));
        // NEW_TASK lets a non-activity context start it and puts the other app in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // A missing or unexported activity is only logged, and the caller gets no signal.
            e.printStackTrace();
        }
    }
}
