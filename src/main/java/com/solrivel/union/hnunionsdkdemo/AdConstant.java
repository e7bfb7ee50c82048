/*
 * Holds the ad slot identifiers as string constants, one per placement. The splash screen and the
 * JavaScript bridge pass these identifiers to the ad SDK when they load or show ads.
 */
package com.solrivel.union.hnunionsdkdemo;

/**
 * The class keeps no instance state and callers read the static constants directly, so changing a
 * value here changes every load or show call that names that constant.
 */
public class AdConstant {
    /**
     * 插屏1
     */
    public static final String  INTERSTITIAL_ID = "1000001893";
    /**
     * 插屏2
     */
    public static final String INTERSTITIAL_ID2 = "1000001904";
    /**
     * 插屏3
     */
    public static final String INTERSTITIAL_ID3 = "1000001905";
    /**
     * 插屏4
     */
    public static final String INTERSTITIAL_ID4 = "1000001905";
    /**
     * 横幅1
     */
    public static final String BANNER_ID = "1000001889";
    /**
     * 横幅2
     */
    public static final String BANNER_ID2 = "1000002752";
    /**
     * 视频
     */
    public static final String REWARDVIDEO_ID = "1000001892";
    /**
     * 全视频
     */
    public static final String FULLVIDEO_ID = "1000001887";
    /**
     * feed1
     */
    public static final String FEED_ID = "1000001888";
    /**
     * feed2
     */
    public static final String FEED_ID2 = "1000001906";
    /**
     * feed3
     */
    public static final String FEED_ID3 = "1000001888";
    /**
     * 开屏
     */
    public static final String SPLASH_ID = "1000001890";
    /**
     * 信息流
     */
    public static final String INFEED_ID = "";
}
