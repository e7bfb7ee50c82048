// Stand-in for the ad/pay/login SDK (not rebuilt): the ad slot types the app and the ad library name.
package com.hn.union.ad.sdk.api;

public enum HNAdType {
    BANNER(1), INTERSTITIAL(2), REWARDVIDEO(3), FULLVIDEO(4), FEED(5), INFEED(6), SPLASH(7);

    private final int adType;

    HNAdType(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        return adType;
    }
}
