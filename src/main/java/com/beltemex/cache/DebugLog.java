/*
 * Static debug-logging helpers for Android. The write and reset methods have empty bodies, so
 * writeLine and dumpAll end up producing only a stack trace. logChunked splits long text into
 * 3000-character pieces at a chosen level. The list, queue and adx helpers print through
 * Logger.error, so they show output only once Logger.enable() has run. Loading the class installs
 * a new DefaultLogImpl as the LogFacade delegate.
 */
package com.beltemex.cache;

import android.util.Log;

import com.opos.mobad.model.data.AdData;
import com.opos.mobad.model.data.AdItemData;
import com.xiaomi.ad.mediation.sdk.adx;

import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.TreeMap;

public class DebugLog {
    public static final String TAG = StringDecoder2.decode(new byte[]{}, new byte[]{});

    public static void reset() {
    }

    public static void writeObject(String name, Object obj) {
    }

    public static void writeObjectError(String name, Object obj, Throwable error) {
    }

    public static void writePair(String key, String value) {
    }

    public static void writePairError(String key, String value, Throwable error) {
    }

    public static void writeAd(AdData ad) {
    }

    public static void writeAdItem(AdItemData adItem) {
    }

    public static void writeArgs(String format, Object... args) {
    }

    public static void write(String message) {
    }

    public static void logStackTrace() {
        logStackTrace("");
    }

    /**
     * Only logStackTrace yields output here, since write and writeAd do nothing, so the null
     * passed to writeAd is never examined.
     */
    public static void dumpAll() {
        logStackTrace();
        write("");
        writeAd(null);
    }

    /**
     * Returns a constant false and does not read Logger.enabled.
     */
    public boolean isEnabled() {
        return false;
    }

    // Logs the message in pieces of CHUNK_SIZE characters; type: 0 error, 1 warn, 2 info, 3 debug, 4 verbose.
    public static void logChunked(String prefix, String message, int type)
    {
        final int CHUNK_SIZE = 3000;
        // The loop runs chunks + 1 times to cover a remainder: for 6500 characters, chunks is 2
        // and the pieces are [0,3000), [3000,6000) and [6000,6500).
        int chunks = message.length() / CHUNK_SIZE;
        for (int i = 0; i <= chunks; i++) {
            int start = i * CHUNK_SIZE;
            int end = Math.min(message.length(), (i + 1) * CHUNK_SIZE);
            // This skips the empty tail piece when the length is an exact multiple, such as 6000,
            // and an empty message logs nothing; a null message throws on length().
            if (start < end) {
                String chunk = message.substring(start, end);
                // A type outside 0 to 4 matches no case, so that chunk is silently dropped.
                switch (type) {
                    case 4:
                        Log.v(TAG, prefix + StringDecoder2.decode(new byte[]{}, new byte[]{}) + chunk);
                        break;
                    case 3:
                        Log.d(TAG, prefix + StringDecoder2.decode(new byte[]{}, new byte[]{}) + chunk);
                        break;
                    case 2:
                        Log.i(TAG, prefix + StringDecoder2.decode(new byte[]{}, new byte[]{}) + chunk);
                        break;
                    case 1:
                        Log.w(TAG, prefix + StringDecoder2.decode(new byte[]{}, new byte[]{}) +chunk);
                        break;
                    case 0:
                        Log.e(TAG, prefix + StringDecoder2.decode(new byte[]{}, new byte[]{}) +chunk);
                        break;
                }
            }
        }
    }

    static public void logStackTrace(String message){
        Log.d(TAG, message + StringDecoder2.decode(new byte[]{}, new byte[]{}));

        // A fresh Throwable records the current call stack, which includes this method's own
        // frame, and the trace is logged at error level even though the message went to debug.
        String stackTrace = Log.getStackTraceString(new Throwable());
        Log.e(TAG, stackTrace);

    }

    public static void writeLine(String line) {
        write(line);
    }

    public static void logChunk(String prefix, String content, int level){
        logChunked(prefix,content,level);
    }

    public void logStringList(int indentLevel, int maxCount, List<String> list) {
        // The indent, count and list arguments are not read; only a fixed line is logged.
        Logger.error(StringDecoder2.decode(new byte[]{}, new byte[]{}));
    }

    public static void logAdxList(int count, List<adx> list) {
        Logger.error(StringDecoder2.decode(new byte[]{}, new byte[]{}));

    }

    public static void logAdx(adx adx, int index) {
        Logger.error(StringDecoder2.decode(new byte[]{}, new byte[]{}));
        Logger.error(StringDecoder2.decode(new byte[]{}, new byte[]{}) + index);
        // A null adx skips the detail line, so only the header and index are printed.
        if (adx != null) {
            Logger.error(StringDecoder2.decode(new byte[]{}, new byte[]{}) + String.valueOf(adx.h()));
        }
    }

    public void logMap(HashMap<String, Object> map) {
        Logger.error(StringDecoder2.decode(new byte[]{}, new byte[]{}));
    }

    public void logRawList(List list) {
        Logger.error(StringDecoder2.decode(new byte[]{}, new byte[]{}));
    }

    public static void logQueue(Queue<String> queue) {
        Logger.error(StringDecoder2.decode(new byte[]{}, new byte[]{}));
        // The queue is walked in its iterator order even when Logger is disabled, and a null queue
        // throws NullPointerException.
        for (String item : queue) {
            Logger.error(StringDecoder2.decode(new byte[]{}, new byte[]{}) + item);
        }

    }

    public void logTreeMap(TreeMap<String, List> treeMap) {
        Logger.error(StringDecoder2.decode(new byte[]{}, new byte[]{}));
    }

    static{
        // Runs once when the class is first initialized and overwrites whatever delegate LogFacade
        // held, including one set earlier through setLogger.
        LogFacade.setLogger(new DefaultLogImpl());
    }
}
