/*
 * Static front end that forwards each logging call to a single LogDelegate held in impl, which
 * starts as a DefaultLogImpl. setLogger swaps that delegate and addPrinter registers output
 * targets on it.
 */
package com.beltemex.cache;

import java.util.Objects;

public final class LogFacade {
    /**
     * These values match android.util.Log priorities, unlike the 0 to 4 scale used by
     * DebugLog.logChunked.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;
    /**
     * The field is public and non-final, so direct assignment skips the null check done in
     * setLogger.
     */
    public static LogDelegate impl = new DefaultLogImpl();

    /**
     * Equivalent to logThrowable with a null throwable.
     */
    public static void log(String msg, Object... args) {
        impl.logThrowable(null, msg, args);
    }

    public static void logDebug(String msg, Object... args) {
        impl.debug(msg, args);
    }

    public static LogDelegate getLogger(String tag) {
        return impl.forTag(tag);
    }

    public static void logMessage(String msg) {
        impl.message(msg);
    }

    public static void logObject(Object obj) {
        impl.object(obj);
    }

    public static void logTagged(String tag, Object... args) {
        impl.tagged(tag, args);
    }

    public static void logThrowable(Throwable t, String msg, Object... args) {
        impl.logThrowable(t, msg, args);
    }

    public static void logStack(String msg) {
        impl.logStack(msg);
    }

    public static void reset() {
        impl.clear();
    }

    public static void logInfo(String msg, Object... args) {
        impl.info(msg, args);
    }

    public static void logWarn(String msg, Object... args) {
        impl.warn(msg, args);
    }

    public static void logError(String msg, Object... args) {
        impl.error(msg, args);
    }

    public static void addPrinter(LogPrinter printer) {
        impl.addTarget(Objects.requireNonNull(printer));
    }

    public static void logLevel(int level, String tag, String msg, Throwable t) {
        impl.level(level, tag, msg, t);
    }

    /**
     * A null delegate throws before the assignment, so impl keeps its previous value.
     */
    public static void setLogger(LogDelegate logDelegate) {
        impl = Objects.requireNonNull(logDelegate);
    }
}
