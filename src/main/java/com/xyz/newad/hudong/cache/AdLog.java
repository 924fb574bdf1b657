package com.xyz.newad.hudong.cache;

import android.util.Log;

/**
 * Trace hooks of the ad cache and touch expander. They log the calling method, and only when
 * verbose logging is on for the tag ("adb shell setprop log.tag.AdLog VERBOSE").
 */
final class AdLog {
    private static final String TAG = "AdLog";

    private AdLog() {
    }

    /**
     * Both hooks go through log(), so the caller is always frame 2; calling log() directly would
     * record the wrong frame.
     */
    static void trace() {
        log();
    }

    static void traceTouch() {
        log();
    }

    private static void log() {
        // Checked first, so the costly stack capture happens only when verbose logging is on.
        if (!Log.isLoggable(TAG, Log.VERBOSE)) {
            return;
        }
        // [0] log, [1] trace/traceTouch, [2] the caller
        StackTraceElement[] stack = new Throwable().getStackTrace();
        // The VM may leave frames out of the stack trace, so frame 2 can be missing.
        if (stack.length > 2) {
            Log.v(TAG, stack[2].getClassName() + "." + stack[2].getMethodName() + ":" + stack[2].getLineNumber());
        }
    }
}
