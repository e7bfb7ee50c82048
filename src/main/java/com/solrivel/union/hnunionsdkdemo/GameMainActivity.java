/*
 * Hosts a game page in a WebView and connects it to the union SDK for ads, login, payment, event
 * reporting and subscription queries. onCreate stores the instance in the static
 * mGameMainActivity, hands the activity to the SDK, builds the ad objects in initAd, starts login
 * and then loads the local page with a JavaToJs bridge. The static helpers reach the ads and the
 * SDK through that static instance, so they work only after onCreate has assigned it. Ad callbacks
 * feed back into the show and hide helpers through the visibility flags, and reward video results
 * reach the page through j2j.send. Lifecycle, key, result and permission callbacks are forwarded
 * to the SDK and to six of the ad objects.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The static helpers act on one activity instance. Each onCreate overwrites mGameMainActivity, and
 * each webview() call overwrites webview and j2j, so a later instance replaces the earlier one for
 * all of them.
 */
public class GameMainActivity extends Activity {
    public static final String TAG = GameMainActivity.class.getSimpleName();
    /**
     * Both banners are created with HNAdType.BANNER and fetched with the same
     * AdConstant.BANNER_ID. Each keeps its own visibility flag, mBannerIsShow or mBannerIsShow1.
     */
    public HNAd bannerAd;
    public HNAd bannerAd1;
    /**
     * Each of the four interstitials uses its own AdConstant id. Each is loaded as soon as it is
     * built and loaded again after every dismissal, so one ad per slot stays pending.
     */
    public HNAd interstitialAd;//插屏
    public HNAd interstitialAd2;//插屏
    public HNAd interstitialAd3;//插屏
    public HNAd interstitialAd4;//插屏
    /**
     * Its dismissal and reward callbacks call j2j.send with 10 and 11. This is the only path in
     * this class from ad results back to the page.
     */
    public HNAd rewardVideoAd;//激励视频
    public HNAd fullVideoAd;//全屏视频
    /**
     * The three feed ads are fetched hidden at the end of initAd. They are shown later through
     * setFeedShow, setFeedShow2 and setFeedShow3.
     */
    public HNAd feedAd;//信息流广告
    public HNAd feedAd2;//信息流广告
    public HNAd feedAd3;//信息流广告
    public HNAd infeedAd;//贴片广告

    /**
     * Assigned in webview() from the layout. It is static, so it can be reached without an
     * activity reference.
     */
    public static WebView webview;
    /**
     * Assigned in webview(), which onCreate runs after initAd. The reward video listener
     * dereferences it, so it must be non-null before that listener's dismiss or reward callback
     * runs.
     */
    public static JavaToJs j2j;
    /**
     * Every static helper dereferences this field, so calling one before onCreate has run throws a
     * NullPointerException.
     */
    public static GameMainActivity mGameMainActivity;

    public void onTestClick(View view) {
    }



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must come before webview(), which finds the WebView by R.id.wv in this layout.
        setContentView(R.layout.test_activity_main);
        // The instance is stored before initAd because initAd calls loadRewardVideoAd and
        // loadFeedAd. Those helpers reach the ads through this static field, not through this.
        mGameMainActivity = this;
        //----------------------------业务方调用初始化SDK，进行游戏自身相关的初始化操作-----------------------------//
        // 1、调用SDK主界面初始化回调方法；
        // 2、调用SDK广告初始化方法，进行广告相关的接入操作。
        // 3、调用SDK登录方法，进行渠道的用户相关的登录操作。
        HNCUnionSDK.onMainActivityCreate(GameMainActivity.this);
        // The custom data only reaches the log here. Success passes the data string and failure
        // passes a description.
        requestCustomData(this, new IHNCustomListener() {
            @Override
            public void onSuccess(String desc) {
                Log.i(TAG, "custom data str : " + desc);
            }

            @Override
            public void onFail(String desc) {
                Log.i(TAG, desc);
            }
        });
        // Builds the ad objects before login starts. The interstitial, reward and full video ads
        // begin loading inside this call.
        initAd();
        login();
        //----------------------------业务方调用初始化SDK，进行游戏自身相关的初始化操作-----------------------------//

        //------------------------------------------------测试新接口-------------------------------------------//
        Utils.changeFullScreen(this, true);
        // Runs last, and it is where j2j is created. On a first launch, anything earlier that
        // reads j2j sees null.
        webview();
        //------------------------------------------------测试新接口-------------------------------------------//
    }

    /*------------------------------------------业务方调用1、应用中心数据请求回调方法方法-------------------------------------*/
    /**
     * 请求应用中心数据
     *
     * @param activity 请求当前Application所处的Activity
     * @param listener 请求响应回调监听器
     */
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        // A thin static wrapper, so callers without an instance can pass an activity and a
        // listener to the SDK.
        HNCUnionSDK.requestCustomData(activity, listener);
    }

    /*------------------------------------------业务方调用1、应用中心数据请求回调方法-------------------------------------*/


    /*------------------------------------------业务方调用2、广告初始化-------------------------------------*/

    public void initAd() {
        // Each block is guarded by a null check, so calling initAd again keeps the existing
        // objects and neither rebuilds nor reloads them. The feed fetches at the end of the method
        // still run on every call.
        if (bannerAd == null) {//banner
            // The banner is only built here. Its first fetch happens when setBannerShow(true)
            // finds it not ready and calls loadBanner.
            bannerAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Replays the last requested visibility. Example: setBannerShow(true) before
                    // the ad is ready sets mBannerIsShow to true and calls loadBanner; when this
                    // callback fires, setBannerShow(true) finds isReady() true and makes the
                    // banner visible. If setBannerShow(false) came in between, the flag is false
                    // and the banner stays hidden.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    // Clearing the flag stops a later ready callback from showing the banner again
                    // on its own.
                    mBannerIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);//adTag:"1000001889"
        }

        // Same pattern as bannerAd, but it replays mBannerIsShow1 and is driven by setBannerShow1.
        if (bannerAd1 == null) {//banner
            bannerAd1 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "banner onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    setBannerShow1(mBannerIsShow1);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");
                    mBannerIsShow1 = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);//adTag:"1000001889"
        }

        // Loaded right after construction, so once onAdReady has arrived, showInterstitialAd can
        // show it without a separate load call.
        if (interstitialAd == null) {//插屏
            interstitialAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    // Reloading with the same id on dismissal prepares the next impression for
                    // showInterstitialAd.
                    if (null != interstitialAd) {
                        interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);//adTag:"1000001893"
            interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
        }

        // Second slot, with the same reload-on-dismiss cycle as interstitialAd but tied to
        // AdConstant.INTERSTITIAL_ID2 and showInterstitialAd2.
        if (interstitialAd2 == null) {//插屏
            interstitialAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (null != interstitialAd2) {
                        interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);//adTag:"1000001904"
            interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
        }

        // Third slot, tied to AdConstant.INTERSTITIAL_ID3 and showInterstitialAd3.
        if (interstitialAd3 == null) {//插屏
            interstitialAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (null != interstitialAd3) {
                        interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward3");
                }
            }, HNAdType.INTERSTITIAL);//adTag:"1000001905"
            interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
        }

        // Fourth slot, tied to AdConstant.INTERSTITIAL_ID4 and showInterstitialAd4.
        if (interstitialAd4 == null) {//插屏
            interstitialAd4 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "interstitial onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");
                    if (null != interstitialAd4) {
                        interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward4");
                }
            }, HNAdType.INTERSTITIAL);//adTag:"1000001905"
            interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
        }

        // Unlike the other ads, its results are reported to the page as well as logged.
        if (rewardVideoAd == null) {//激励视频
            rewardVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Code 10 goes to the page on every close, because this callback does not
                    // check whether a reward was granted.
                    j2j.send(10);
                    if (null != rewardVideoAd) {
                        rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    // Code 11 is sent only from the reward callback. A close without a reward
                    // yields only 10, while a rewarded view yields both 11 and 10.
                    j2j.send(11);
                }
            }, HNAdType.REWARDVIDEO);//adTag:"1000001892"
            // Loads through the static helper, which reads mGameMainActivity.rewardVideoAd. That
            // is this new object, because onCreate stored the instance before calling initAd.
            loadRewardVideoAd();
        }

        // Loaded right away and reloaded after each dismissal. showFullVideoAd limits how often it
        // is shown.
        if (fullVideoAd == null) {//全屏视频
            fullVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "fullVideo onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    if (null != fullVideoAd)
                        fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);//adTag:"1000001887"
            fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }

        // Built without a load. The fetch comes from loadFeedAd at the end of initAd.
        if (feedAd == null) {//feed广告
            feedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");

                    // Hides the ad as soon as it is fetched, so it sits ready but invisible until
                    // setFeedShow(true) is called. This also sets mFeedIsShow to false.
                    setFeedShow(false);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clears the flag and requests a new feed with AdConstant.FEED_ID, so the slot
                    // has fresh content for the next setFeedShow(true).
                    mFeedIsShow = false;
                    feedAd.loadAd(AdConstant.FEED_ID);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (feedAd2 == null) {//feed广告
            feedAd2 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");

                    // Hides on fetch like feedAd. setFeedShow2 records no flag, so nothing else
                    // changes here.
                    setFeedShow2(false);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // feedAd2 has no flag of its own, so this clears the same mFeedIsShow that
                    // feedAd uses.
                    mFeedIsShow = false;
                    feedAd2.loadAd(AdConstant.FEED_ID2);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        if (feedAd3 == null) {//feed广告
            feedAd3 = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "feed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");

                    // Hides the third feed ad on fetch through setFeedShow3, which also records no
                    // flag.
                    setFeedShow3(false);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clears the shared mFeedIsShow and requests a new feed with
                    // AdConstant.FEED_ID3.
                    mFeedIsShow = false;
                    feedAd3.loadAd(AdConstant.FEED_ID3);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        // Built without a load. Its fetch starts when setInfeedShow(true) finds it not ready.
        if (infeedAd == null) {//贴片广告
            infeedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError error) {
                    Log.i(TAG, "infeed onAdFailed: " + error.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");

                    // Replays mInfeedIsShow the same way the banner replays mBannerIsShow, so a
                    // show request made before the ad was ready takes effect now.
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    // Clearing the flag keeps a later ready callback from showing the ad again
                    // without a new request.
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.INFEED);
        }

        // Runs after every ad object exists. These calls start the feed fetches, whose ready
        // callbacks then hide the ads.
        loadFeedAd();
        loadFeedAd2();
        loadFeedAd3();
    }

    /**
     * Starts a fetch by calling showAd, not loadAd. The visible state is then set by onAdReady
     * through setFeedShow(false).
     */
    public static void loadFeedAd() {//获取feed广告
        Log.i(TAG, "加载feed广告---->");
        if (null != mGameMainActivity.feedAd)
            mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
    }
    public static void loadFeedAd2() {//获取feed广告
        Log.i(TAG, "加载feed广告---->");
        if (null != mGameMainActivity.feedAd2)
            mGameMainActivity.feedAd2.showAd(AdConstant.FEED_ID2);
    }
    public static void loadFeedAd3() {//获取feed广告
        Log.i(TAG, "加载feed广告---->");
        if (null != mGameMainActivity.feedAd3)
            mGameMainActivity.feedAd3.showAd(AdConstant.FEED_ID3);
    }

    public boolean mFeedIsShow;

    /**
     * Records the request in mFeedIsShow, then shows the ad if it is ready or fetches it
     * otherwise. Trace: setFeedShow(true) on an unfetched ad calls loadFeedAd, and that fetch's
     * onAdReady calls setFeedShow(false). The ad therefore ends hidden, and a further
     * setFeedShow(true) is needed to show it.
     */
    public static void setFeedShow(boolean isShow) {//显示feed广告
        mGameMainActivity.mFeedIsShow = isShow;
        if (mGameMainActivity.feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd.isReady())
                    mGameMainActivity.feedAd.setVisibility(true);
                else
                    loadFeedAd();
            } else {
                mGameMainActivity.feedAd.setVisibility(false);
            }
        }
    }

    /**
     * Same show, fetch and hide rules as setFeedShow, applied to feedAd2, but it writes no flag. A
     * null ad makes the call do nothing.
     */
    public static void setFeedShow2(boolean isShow) {//显示feed广告
        if (mGameMainActivity.feedAd2 != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd2.isReady())
                    mGameMainActivity.feedAd2.setVisibility(true);
                else
                    loadFeedAd2();
            } else {
                mGameMainActivity.feedAd2.setVisibility(false);
            }
        }
    }

    /**
     * Same rules for feedAd3, also without a flag.
     */
    public static void setFeedShow3(boolean isShow) {//显示feed广告
        if (mGameMainActivity.feedAd3 != null) {
            Log.i(TAG, "设置feed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.feedAd3.isReady())
                    mGameMainActivity.feedAd3.setVisibility(true);
                else
                    loadFeedAd3();
            } else {
                mGameMainActivity.feedAd3.setVisibility(false);
            }
        }
    }


    /**
     * 上次展示全屏视频广告的时间
     */
    public static long mFullVideoTime;

    /**
     * Starts a fetch with no time limit. showFullVideoAd falls back to the same load when the ad
     * is not ready.
     */
    public static void loadFullVideoAd() {
        if (mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
    }

    /**
     * Allows one attempt per 3 seconds. The time is stamped before the readiness check, so a call
     * that only triggers a load also starts the window. Example: the first call at T passes
     * because mFullVideoTime is 0; calls at T+2000 and at exactly T+3000 are ignored; a call at
     * T+3001 passes.
     */
    public static void showFullVideoAd() {
        long currentTime = System.currentTimeMillis();
        if (mFullVideoTime == 0L || currentTime - mFullVideoTime > 3000L) {
            mFullVideoTime = currentTime;
            if (mGameMainActivity.fullVideoAd != null) {
                // When the ad is not ready, the call loads instead of showing. The caller must
                // call again after the window to display it.
                if (mGameMainActivity.fullVideoAd.isReady()) {
                    Log.i(TAG, "展示全屏视频广告...");
                    mGameMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
                } else {
                    Log.i(TAG, "full video ad is not ready");
                    mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                }
            }
        }
    }


    /**
     * 上次展示激励视频广告的时间
     */
    public static long mRewardVideoTime;

    /**
     * initAd also uses this for the first load, which is why it goes through mGameMainActivity
     * rather than this.
     */
    public static void loadRewardVideoAd() {
        if (mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }

    /**
     * Same 3-second limit as showFullVideoAd but with its own timestamp, so a full video and a
     * reward video can be requested back to back. Example: reward requests at T and T+1500 show or
     * load only once.
     */
    public static void showRewardVideoAd() {
        long currentTime = System.currentTimeMillis();
        if (mRewardVideoTime == 0L || currentTime - mRewardVideoTime > 3000L) {
            mRewardVideoTime = currentTime;
            if (mGameMainActivity.rewardVideoAd != null) {
                if (mGameMainActivity.rewardVideoAd.isReady()) {
                    Log.i(TAG, "展示激励视频广告...");
                    mGameMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
                } else {
                    Log.i(TAG, "reward video ad is not ready");
                    // The ad is not shown automatically after this load, because its onAdReady
                    // only logs. The page has to call again.
                    mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                }
            }
        }
    }


    /**
     * Unlike the video ads, this has no time limit, so each call either shows or loads.
     * showInterstitialAd2 to showInterstitialAd4 repeat the pattern, each with its own ad and id.
     */
    public static void showInterstitialAd() {
        if (mGameMainActivity.interstitialAd != null) {
            if (mGameMainActivity.interstitialAd.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
            }
        }
    }

    public static void showInterstitialAd2() {
        if (mGameMainActivity.interstitialAd2 != null) {
            if (mGameMainActivity.interstitialAd2.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd2.showAd(AdConstant.INTERSTITIAL_ID2);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
            }
        }
    }

    public static void showInterstitialAd3() {
        if (mGameMainActivity.interstitialAd3 != null) {
            if (mGameMainActivity.interstitialAd3.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd3.showAd(AdConstant.INTERSTITIAL_ID3);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
            }
        }
    }

    public static void showInterstitialAd4() {
        if (mGameMainActivity.interstitialAd4 != null) {
            if (mGameMainActivity.interstitialAd4.isReady()) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd4.showAd(AdConstant.INTERSTITIAL_ID4);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
            }
        }
    }

    /**
     * Last visibility requested through setBannerShow. onAdReady reads it to apply a request made
     * before the banner was ready, and onAdDismissed clears it.
     */
    public boolean mBannerIsShow;
    /**
     * Same role for bannerAd1, set through setBannerShow1.
     */
    public boolean mBannerIsShow1;
    /**
     * Same role for infeedAd, set through setInfeedShow.
     */
    public boolean mInfeedIsShow;

    /**
     * 展示banner
     */
    public static void loadBanner() {//展示banner
        // Fetches by calling showAd with AdConstant.BANNER_ID. setBannerShow calls it when the
        // banner is not ready.
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
        }
    }

    /**
     * Writes the flag even when bannerAd is null. With a ready banner, true shows it at once. With
     * a banner that is not ready, true starts a fetch and the display waits for onAdReady. False
     * hides it in either case.
     */
    public static void setBannerShow(boolean isShow) {//展示banner
        mGameMainActivity.mBannerIsShow = isShow;
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd.isReady())
                    mGameMainActivity.bannerAd.setVisibility(true);
                else
                    loadBanner();
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    /**
     * 展示banner
     */
    public static void loadBanner1() {//展示banner
        if (mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "展示banner---->");
            // Uses the same AdConstant.BANNER_ID as loadBanner.
            mGameMainActivity.bannerAd1.showAd(AdConstant.BANNER_ID);
        }
    }

    /**
     * Mirrors setBannerShow for bannerAd1 and stores the request in mBannerIsShow1.
     */
    public static void setBannerShow1(boolean isShow) {//展示banner
        mGameMainActivity.mBannerIsShow1 = isShow;
        if (mGameMainActivity.bannerAd1 != null) {
            Log.i(TAG, "设置banner广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.bannerAd1.isReady())
                    mGameMainActivity.bannerAd1.setVisibility(true);
                else
                    loadBanner1();
            } else {
                mGameMainActivity.bannerAd1.setVisibility(false);
            }
        }
    }

    /**
     * 贴片
     */
    public static void loadInfeedAd() {//获取贴片广告
        // Fetches by calling showAd, like loadBanner. setInfeedShow calls it when the ad is not
        // ready.
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "展示贴片广告---->");
            mGameMainActivity.infeedAd.showAd("");
        }
    }

    /**
     * Same show, fetch and hide rules as setBannerShow, with mInfeedIsShow as the replayed flag.
     */
    public static void setInfeedShow(boolean isShow) {//显示贴片广告
        mGameMainActivity.mInfeedIsShow = isShow;
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "设置infeed广告Visibility：" + isShow);
            if (isShow) {
                if (mGameMainActivity.infeedAd.isReady())
                    mGameMainActivity.infeedAd.setVisibility(true);
                else
                    loadInfeedAd();
            } else {
                mGameMainActivity.infeedAd.setVisibility(false);
            }
        }
    }

    /*------------------------------------------业务方调用2、广告初始化相关调用-------------------------------------*/


    /*------------------------------------------业务方调用3、充值------------------------------------*/
    //充值业务方调用方法
    public static void pay() {
        // Each call builds a new PayInfo with a fresh order id and the fixed pay code. The
        // listener only logs, and its cancel callback is empty.
        PayInfo payinfo = new PayInfo();
        payinfo.setCpOrderId(getOrderIdByTime());
        payinfo.setPayCode("test1");
        HNCUnionSDK.pay(mGameMainActivity, payinfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                /**充值成功或者之前有充值的成功订单，发奖*/
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onCancel() {
                /**充值取消*/

            }

            @Override
            public void onFailure(String errorMsg) {
                /**充值失败*/
                Log.i(TAG, "pay onFailure errMsg=" + errorMsg);
            }
        });
    }

    /**
     * 根据时间和随机数生成OrderId
     */
    public static String getOrderIdByTime() {
        // The order id is the local time to the millisecond (17 digits) followed by a zero-padded
        // 5-digit random number, 22 characters in all. Both the formatter and the random source
        // are created on each call.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        SecureRandom random = new SecureRandom();
        int n = random.nextInt();
        // Java's remainder keeps the sign of the dividend, so n lands in -99999..99999. Example:
        // nextInt() = -1234567 gives -34567, which is flipped to 34567.
        n %= 100000;
        if (n < 0) {
            // Negation happens after the remainder, so it cannot overflow. Integer.MIN_VALUE
            // becomes -83648 and then 83648.
            n = -n;
        }
        // %05d pads small values, so n = 42 gives 00042. Because n is within 0..99999, the suffix
        // is always five digits.
        return String.format("%s%05d", sdf.format(new Date()), n);
    }

    /*------------------------------------------业务方调用3、充值-----------------------------------*/

    /*------------------------------------------业务方别调用4、检查CP订单是否漏发（补发接口）-------------------------------------*/
    //检查CP订单是否漏发（补发接口）
    public static void checkMissingOrders() {
        // Results arrive through onSuccess with a PaymentResultInfo or through onFailure with a
        // message. Both are only logged here.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {

            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                /**充值成功或者之前有充值的成功订单，发奖*/
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errorMsg) {
                /**查询之前的订单失败*/
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errorMsg);
            }
        });
    }

    /*------------------------------------------业务方别调用4、检查CP订单是否漏发（补发接口）-----------------------------------*/


    /*------------------------------------------业务方别调用5、登录-----------------------------------*/
    //登录业务方调用方法
    public static void login() {
        // Uses the static instance, so it works from any caller once onCreate has run. The
        // listener only logs the outcome.
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {

            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");
                // The user info is logged only when it is non-null. TextUtils.isEmpty treats null
                // and empty ids alike.
                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    //渠道用户id
                    if (!(TextUtils.isEmpty(userInfo.getUserId()))) {
                        userInfo.getUserId();
                    }
                    //渠道用户名
                    if (!(TextUtils.isEmpty(userInfo.getUserId()))) {
                        userInfo.getUserName();
                    }
                }
                /**登录成功*/

            }

            @Override
            public void onFailure(String errorMsg) {
                /**登录失败*/
                Log.i(TAG, "login onFailure errMsg=" + errorMsg);
            }
        });
    }
    /*------------------------------------------业务方别调用5、登录-----------------------------------*/


    /*------------------------------------------业务方别调用7、跳转专区-----------------------------------*/
    //跳转专区
    public static void jumpSpecialArea() {
        // Hands the static activity to the SDK. Nothing is returned to the caller.
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }

    /*------------------------------------------业务方别调用7、跳转专区-----------------------------------*/

    /*------------------------------------------业务方别调用9、统计上报-----------------------------------*/
//玩家信息统计上报
    public static void reportUserGameInfoData() {

        // The same eight keys are sent on each report, and all values are set here before the
        // single SDK call.
        Map<String, Object> map = new HashMap<String, Object>();

        //角色id
        map.put("roleId", "");
        //角色名称
        map.put("roleName", "");
        //角色等级
        map.put("roleLevel", "");
        //area 区服id
        map.put("areaId", "");
        //区服名
        map.put("areaName", "");
        //剧情章节
        map.put("chapter", "");
        //战力
        map.put("combatValue", "");
        //积分
        map.put("pointValue", "");

        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, map);

    }

    //事件上报 普通账号事件上报
    public static void onEvent(String eventId) {

        // Sends only the event id, together with the static activity.
        HNCUnionSDK.onEvent(mGameMainActivity, eventId);
    }

    //对象账号事件上报
    public static void onEventObject(String eventId) {
        // Attaches a one-entry attribute map to the event id.
        Map<String, Object> map = new HashMap<String, Object>();
        /**
         * 根据自己具体游戏需求填写需要的信息，map形式上报
         */
        map.put("ss", "1");

        HNCUnionSDK.onEventObject(mGameMainActivity, eventId, map);
    }

    // 计算事件上报 计算事件上报
    public static void onEventValue(String eventId, int i) {
        // Passes an empty attribute map together with the numeric value i.
        HashMap<String, Object> map = new HashMap<String, Object>();
        /**
         * 根据自己具体游戏需求填写需要的信息，map形式上报
         */

        HNCUnionSDK.onEventValue(mGameMainActivity, eventId, map, i);
    }

    /*------------------------------------------业务方别调用9、统计上报-----------------------------------*/


    /*------------------------------------------业务方别调用10、订阅查询-----------------------------------*/
    //查询订阅状态
    public static void querySubscriptionStatus() {
        // Reads each subscription's pay code, validity, purchase time and expiration. A null list
        // is skipped, and an empty list runs no iterations.
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {

            @Override
            public void onSuccess(List<EPSubscriptionInfo> substList) {
                if (substList != null) {
                    for (int i = 0; i < substList.size(); i++) {
                        EPSubscriptionInfo epSubscriptionInfo = substList.get(i);
                        /**payCode为SDK内对商品的唯一标识,可用于将SDK内的Code与同计费点在CP侧设置的商品编码对应*/
                        epSubscriptionInfo.getPayCode();
                        /**返回订阅状态。true说明订阅还在生效或者处于免重试期，false说明已被取消订阅*/
                        epSubscriptionInfo.isSubsValid();
                        /**此次购买/此次续费/首次购买的时间*/
                        epSubscriptionInfo.getPurchaseTime();
                        /**订阅终止时间,如果没有这项属性说明用户取消了订阅*/
                        epSubscriptionInfo.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                /**查询失败*/
                Log.i(TAG, errorMsg);
            }
        });
    }


    // 查询订阅记录
    public static void querySubscriptionRecords() {
        // Same listener type as querySubscriptionStatus, but each record is read only for pay
        // code, purchase time and expiration.
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {

            @Override
            public void onSuccess(List<EPSubscriptionInfo> substList) {
                if (substList != null) {
                    for (int i = 0; i < substList.size(); i++) {
                        EPSubscriptionInfo epSubscriptionInfo = substList.get(i);
                        /**payCode为SDK内对商品的唯一标识,可用于将SDK内的Code与同计费点在CP侧设置的商品编码对应*/
                        epSubscriptionInfo.getPayCode();
                        /**历史记录中的某笔订阅的购买时间*/
                        epSubscriptionInfo.getPurchaseTime();
                        /**历史记录中的某笔订阅的终止时间*/
                        epSubscriptionInfo.getExpirationDate();
                    }
                }

            }

            @Override
            public void onFailure(String errorMsg) {
                /**查询失败*/
                Log.i(TAG, errorMsg);
            }
        });
    }

    /*------------------------------------------业务方别调用10、订阅查询-----------------------------------*/

    /*------------------------------------------按键返回的处理-----------------------------------*/
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        //退出按钮调用SDK的退出方法，其中onQuit方法杀死并退出进程，onCancel方法中取消按钮点击事件
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i(TAG, "调用退出接口---->");
            // The SDK decides whether to quit. onQuit ends the process, and onCancel leaves the
            // activity running.
            HNCUnionSDK.quit(GameMainActivity.this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                    // finish() runs first, so the activity is already finishing when killProcess
                    // ends the process. System.exit(0) follows it.
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {
//取消按钮点击事件
                }

            });
            // Returning true consumes the down event, so super never sees it. The matching
            // ACTION_UP still reaches super.dispatchKeyEvent.
            return true;
        }
        // All other keys and actions, including BACK's ACTION_UP, take the default path.
        return super.dispatchKeyEvent(event);
    }
    /*------------------------------------------按键返回的处理-----------------------------------*/


    /*------------------------------------------生命周期--------------------------------------------*/
    @Override
    protected void onStart() {
        // The SDK receives each lifecycle call after super. The ad forwarding covers bannerAd,
        // interstitialAd, rewardVideoAd, fullVideoAd, feedAd and infeedAd, each behind a null
        // check, and the forwarders below cover the same six.
        super.onStart();
        //调用SDK进行onStart相关的操作
        HNCUnionSDK.onStart(GameMainActivity.this);
        if (bannerAd != null) {
            bannerAd.onStart();
        }
        if (interstitialAd != null) {
            interstitialAd.onStart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }
        if (feedAd != null) {
            feedAd.onStart();
        }
        if (infeedAd != null) {
            infeedAd.onStart();
        }
    }

    @Override
    protected void onRestart() {
        // Same order as onStart: super, then the SDK, then the six ads.
        super.onRestart();
        //调用SDK进行onRestart相关的操作
        HNCUnionSDK.onRestart(GameMainActivity.this);
        if (bannerAd != null) {
            bannerAd.onRestart();
        }
        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }
        if (feedAd != null) {
            feedAd.onRestart();
        }
        if (infeedAd != null) {
            infeedAd.onRestart();
        }
    }

    @Override
    protected void onResume() {
        // The ads resume after the SDK, in the same order as onStart.
        super.onResume();
        //调用SDK进行onResume相关的操作
        HNCUnionSDK.onResume(GameMainActivity.this);
        if (bannerAd != null) {
            bannerAd.onResume();
        }
        if (interstitialAd != null) {
            interstitialAd.onResume();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }
        if (feedAd != null) {
            feedAd.onResume();
        }
        if (infeedAd != null) {
            infeedAd.onResume();
        }
    }

    @Override
    protected void onPause() {
        // Pauses after super.onPause, with the SDK first and then the six ads.
        super.onPause();
        //调用SDK进行onPause相关的操作
        HNCUnionSDK.onPause(GameMainActivity.this);
        if (bannerAd != null) {
            bannerAd.onPause();
        }
        if (interstitialAd != null) {
            interstitialAd.onPause();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }
        if (feedAd != null) {
            feedAd.onPause();
        }
        if (infeedAd != null) {
            infeedAd.onPause();
        }
    }

    @Override
    protected void onStop() {
        // Stops in the same order as onPause.
        super.onStop();
        //调用SDK进行onStop相关的操作
        HNCUnionSDK.onStop(GameMainActivity.this);
        if (bannerAd != null) {
            bannerAd.onStop();
        }
        if (interstitialAd != null) {
            interstitialAd.onStop();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }
        if (feedAd != null) {
            feedAd.onStop();
        }
        if (infeedAd != null) {
            infeedAd.onStop();
        }
    }

    /**
     * Unlike the other forwarders, the SDK and the ads are torn down before super.onDestroy, which
     * is called last.
     */
    @Override
    protected void onDestroy() {
        //调用SDK进行onDestroy相关的操作
        HNCUnionSDK.onDestroy(GameMainActivity.this);
        if (bannerAd != null) {
            bannerAd.onDestroy();
        }
        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }
        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }
        if (feedAd != null) {
            feedAd.onDestroy();
        }
        if (infeedAd != null) {
            infeedAd.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //调用SDK进行onNewIntent相关的操作
        HNCUnionSDK.onNewIntent(GameMainActivity.this, intent);
        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }
        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }
        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }
        if (infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // super writes its state first, and each of the six ads then writes into the same Bundle.
        super.onSaveInstanceState(outState);
        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }
        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }
        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }
        if (infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The SDK and the ads receive the new configuration after super has applied it.
        super.onConfigurationChanged(newConfig);
        //调用SDK进行onConfigurationChanged相关的操作
        HNCUnionSDK.onConfigurationChanged(GameMainActivity.this, newConfig);
        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }
        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }
        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }
        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }
        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }
        if (infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to the SDK only. The ad objects do not receive activity results.
        super.onActivityResult(requestCode, resultCode, data);
        //调用SDK进行onActivityResult相关的操作
        HNCUnionSDK.onActivityResult(GameMainActivity.this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarded to the SDK only, as with onActivityResult.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //调用SDK进行onRequestPermissionsResult相关的操作
        HNCUnionSDK.onRequestPermissionsResult(GameMainActivity.this, requestCode, permissions, grantResults);
    }


    /**
     * 获取游戏包中AndroidManifest.xml文件中“application”节点中配置<meta-data/>标签值的方法
     *
     * @param context 上下文
     * @param key     “<meta-data/>”标签中配置的name的字符串
     * @param defaultValue 默认值
     * @return 返回meta-data对应的value
     */
    public static String getMetaDataFromApplication(Context context, String key, String defaultValue) {
        // This initial value is returned when the context is null, the key is empty or an
        // exception is thrown. Otherwise the result is taken from defaultValue at the end of the
        // guarded block.
        String metaData = "";
        try {
            //不可以为空
            if (context != null && !TextUtils.isEmpty(key)) {
                // PackageManager.GET_META_DATA is needed for metaData to be filled in.
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo != null) {
                    // getApplicationInfo throws NameNotFoundException rather than returning null.
                    // If the application has no meta-data, metaData is null and the caller's
                    // default is kept.
                    Object data = appInfo.metaData == null ? null : appInfo.metaData.get(key);
                    if (data != null) {
                        // An empty String value counts as absent and keeps the caller's default.
                        // Other types go through String.valueOf, so an Integer 5 gives 5 and a
                        // Boolean true gives true.
                        if (data instanceof String && ((String) data).isEmpty()) {

                        } else {
                            defaultValue = String.valueOf(data);
                        }
                    }
                } else {
                    defaultValue = "";
                }
                // Only reached inside the guard, so the caller's default comes back only when the
                // context and key passed the checks.
                metaData = defaultValue;
            }

        } catch (Exception e) {
            // Any failure, including the missing-package exception, falls through to return the
            // initial metaData.
            e.printStackTrace();
        }
        return metaData;
    }

    /**
     * Configures the WebView, creates the bridge and loads the bundled page. onCreate must have
     * set the layout before this runs.
     */
    public void webview() {
        // The static field is overwritten each time this method runs.
        webview = findViewById(R.id.wv);

        WebSettings webSettings = webview.getSettings();
        // JavaScript must be on for the page to call the JavaToJs interface.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);//开启DOM storage
        webSettings.setLoadsImagesAutomatically(true);//加载图片
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新的窗口
        try {
            //Android 4.1
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Reflection looks the setter up by name at run time. If the method is missing, a
                // NoSuchMethodException is thrown and only printed.
                Method setAllowUniversalAccessFromFileURLs = webview.getSettings().getClass()
                        .getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (setAllowUniversalAccessFromFileURLs != null) {
                    setAllowUniversalAccessFromFileURLs.invoke(webview.getSettings(), true);//设置运行通过file：///访问文件
                }
            } else {

                // Below Android 4.1, only a toast is shown and the setting is left unchanged.
                Toast.makeText(GameMainActivity.this, "sdk版本太低", Toast.LENGTH_LONG).show();

            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }


        // Each call replaces the static j2j. The reward video listener sends through whichever
        // object is current.
        j2j = new JavaToJs();
        // The page's script reaches the bridge under the name "JavaToJs". It is added before
        // loadUrl, so the page sees it as first loaded.
        webview.addJavascriptInterface(j2j, "JavaToJs");
        // Loads the page from the app's assets under web/.
        webview.loadUrl("file:///android_asset/web/index.html");
        // Set after loadUrl. Returning super's result keeps navigation inside this WebView instead
        // of handing links to another app.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

    }

}
