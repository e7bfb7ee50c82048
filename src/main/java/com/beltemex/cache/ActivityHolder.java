/*
 * Keeps one static reference to the activity in front, which AdStatReporter reads when it counts
 * shows and clicks.
 */
package com.beltemex.cache;

import android.app.Activity;

/**
 * The activity in front, which the host sets.
 */
public class ActivityHolder {
    private static Activity currentActivity;

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
