/*
 * Loads and displays splash, banner, interstitial, full-screen video, reward video and template
 * ads through the mediation SDK. For each of these formats, a load method builds an MMAdConfig,
 * creates a new loader for adConfig's ad id, calls onCreate and then load; the load callback keeps
 * the first ad delivered and shows it. Banner, template and splash ads are placed in reusable
 * FrameLayouts held inside one full-screen RelativeLayout root that is attached over the current
 * activity's content. Fields keep the last ad of each format so the next load of that format
 * releases it first. Show and click events go to AdStatReporter, and flagged shows stamp the
 * shared AdShowTimer.lastShowTime.
 */
package com.beltemex.cache;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.api.HNAdType;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.splashad.MMAdSplash;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.List;

/**
 * Implements AdLoadCallback so callers can reach one shared instance through getInstance; every
 * field is public and instance-level, so all load calls on that instance share the same containers
 * and ad references.
 */
public class AdManager implements AdLoadCallback {

    /**
     * Created eagerly when the class is initialised, so getInstance only builds a new manager if
     * something sets this public field back to null.
     */
    public static AdLoadCallback instance = new AdManager();

    /**
     * Each of these constants is computed once, through StringDecoder2, when the class is first
     * initialised.
     */
    public static final String DECODED_TEXT_1 = StringDecoder2.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_TEXT_2 = StringDecoder2.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_TEXT_3 = StringDecoder2.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_TEXT_4 = StringDecoder2.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_TEXT_5 = StringDecoder2.decode(new byte[]{}, new byte[]{});
    public static final String DECODED_TEXT_6 = StringDecoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Full-screen RelativeLayout built lazily by initRootContainer and kept across activities; the
     * three container helpers add their FrameLayouts to it without a null check, so it must exist
     * before they run, or their try blocks catch the failure and return an unattached container.
     */
    public ViewGroup rootContainer;
    /**
     * Bound to the main looper so that work posted from ad click callbacks, such as destroying an
     * ad and removing its views, runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());


    /**
     * Containers are created once and reused: each helper clears the old children and attaches the
     * same FrameLayout to rootContainer again instead of making a new one.
     */
    public FrameLayout splashContainer;
    public FrameLayout templateContainer;
    public FrameLayout bannerFrame;

    /**
     * Replaced on every loadSplash call; the previous loader reference is simply overwritten.
     */
    public MMAdSplash splashAdLoader;
    /**
     * Last template ad shown; loadTemplate destroys it before a new request, and the click handler
     * destroys it and nulls it on the main thread.
     */
    public MMTemplateAd templateAd;

    public MMAdTemplate templateAdLoader;
    /**
     * Last banner shown; loadBannerAd destroys and nulls it before each request, so at most one
     * banner from this manager is alive at a time.
     */
    public MMBannerAd bannerAd;

    public MMAdBanner bannerAdLoader;
    /**
     * Released with onDestroy at the start of the next loadInterstitial, then set again from the
     * load callback.
     */
    public MMFullScreenInterstitialAd interstitialAd;

    public MMAdFullScreenInterstitial interstitialAdLoader;
    /**
     * Uses the same SDK interstitial types as interstitialAd but is a separate field, so loading
     * one format never destroys an ad of the other.
     */
    public MMFullScreenInterstitialAd fullVideoAd;


    public MMAdFullScreenInterstitial fullVideoAdLoader;
    /**
     * Released with destroy at the start of loadRewardVideo before a new request is made.
     */
    public MMRewardVideoAd rewardVideoAd;
    public MMAdRewardVideo rewardVideoAdLoader;


    /**
     * The activity argument is only used to attach the root container and read display metrics;
     * the SDK activity, the splash container and the loader all take
     * ActivityHolder.getCurrentActivity(). No ad object is kept: the SDK places the splash into
     * the container itself, and the callbacks only log and report.
     */
    @Override
    public void loadSplash(final Activity activity, final AdConfig adConfig, final AdListener adListener) {

        initRootContainer(activity);

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();

        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.supportDeeplink = true;
        // 图片宽高都使用屏幕高度
        mMAdConfig.imageWidth = displayMetrics.heightPixels;
        // Both dimensions come from heightPixels, so a 1080x2340 portrait display requests a
        // 2340x2340 image, while in landscape the shorter side is used for both.
        mMAdConfig.imageHeight = displayMetrics.heightPixels;
        mMAdConfig.splashAdTimeOut = 6000;
        // 设置Activity
        mMAdConfig.setSplashActivity(ActivityHolder.getCurrentActivity());
        // 开屏容器
        mMAdConfig.setSplashContainer(initSplashContainer(ActivityHolder.getCurrentActivity()));


        // A new loader is built for each call, and onCreate runs before load, the same order used
        // for every format in this class.
        splashAdLoader = new MMAdSplash(ActivityHolder.getCurrentActivity(), adConfig.getAdId());

        splashAdLoader.onCreate();
        //开始加载广告
        splashAdLoader.load(mMAdConfig, new MMAdSplash.SplashAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                // Click is reported with the SPLASH type, the ad id and the whole adConfig
                // serialised to JSON.
                AdStatReporter.getInstance().reportClick(HNAdType.SPLASH.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
            }

            @Override
            public void onAdShow() {
                Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                AdStatReporter.getInstance().reportShow(HNAdType.SPLASH.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
                // Only configs flagged isRecordTime update the timestamp; every format writes the
                // same static field, so it holds the time of the latest flagged show of any
                // format.
                if (adConfig.isRecordTime()) {
                    AdShowTimer.lastShowTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onError(MMAdError mmAdError) {
                // A load failure is only logged with the SDK error appended; nothing is retried or
                // cleaned up here.
                Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }

            @Override
            public void onAdSkip() {
                Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
            }

            @Override
            public void onAdDismissed() {
                Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
            }
        });

    }

    /**
     * Clears any previous banner, prepares a top-left container in the root, requests one banner
     * and shows the first ad returned, recording the time before the show callback rather than
     * inside it.
     */
    @Override
    public void loadBannerAd(final Activity activity, final AdConfig adConfig, final AdListener adListener) {
        initRootContainer(activity);

        // The old banner is destroyed before the request is made, so a failed or empty load leaves
        // no banner on screen.
        if (bannerAd != null) {
            //释放上一次的广告
            bannerAd.destroy();
            bannerAd = null;
        }

        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.supportDeeplink = true;
        // Requested image size is 640x320 and view size 600x90; these are only handed to the SDK,
        // while the container's on-screen size is decided by getBannerContainer.
        mMAdConfig.imageWidth = 640;
        mMAdConfig.imageHeight = 320;
        mMAdConfig.viewWidth = 600;
        mMAdConfig.viewHeight = 90;
        // getBannerContainer adds to rootContainer directly, which is why initRootContainer runs
        // at the top of this method.
        mMAdConfig.setBannerContainer(getBannerContainer(ActivityHolder.getCurrentActivity()));
        mMAdConfig.setBannerActivity(ActivityHolder.getCurrentActivity());

        bannerAdLoader = new MMAdBanner(ActivityHolder.getCurrentActivity(), adConfig.getAdId());

        bannerAdLoader.onCreate();
        bannerAdLoader.load(mMAdConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                // Only the first banner in the list is used; when the list is null or empty
                // nothing is assigned, and since bannerAd was nulled at the start of the call the
                // show block below is normally skipped.
                if (ads != null && ads.size() > 0) {
                    bannerAd = ads.get(0);
                } else {
                    Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}) + adConfig.getAdId() + StringDecoder2.decode(new byte[]{}, new byte[]{}));
                }

                if (bannerAd != null) {
                    // Unlike the other formats, the banner stamps lastShowTime when show is
                    // requested, before onAdShow arrives.
                    if (adConfig.isRecordTime()) {
                        AdShowTimer.lastShowTime = System.currentTimeMillis();
                    }
                    bannerAd.show(new MMBannerAd.AdBannerActionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));

                            // Reports the click with the BANNER type before the banner is torn
                            // down on the main thread.
                            AdStatReporter.getInstance().reportClick(HNAdType.BANNER.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));

                            // 点击后在主线程销毁banner并清空容器
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // bannerAd is read again when the posted task runs, so it
                                    // destroys whichever banner is current at that moment, and the
                                    // null check covers a banner already cleared by a new load.
                                    if (bannerAd != null) {
                                        bannerAd.destroy();
                                        bannerAd = null;
                                    }
                                    // Emptying the frame removes the destroyed banner's views
                                    // while keeping the frame itself attached for the next load.
                                    if (bannerFrame != null) {
                                        bannerFrame.removeAllViews();
                                    }
                                }
                            });

                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdRenderFail(int errCode, String errMsg) {
                            // Render failures are logged with the error code and message joined by
                            // a decoded separator.
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})) + errCode + StringDecoder2.decode(new byte[]{}, new byte[]{}) + errMsg);
                        }

                        @Override
                        public void onAdShow() {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                            AdStatReporter.getInstance().reportShow(HNAdType.BANNER.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
                        }
                    });
                }
            }
        });


    }

    /**
     * No container is prepared here; the loaded ad is shown full screen with showAd on the current
     * activity from ActivityHolder.
     */
    @Override
    public void loadInterstitial(final Activity activity, final AdConfig adConfig, final AdListener adListener) {
        // Releases the previous interstitial with onDestroy before the new request, so at most one
        // interstitial from this manager is kept.
        if (interstitialAd != null) {
            //释放上一次的广告
            interstitialAd.onDestroy();
            interstitialAd = null;
        }
        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.supportDeeplink = true;
        // Image and view sizes are fixed at 1080x1920 in either orientation; only
        // interstitialOrientation follows the landscape check below.
        mMAdConfig.imageWidth = 1080;
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.viewWidth = 1080;
        mMAdConfig.viewHeight = 1920;


        // 根据当前横竖屏设置广告方向
        mMAdConfig.interstitialOrientation = PackageUtils.isLandscape(activity) ?
                MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        // Activity
        mMAdConfig.setInsertActivity(ActivityHolder.getCurrentActivity());

        // The loader uses ActivityHolder's current activity, not the activity argument, which here
        // only decides the orientation.
        interstitialAdLoader = new MMAdFullScreenInterstitial(ActivityHolder.getCurrentActivity(), adConfig.getAdId());
        interstitialAdLoader.onCreate();
        interstitialAdLoader.load(mMAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                // A null ad is only logged; interstitialAd normally stays null from the reset
                // above and the show block is skipped.
                if (ad != null) {
                    interstitialAd = ad;
                } else {
                    Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                }
                if (interstitialAd != null) {
                    // The interaction listener is set before showAd so that the shown, clicked and
                    // closed events of this display are received.
                    interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})) + StringDecoder2.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder2.decode(new byte[]{}, new byte[]{}) + errMsg);
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                            // Show is reported with the INTERSTITIAL type and may stamp
                            // lastShowTime, as in the other formats.
                            AdStatReporter.getInstance().reportShow(HNAdType.INTERSTITIAL.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
                            if (adConfig.isRecordTime()) {
                                AdShowTimer.lastShowTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                            AdStatReporter.getInstance().reportClick(HNAdType.INTERSTITIAL.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }
                    });
                    // Shown immediately after loading; nothing is cached for showing later.
                    interstitialAd.showAd(ActivityHolder.getCurrentActivity());
                }
            }
        });

    }

    /**
     * Follows loadInterstitial step for step, with the same sizes and orientation rule, but stores
     * its ad in fullVideoAd and reports the FULLVIDEO type.
     */
    @Override
    public void loadFullVideo(final Activity activity, final AdConfig adConfig, final AdListener adListener) {
        if (fullVideoAd != null) {
            //释放上一次的广告
            fullVideoAd.onDestroy();
            fullVideoAd = null;
        }
        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.supportDeeplink = true;
        mMAdConfig.imageWidth = 1080;
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.viewWidth = 1080;
        mMAdConfig.viewHeight = 1920;
        // 根据当前横竖屏设置广告方向
        mMAdConfig.interstitialOrientation = PackageUtils.isLandscape(activity) ?
                MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        // Activity
        mMAdConfig.setInsertActivity(ActivityHolder.getCurrentActivity());

        fullVideoAdLoader = new MMAdFullScreenInterstitial(ActivityHolder.getCurrentActivity(), adConfig.getAdId());
        fullVideoAdLoader.onCreate();
        fullVideoAdLoader.load(mMAdConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad != null) {
                    // Keeps the delivered ad so the next loadFullVideo can release it with
                    // onDestroy.
                    fullVideoAd = ad;
                } else {
                    Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                }
                if (fullVideoAd != null) {
                    fullVideoAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
                        @Override
                        public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})) + StringDecoder2.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder2.decode(new byte[]{}, new byte[]{}) + errMsg);
                        }

                        @Override
                        public void onAdVideoComplete(MMFullScreenInterstitialAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdClosed(MMFullScreenInterstitialAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdShown(MMFullScreenInterstitialAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                            // Reports the show as FULLVIDEO so it is counted apart from
                            // interstitials even though the SDK classes are the same.
                            AdStatReporter.getInstance().reportShow(HNAdType.FULLVIDEO.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
                            if (adConfig.isRecordTime()) {
                                AdShowTimer.lastShowTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdClicked(MMFullScreenInterstitialAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                            AdStatReporter.getInstance().reportClick(HNAdType.FULLVIDEO.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
                        }

                        @Override
                        public void onAdVideoSkipped(MMFullScreenInterstitialAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }
                    });
                    // Displayed on ActivityHolder's current activity, like the interstitial.
                    fullVideoAd.showAd(ActivityHolder.getCurrentActivity());
                }
            }
        });

    }

    @Override
    public void loadRewardVideoSlot(final Activity activity, final AdConfig adConfig,final AdListener adListener) {

    }

    /**
     * Unlike the other full-screen formats, the activity argument is used throughout: for the SDK
     * activity, the loader and showAd.
     */
    @Override
    public void loadRewardVideo(final Activity activity, final AdConfig adConfig, final AdListener adListener) {
        if (rewardVideoAd != null) {
            //释放上一次的广告
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }

        MMAdConfig mMAdConfig = new MMAdConfig();
        mMAdConfig.supportDeeplink = true;
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.imageWidth = 1080;
        mMAdConfig.viewWidth = 1080;
        mMAdConfig.viewHeight = 1920;
        // A reward count of 5 is passed to the SDK along with fixed 1080x1920 sizes.
        mMAdConfig.rewardCount = 5;
        mMAdConfig.setRewardVideoActivity(activity);

        rewardVideoAdLoader = new MMAdRewardVideo(activity, adConfig.getAdId());
        rewardVideoAdLoader.onCreate();
        rewardVideoAdLoader.load(mMAdConfig, new MMAdRewardVideo.RewardVideoAdListener() {

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})) + mmAdError);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {
                if (ad != null) {
                    // The delivered ad replaces the reference released at the start of the call.
                    rewardVideoAd = ad;
                } else {
                    Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                }
                if (rewardVideoAd != null) {
                    rewardVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdShown(MMRewardVideoAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                            // Show is reported with the REWARDVIDEO type and may stamp
                            // lastShowTime.
                            AdStatReporter.getInstance().reportShow(HNAdType.REWARDVIDEO.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
                            if (adConfig.isRecordTime()) {
                                AdShowTimer.lastShowTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onAdError(MMRewardVideoAd ad, MMAdError error) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})) + error);
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                            AdStatReporter.getInstance().reportClick(HNAdType.REWARDVIDEO.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdReward(MMRewardVideoAd ad, MMAdReward reward) {
                            // The reward event is only logged; the MMAdReward value is not read
                            // here.
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd ad) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }
                    });
                    // Shown right away on the activity passed in.
                    rewardVideoAd.showAd(activity);
                }
            }


        });

    }

    /**
     * 获取单例
     */
    public static synchronized AdLoadCallback getInstance(){
        // Synchronized so two threads that both see null cannot each create a manager; the result
        // is returned as the AdLoadCallback interface.
        if (instance == null){
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Clears any previous template ad, prepares a container in the root, loads and shows the first
     * template ad; a click destroys it and empties the container on the main thread.
     */
    @Override
    public void loadTemplate(final Activity activity, final AdConfig adConfig, final AdListener adListener) {
        initRootContainer(activity);

        if (templateAd != null) {
            //释放上一次的广告
            templateAd.destroy();
            templateAd = null;
        }
        MMAdConfig mMAdConfig = new MMAdConfig();

        // Only image sizes are set for templates; deeplink support and view sizes are left at
        // MMAdConfig's defaults.
        mMAdConfig.imageHeight = 1920;
        mMAdConfig.imageWidth = 1080;
        // 模板容器
        mMAdConfig.setTemplateContainer(initTemplateContainer(activity));

        // The loader is built with the activity argument, the same one used to size and attach the
        // container.
        templateAdLoader = new MMAdTemplate(activity, adConfig.getAdId());
        templateAdLoader.onCreate();
        templateAdLoader.load(mMAdConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{}) + mmAdError));
            }

            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> ads) {
                if (ads != null && ads.size() > 0) {

                    // Only the first template ad in the list is used.
                    templateAd = ads.get(0);
                } else {
                    // An empty result is logged without the ad id; templateAd was nulled above, so
                    // normally nothing is shown.
                    Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                }
                if (templateAd != null) {
                    templateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                            // Template shows and clicks are reported with the FEED type.
                            AdStatReporter.getInstance().reportShow(HNAdType.FEED.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
                            if (adConfig.isRecordTime()) {
                                AdShowTimer.lastShowTime = System.currentTimeMillis();
                            }
                        }

                        @Override
                        public void onError(MMAdError mmAdError) {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})) + mmAdError);
                        }

                        @Override
                        public void onAdClicked() {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                            AdStatReporter.getInstance().reportClick(HNAdType.FEED.getAdType(), adConfig.getAdId(), JsonSerializer.toJson(adConfig));
                            // 点击后在主线程销毁模板广告并清空容器
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Read when the posted task runs, so whichever template ad is
                                    // current then is destroyed; the null check covers one already
                                    // cleared.
                                    if (templateAd != null) {
                                        templateAd.destroy();
                                        templateAd = null;
                                    }
                                    // Emptying the container drops the ad's views but keeps the
                                    // container attached for reuse.
                                    if (templateContainer != null) {
                                        templateContainer.removeAllViews();
                                    }
                                }
                            });


                        }

                        @Override
                        public void onAdDismissed() {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdLoaded() {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }

                        @Override
                        public void onAdRenderFailed() {
                            Logger.log(String.format(StringDecoder2.decode(new byte[]{}, new byte[]{}), adConfig.getAdId(), StringDecoder2.decode(new byte[]{}, new byte[]{})));
                        }
                    });
                }
            }
        });

    }


    /**
     * 创建根容器并挂到当前Activity上
     */
    public final void initRootContainer(Activity activity) {
        // Errors are caught and logged so that a failure to attach the root does not stop the load
        // method that called it.
        try {
            //创建rootContainer
            if (rootContainer == null) {
                // A RelativeLayout is used so the banner and template containers can be pinned
                // with alignment rules.
                rootContainer = new RelativeLayout(activity);
                ViewGroup.LayoutParams rootParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                rootContainer.setLayoutParams(rootParams);
                // In debug mode the root gets a decoded background color so its bounds are
                // visible.
                if (DebugConfig.debugMode){
                    rootContainer.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, new byte[]{})));
                }
                Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            }
            //根容器不在当前界面中时重新添加
            if (!isViewAttached(activity, rootContainer)) {
                // Runs when the root is not in the current activity's window, for example after
                // switching activities, since the root is built once and reused.
                Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                // A view can have only one parent, so the root is detached from its old parent
                // first; addContentView would throw otherwise.
                if (rootContainer.getParent() != null) {
                    Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                    ((ViewGroup) rootContainer.getParent()).removeView(rootContainer);
                }
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
                // addContentView adds the root as an extra full-size layer over the activity's
                // existing content.
                activity.addContentView(rootContainer, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e.getMessage());
        }
    }

    /**
     * Checks whether the view appears anywhere below the activity's decor view by walking the tree
     * with isChildOf.
     */
    public boolean isViewAttached(Activity act, View view) {
        return isChildOf((ViewGroup) act.getWindow().getDecorView().getRootView(), view);
    }

    /**
     * Depth-first search using reference equality; it returns true on the first match and never
     * compares parent itself, only its descendants. For decor → LinearLayout → content FrameLayout
     * → root, the root is found at depth three.
     */
    public final boolean isChildOf(ViewGroup parent, View view) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (child == view) {
                return true;
            }
            if (child instanceof ViewGroup) {
                if (isChildOf((ViewGroup) child, view)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 创建LayoutParams
     *
     * @param parent
     * @param right  : true or false -> right or left
     * @return
     */
    public ViewGroup.LayoutParams createLayoutParams(ViewGroup parent, boolean right) {
        if (parent == null) {
            return null;
        }
        ViewGroup.LayoutParams params;
        if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP | (right ? Gravity.RIGHT : Gravity.LEFT);
        } else if (parent instanceof LinearLayout) {
            params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((LinearLayout.LayoutParams) params).gravity = Gravity.TOP | (right ? Gravity.RIGHT : Gravity.LEFT);
        } else if (parent instanceof RelativeLayout) {
            // The parent's own params are cast to RelativeLayout.LayoutParams, so this throws if
            // the parent sits in a layout of another type or has no params set.
            ViewGroup.LayoutParams myParentLp = parent.getLayoutParams();
            ((RelativeLayout.LayoutParams) myParentLp).addRule(RelativeLayout.CENTER_HORIZONTAL);
            params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ((RelativeLayout.LayoutParams) myParentLp).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((RelativeLayout.LayoutParams) myParentLp).addRule(right ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
            ((RelativeLayout.LayoutParams) params).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            ((RelativeLayout.LayoutParams) params).addRule(right ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);
        } else {
            params = null;
        }
        return params;
    }


    /**
     * 创建开屏容器
     */
    public final ViewGroup initSplashContainer(Activity activity) {
        try {
            //创建splash容器
            if (splashContainer == null) {
                splashContainer = new FrameLayout(activity);
            } else {
                // Reusing the container means children left by an earlier splash are dropped
                // before the new one is rendered.
                splashContainer.removeAllViews();
                Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            }

            if (DebugConfig.debugMode){
                splashContainer.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, new byte[]{})));
            }


            // When already a child of the root, the existing position and params are kept and
            // nothing is re-added.
            if (splashContainer.getParent() != null && rootContainer == splashContainer.getParent()) {
                //已经挂在根容器上，直接返回
                return splashContainer;
            }

            if (splashContainer.getParent() != null) {
                //从原来的父容器中移除
                ((ViewGroup) splashContainer.getParent()).removeView(splashContainer);
            }

            RelativeLayout.LayoutParams splashParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


            // Fills the whole root; if rootContainer is null this throws, the catch logs it and
            // the unattached container is still returned.
            rootContainer.addView(splashContainer, splashParams);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e.toString());
        }
        return splashContainer;
    }

    /**
     * 创建banner容器，放在根容器左上方
     */
    public final ViewGroup getBannerContainer(Activity activity) {
        try {
            //创建banner容器
            if (bannerFrame == null) {
                bannerFrame = new FrameLayout(activity);
            } else {
                // Clearing here also removes the views of a banner that loadBannerAd has just
                // destroyed.
                bannerFrame.removeAllViews();
                Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            }

            if (DebugConfig.debugMode){
                bannerFrame.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, new byte[]{})));
            }


            if (bannerFrame.getParent() != null && rootContainer == bannerFrame.getParent()) {
                //已经挂在根容器上，直接返回
                return bannerFrame;
            }

            if (bannerFrame.getParent() != null) {
                //从原来的父容器中移除
                ((ViewGroup) bannerFrame.getParent()).removeView(bannerFrame);
            }

            RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            bannerParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            if (PackageUtils.isLandscape(activity)) {
                // In landscape the frame takes half the width and a sixth of the height: a
                // 2340x1080 display gives a 1170x180 banner area at the top left.
                bannerParams.width = dm.widthPixels / 2;
                bannerParams.height = dm.heightPixels / 6;
            }


            rootContainer.addView(bannerFrame, bannerParams);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e.toString());
        }
        return bannerFrame;
    }

    /**
     * 创建模板容器
     */
    public final ViewGroup initTemplateContainer(Activity activity) {
        try {
            //创建模板容器
            if (templateContainer == null) {
                templateContainer = new FrameLayout(activity);
            } else {
                templateContainer.removeAllViews();
                Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            }

            if (DebugConfig.debugMode){
                templateContainer.setBackgroundColor(Color.parseColor(StringDecoder2.decode(new byte[]{}, new byte[]{})));
            }


            if (templateContainer.getParent() != null && rootContainer == templateContainer.getParent()) {
                //已经挂在根容器上，直接返回
                return templateContainer;
            }

            if (templateContainer.getParent() != null) {
                //从原来的父容器中移除
                ((ViewGroup) templateContainer.getParent()).removeView(templateContainer);
            }

            RelativeLayout.LayoutParams templateParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            templateParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            templateParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            DisplayMetrics dm = activity.getResources().getDisplayMetrics();
            if (PackageUtils.isLandscape(activity)) {
                // In landscape this mirrors the banner area: on a 2340x1080 display the template
                // gets 1170x180 at the top right, beside the banner's top-left half.
                templateParams.width = dm.widthPixels / 2;
                templateParams.height = dm.heightPixels / 6;
            } else {

                // In portrait the width stays MATCH_PARENT and height and top margin are each a
                // twelfth of the screen height: on a 1080x2340 display the container is 195 pixels
                // tall and starts 195 pixels from the top.
                templateParams.height = dm.heightPixels / 12;
                templateParams.topMargin = dm.heightPixels / 12;
            }


            // Added with these params only when not already a child of the root; an early return
            // keeps whatever size was set on an earlier call, even after a rotation.
            rootContainer.addView(templateContainer, templateParams);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(e.toString());
        }
        return templateContainer;
    }

}
