/*
 * Acts as a chained handler: init stores the Context and whatever handler was installed before,
 * then registers this singleton for every thread. init must run before any crash, because
 * uncaughtException reads the stored context to find the files directory.
 */
package come.best.my.wawa.common.utils;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes an uncaught exception to files/crash/ and the log, then hands it on to the handler that
 * was installed before (Bugly, or the system's).
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static CrashHandler instance;
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;

    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    private CrashHandler() {
    }

    public void init(Context context) {
        this.context = context;
        // This must be read before setDefaultUncaughtExceptionHandler runs, otherwise the previous
        // handler would already be replaced and lost.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("CrashHandler", "uncaught exception in " + thread.getName(), ex);
        // Any failure while writing the file, including a null context, is swallowed here so the
        // exception still reaches the previous handler.
        try {
            File dir = new File(context.getFilesDir(), "crash");
            dir.mkdirs();
            // Names are precise to the second, so a second crash within the same second overwrites
            // the first file.
            String name = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA).format(new Date()) + ".txt";
            try (PrintWriter out = new PrintWriter(new FileWriter(new File(dir, name)))) {
                ex.printStackTrace(out);
            }
        } catch (Exception ignored) {
        }
        // When no handler was installed before, nothing further happens after the file is written.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }
}
