/*
 * Seven load methods, one for each ad kind, all with the same parameters: the activity to show on,
 * the AdConfig with the ad id and the record-time flag, and the caller's listener.
 */
package com.beltemex.cache;

import android.app.Activity;

/**
 * Loads and shows one ad of each kind on the current activity.
 */
public interface AdLoadCallback {

    void loadSplash(Activity activity, AdConfig adConfig, AdListener adListener);

    void loadBannerAd(Activity activity, AdConfig adConfig, AdListener adListener);

    void loadInterstitial(Activity activity, AdConfig adConfig, AdListener adListener);

    void loadFullVideo(Activity activity, AdConfig adConfig, AdListener adListener);

    /**
     * loadRewardVideoSlot and loadRewardVideo are separate entry points, so an implementation must
     * handle both.
     */
    void loadRewardVideoSlot(Activity activity, AdConfig adConfig, AdListener adListener);

    void loadRewardVideo(Activity activity, AdConfig adConfig, AdListener adListener);

    void loadTemplate(Activity activity, AdConfig adConfig, AdListener adListener);
}
