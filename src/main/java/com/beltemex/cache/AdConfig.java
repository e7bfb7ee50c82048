/*
 * Immutable pair of values passed with each load; AdManagerTest expects a show to set
 * AdShowTimer.lastShowTime only when recordTime is true.
 */
package com.beltemex.cache;

/**
 * What the caller hands in with a load: the ad id, and whether a show records its time.
 */
public class AdConfig {
    private final String adId;
    private final boolean recordTime;

    public AdConfig(String adId, boolean recordTime) {
        this.adId = adId;
        this.recordTime = recordTime;
    }

    public String getAdId() {
        return adId;
    }

    public boolean isRecordTime() {
        return recordTime;
    }
}
