package come.best.my.wawa.common;

import android.app.Application;
import android.content.Context;

/**
 * Base Application: keeps the process-wide instance for code that has no Context at hand.
 */
public class CommonAppContext extends Application {

    public static CommonAppContext sInstance;

    /**
     * This is null until onCreate has run. Code running earlier, such as content providers, gets
     * null.
     */
    public static Context getContext() {
        return sInstance;
    }

    public static CommonAppContext getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
