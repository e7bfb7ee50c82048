/*
 * Static logging gate: debug, error and info print under a fixed tag only after enable().
 */
package com.beltemex.cache;

import android.util.Log;

public class Logger {
    public static final String tag = StringDecoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Starts false, so calls are dropped until enable(); nothing here resets it.
     */
    public static boolean enabled = false;

    public Logger() {
    }

    public static void enable() {
        enabled = true;
    }

    public static void debug(String msg) {
        if (enabled)
            Log.d(tag, msg);
    }

    public static void error(String msg) {
        if (enabled)
            Log.e(tag, msg);
    }

    public static void info(String msg) {
        if (enabled)
            Log.i(tag, msg);
    }

    public static void log(String msg) {
        debug(msg);
    }

    public static void logError(String msg) {
        error(msg);
    }
}
