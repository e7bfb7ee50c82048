/*
 * Reads the current resource configuration, so the answer follows rotation; any orientation other
 * than landscape returns false.
 */
package com.beltemex.cache;

import android.content.Context;
import android.content.res.Configuration;

public class PackageUtils {

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
