/*
 * Logging contract behind LogFacade: leveled and formatted calls, raw and tagged output, a stack
 * dump, and registration of printers.
 */
package com.beltemex.cache;

/**
 * What LogFacade hands its calls to.
 */
public interface LogDelegate {
    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(String msg, Object... args);

    void logThrowable(Throwable t, String msg, Object... args);

    void level(int level, String tag, String msg, Throwable t);

    void message(String msg);

    void object(Object obj);

    void tagged(String tag, Object... args);

    void logStack(String msg);

    /**
     * Returns a delegate so that a tag can be chained into the next call.
     */
    LogDelegate forTag(String tag);

    void addTarget(LogPrinter printer);

    void clear();
}
