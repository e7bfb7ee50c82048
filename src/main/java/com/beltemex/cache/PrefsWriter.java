/*
 * Each write opens an editor and applies it, so the value is visible in memory at once but reaches
 * disk later.
 */
package com.beltemex.cache;

import android.content.Context;

/**
 * Writes a value to the SharedPreferences of the given name and mode.
 */
public class PrefsWriter {

    /**
     * Passing a null value to putString removes the key instead of storing a value.
     */
    public static void writeString(Context context, String name, String key, String value, int mode) {
        context.getSharedPreferences(name, mode).edit().putString(key, value).apply();
    }

    public static void write(Context context, String name, String key, int value, int mode) {
        context.getSharedPreferences(name, mode).edit().putInt(key, value).apply();
    }

    public static void write(Context context, String name, String key, boolean value, int mode) {
        context.getSharedPreferences(name, mode).edit().putBoolean(key, value).apply();
    }
}
