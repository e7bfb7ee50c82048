/*
 * Singleton that logs each show or click with its type, ad id and json, then updates DailyCounter
 * for the activity in ActivityHolder.
 */
package com.beltemex.cache;

import android.app.Activity;

/**
 * Counts the shows and clicks of each ad id in DailyCounter, for the current activity.
 */
public class AdStatReporter {
    private static final AdStatReporter instance = new AdStatReporter();

    public static AdStatReporter getInstance() {
        return instance;
    }

    public void reportShow(int adType, String adId, String json) {
        Logger.log("show " + adType + " " + adId + " " + json);
        // The activity comes from ActivityHolder, not from the caller, so it must be set before
        // any report. The daily visit is recorded before the count goes up.
        Activity activity = ActivityHolder.getCurrentActivity();
        DailyCounter.recordDailyVisit(activity);
        DailyCounter.incrementDisplayCount(activity, adId);
    }

    public void reportClick(int adType, String adId, String json) {
        Logger.log("click " + adType + " " + adId + " " + json);
        Activity activity = ActivityHolder.getCurrentActivity();
        DailyCounter.recordDailyVisit(activity);
        DailyCounter.incrementClickCount(activity, adId);
    }
}
