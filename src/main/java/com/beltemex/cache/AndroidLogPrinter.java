/*
 * Android-backed LogPrinter that sends each line to Log.println at the caller's level.
 */
package com.beltemex.cache;

import android.util.Log;

import java.util.Objects;

public class AndroidLogPrinter implements LogPrinter {
    public static final String tag = StringDecoder2.decode(new byte[]{}, new byte[]{});

    public AndroidLogPrinter() {
    }

    @Override
    public void println(int type, String TAG, String msg) {
        // A null message throws NullPointerException before anything is logged, while a null tag
        // falls back to the class tag.
        Objects.requireNonNull(msg);
        if (TAG == null) {
            TAG = tag;
        }
        Log.println(type, TAG, msg);
    }
}
