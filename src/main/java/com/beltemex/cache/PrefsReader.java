/*
 * Typed reads from the named SharedPreferences file; the caller picks the file name and the mode
 * on every call.
 */
package com.beltemex.cache;

import android.content.Context;

/**
 * Reads a value from the SharedPreferences of the given name and mode.
 */
public class PrefsReader {

    /**
     * Returns defValue when the key is absent; a key stored with a different type makes
     * SharedPreferences throw ClassCastException.
     */
    public static String read(Context context, String name, String key, String defValue, int mode) {
        return context.getSharedPreferences(name, mode).getString(key, defValue);
    }

    public static int read(Context context, String name, String key, int defValue, int mode) {
        return context.getSharedPreferences(name, mode).getInt(key, defValue);
    }

    public static boolean read(Context context, String name, String key, boolean defValue, int mode) {
        return context.getSharedPreferences(name, mode).getBoolean(key, defValue);
    }
}
