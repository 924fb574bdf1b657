package come.best.my.wawa.common.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities (BaseActivity adds and removes them).
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    private AppManager() {
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first equal entry. An activity that was never added leaves the stack
        // unchanged.
        activityStack.remove(activity);
    }

    /** The activity on top, null when none is open. */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /** The newest open activity of this class, or null. */
    public static Activity getActivity(Class<?> cls) {
        // Searched from the top, so the newest instance wins. Only the exact class matches, not
        // subclasses.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i).getClass().equals(cls)) {
                return activityStack.get(i);
            }
        }
        return null;
    }
}
