/*
 * Log delegate that formats each call and sends the line to all of its printers. Every public call
 * ends in print, which takes the pending tag and resets it to null before the loop. A tag set by
 * forTag, level or tagged therefore applies to the next line only, and untagged lines pass null.
 */
package com.beltemex.cache;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Formats each message with its args and hands the line, at the call's level, to every printer
 * added. The tag set by forTag goes with the next line only.
 */
public class DefaultLogImpl implements LogDelegate {
    private final List<LogPrinter> printers = new ArrayList<>();
    private String nextTag;

    @Override
    public void debug(String msg, Object... args) {
        print(LogFacade.DEBUG, format(msg, args));
    }

    @Override
    public void info(String msg, Object... args) {
        print(LogFacade.INFO, format(msg, args));
    }

    @Override
    public void warn(String msg, Object... args) {
        print(LogFacade.WARN, format(msg, args));
    }

    @Override
    public void error(String msg, Object... args) {
        print(LogFacade.ERROR, format(msg, args));
    }

    @Override
    public void logThrowable(Throwable t, String msg, Object... args) {
        print(LogFacade.ERROR, withTrace(format(msg, args), t));
    }

    @Override
    public void level(int level, String tag, String msg, Throwable t) {
        nextTag = tag;
        print(level, withTrace(msg, t));
    }

    @Override
    public void message(String msg) {
        print(LogFacade.DEBUG, msg);
    }

    @Override
    public void object(Object obj) {
        print(LogFacade.DEBUG, String.valueOf(obj));
    }

    @Override
    public void tagged(String tag, Object... args) {
        nextTag = tag;
        // The args are printed as a list through Arrays.toString, for example [a, 1], and not
        // through a format string.
        print(LogFacade.DEBUG, Arrays.toString(args));
    }

    @Override
    public void logStack(String msg) {
        // The new Throwable captures the current stack, so the line shows where logStack was
        // called from.
        print(LogFacade.DEBUG, withTrace(msg, new Throwable()));
    }

    @Override
    public LogDelegate forTag(String tag) {
        nextTag = tag;
        // Returns this, so forTag(t).debug(...) tags just that one line.
        return this;
    }

    @Override
    public void addTarget(LogPrinter printer) {
        printers.add(printer);
    }

    @Override
    public void clear() {
        printers.clear();
    }

    private static String format(String msg, Object... args) {
        // String.format runs only when args are given: debug("100%") with no args prints as is,
        // but a message with args must write a literal % as %%.
        return args == null || args.length == 0 ? msg : String.format(msg, args);
    }

    private static String withTrace(String msg, Throwable t) {
        // A null throwable leaves the message unchanged; otherwise the trace text from
        // Log.getStackTraceString follows on a new line.
        return t == null ? msg : msg + "\n" + Log.getStackTraceString(t);
    }

    private void print(int level, String msg) {
        String tag = nextTag;
        // The tag is cleared even when no printer is registered, so a tag set while printers is
        // empty is dropped.
        nextTag = null;
        for (LogPrinter printer : printers) {
            printer.println(level, tag, msg);
        }
    }
}
