package come.best.my.wawa.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts screens by class name, so callers need not depend on the screen's class.
 */
public class ActivityRouter {

    public static void toPoint(Context context, String className) {
        context.startActivity(getIntent(context, className));
    }

    public static Intent getIntent(Context context, String className) {
        Intent intent = new Intent();
        // The class name is a plain string, so renaming or moving the screen class breaks this at
        // runtime, not at compile time.
        intent.setClassName(context, className);
        // A non-Activity Context, such as the Application, needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
