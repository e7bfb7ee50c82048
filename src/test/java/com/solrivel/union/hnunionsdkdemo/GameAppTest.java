package com.solrivel.union.hnunionsdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameAppTest {
    private static final String PAGE = "file:///android_asset/web/index.html";
    private ActivityController<GameMainActivity> controller;
    private GameMainActivity activity;
    private final JavaToJs page = new JavaToJs();

    @Before
    public void startMainScreen() {
        GameMainActivity.mFullVideoTime = 0;
        GameMainActivity.mRewardVideoTime = 0;
        controller = Robolectric.buildActivity(GameMainActivity.class).setup();
        activity = controller.get();
    }

    private int logged(String tag, String text) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                n++;
            }
        }
        return n;
    }

    private int visible(View view, String word) {
        if (view instanceof ViewGroup) {
            int n = 0;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                n += visible(((ViewGroup) view).getChildAt(i), word);
            }
            return n;
        }
        return view instanceof TextView && ((TextView) view).getText().toString().equals(word)
                && view.getVisibility() == View.VISIBLE ? 1 : 0;
    }

    private View shown(View view, String word) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        return visible(view, word) == 1 ? view : null;
    }

    private int visible(String word) {
        return visible(activity.getWindow().getDecorView(), word);
    }

    private String lastPageUrl() {
        return shadowOf(GameMainActivity.webview).getLastLoadedUrl();
    }

    private HNAd unloadedInterstitial() {
        return new HNAd(activity, (IHNAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{IHNAdListener.class}, (proxy, method, args) -> null), HNAdType.INTERSTITIAL);
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void splashShowsThenOpensMainScreenAfterThreeSeconds() throws Exception {
        long begin = System.currentTimeMillis();
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        assertTrue(visible(splash.getWindow().getDecorView(), splash.getString(R.string.splash_text)) == 1);
        assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        Intent next = null;
        while (next == null && System.currentTimeMillis() - begin < 10000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(System.currentTimeMillis() - begin >= 3000);
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, logged("GameSplashActivity", "splash onAdShow"));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenStartsSdkAdsLoginAndPage() {
        assertEquals(1, logged("HNUnionSDK", "onMainActivityCreate"));
        assertEquals(1, logged(GameMainActivity.TAG, "custom data str : {\"package\""));
        for (HNAd ad : new HNAd[]{activity.interstitialAd, activity.interstitialAd2, activity.interstitialAd3,
                activity.interstitialAd4, activity.rewardVideoAd, activity.fullVideoAd,
                activity.feedAd, activity.feedAd2, activity.feedAd3}) {
            assertTrue(ad.isReady());
        }
        assertFalse(activity.bannerAd.isReady());
        assertEquals(0, visible(HNAdType.FEED.name()));
        assertEquals(1, logged(GameMainActivity.TAG, "login onSuccess"));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertSame(GameMainActivity.webview, activity.findViewById(R.id.wv));
        assertEquals(PAGE, lastPageUrl());
        assertSame(GameMainActivity.j2j, shadowOf(GameMainActivity.webview).getJavascriptInterface("JavaToJs"));
    }

    @Test
    public void pageShowsAndHidesEachBannerOnItsOwn() {
        page.onMessage("banner&2&1");
        assertEquals(1, logged("HNUnionSDK", "BANNER setVisibility true"));
        assertTrue(activity.mBannerIsShow1);
        assertFalse(activity.mBannerIsShow);
        assertTrue(activity.bannerAd1.isReady());
        assertFalse(activity.bannerAd.isReady());
        assertEquals(1, visible(HNAdType.BANNER.name()));
        page.onMessage("banner&1&1");
        assertEquals(2, visible(HNAdType.BANNER.name()));
        page.onMessage("banner&2&0");
        assertFalse(activity.mBannerIsShow1);
        assertTrue(activity.mBannerIsShow);
        assertEquals(1, visible(HNAdType.BANNER.name()));
        page.onMessage("banner&1&0");
        assertEquals(0, visible(HNAdType.BANNER.name()));
        page.onMessage("banner&2&1");
        assertEquals(1, visible(HNAdType.BANNER.name()));
    }

    @Test
    public void pageShowsReadyInterstitialsAndLoadsTheOthers() {
        for (int n = 1; n <= 4; n++) {
            page.onMessage("in&" + n);
            assertEquals(n, logged(GameMainActivity.TAG, "interstitial onAdShow"));
        }
        assertTrue(activity.interstitialAd4.isReady());
        activity.interstitialAd3 = unloadedInterstitial();
        page.onMessage("in&3");
        assertEquals(4, logged(GameMainActivity.TAG, "interstitial onAdShow"));
        assertTrue(activity.interstitialAd3.isReady());
    }

    @Test
    public void pageFullVideoShowsAtMostOncePerThreeSeconds() {
        page.onMessage("full");
        page.onMessage("full");
        assertEquals(1, logged(GameMainActivity.TAG, "fullVideo onAdShow"));
        GameMainActivity.mFullVideoTime = System.currentTimeMillis() - 3001;
        page.onMessage("full");
        assertEquals(2, logged(GameMainActivity.TAG, "fullVideo onAdShow"));
        assertTrue(activity.fullVideoAd.isReady());
    }

    @Test
    public void pageRewardVideoTellsThePageAndReloads() throws Exception {
        final List<Integer> sent = new ArrayList<>();
        GameMainActivity.j2j = new JavaToJs() {
            @Override
            public void send(int code) {
                sent.add(code);
                super.send(code);
            }
        };
        page.onMessage("reward");
        page.onMessage("reward");
        assertEquals(Arrays.asList(11, 10), sent);
        assertEquals("javascript:onMessage(10)", lastPageUrl());
        assertTrue(activity.rewardVideoAd.isReady());
        GameMainActivity.mRewardVideoTime = System.currentTimeMillis() - 3001;
        page.onMessage("reward");
        assertEquals(Arrays.asList(11, 10, 11, 10), sent);
        Thread bridge = new Thread(() -> page.send(11));
        bridge.start();
        bridge.join();
        assertEquals("javascript:onMessage(10)", lastPageUrl());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:onMessage(11)", lastPageUrl());
    }

    @Test
    public void pageShowsAndHidesEachFeedOnItsOwn() {
        page.onMessage("feed&2&1");
        assertEquals(1, visible(HNAdType.FEED.name()));
        page.onMessage("feed&3&1");
        assertEquals(2, visible(HNAdType.FEED.name()));
        page.onMessage("feed&2&0");
        assertEquals(1, visible(HNAdType.FEED.name()));
        assertFalse(activity.mFeedIsShow);
        page.onMessage("feed&1&1");
        assertTrue(activity.mFeedIsShow);
        assertEquals(2, visible(HNAdType.FEED.name()));
        page.onMessage("feed&3&0");
        page.onMessage("feed&1&0");
        assertEquals(0, visible(HNAdType.FEED.name()));
        page.onMessage("feed&3&1");
        shown(activity.getWindow().getDecorView(), HNAdType.FEED.name()).performClick();
        assertEquals(0, visible(HNAdType.FEED.name()));
        assertTrue(activity.feedAd3.isReady());
    }

    @Test
    public void pageConfigGetsTheSdkCustomData() {
        page.onMessage("config");
        assertEquals("javascript:Listener({\"package\":\"com.solrivel.union.hnunionsdkdemo\"})", lastPageUrl());
    }

    @Test
    public void pageDianzanOpensTheCommentPage() {
        page.onMessage("dianzan");
        Intent intent = started();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.solrivel.union.hnunionsdkdemo", intent.getDataString());
    }

    @Test
    public void pageYujiazaiLoadsTheFirstInterstitialNotReady() {
        page.onMessage("yujiazai");
        assertEquals(4, logged("HNUnionSDK", "INTERSTITIAL loadAd"));
        activity.interstitialAd2 = unloadedInterstitial();
        activity.interstitialAd3 = unloadedInterstitial();
        page.onMessage("yujiazai");
        assertTrue(activity.interstitialAd2.isReady());
        assertFalse(activity.interstitialAd3.isReady());
    }

    @Test
    public void infeedWithItsEmptySlotFails() {
        GameMainActivity.setInfeedShow(true);
        assertTrue(activity.mInfeedIsShow);
        assertEquals(1, logged(GameMainActivity.TAG, "infeed onAdFailed"));
        GameMainActivity.setInfeedShow(false);
        assertFalse(activity.mInfeedIsShow);
        assertEquals(0, visible(HNAdType.INFEED.name()));
    }

    @Test
    public void payIsAnsweredUnpaid() {
        GameMainActivity.pay();
        assertEquals(1, logged(GameMainActivity.TAG, "pay onFailure errMsg=unpaid: no billing for pay code test1, order "));
    }

    @Test
    public void orderIdIsTimeAndFiveRandomDigits() {
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        for (int i = 0; i < 20; i++) {
            String id = GameMainActivity.getOrderIdByTime();
            assertTrue(id, id.matches("\\d{22}"));
            assertTrue(id, id.startsWith(today));
        }
    }

    @Test
    public void missingOrdersCheckFindsNone() {
        GameMainActivity.checkMissingOrders();
        assertEquals(1, logged(GameMainActivity.TAG, "checkMissingOrders onFailure errMsg=no paid order"));
    }

    @Test
    public void loginSignsInAGuest() {
        GameMainActivity.login();
        assertEquals(2, logged(GameMainActivity.TAG, "userName=Guest"));
    }

    @Test
    public void specialAreaOpensTheStorePage() {
        GameMainActivity.jumpSpecialArea();
        assertEquals("market://details?id=com.solrivel.union.hnunionsdkdemo", started().getDataString());
    }

    @Test
    public void statsReachTheSdk() {
        GameMainActivity.reportUserGameInfoData();
        GameMainActivity.onEvent("level");
        GameMainActivity.onEventObject("buy");
        GameMainActivity.onEventValue("score", 7);
        assertEquals(1, logged("HNUnionSDK", "reportUserGameInfoData {"));
        assertEquals(1, logged("HNUnionSDK", "roleId="));
        assertEquals(1, logged("HNUnionSDK", "onEvent level"));
        assertEquals(1, logged("HNUnionSDK", "onEventObject buy {ss=1}"));
        assertEquals(1, logged("HNUnionSDK", "onEventValue score {} 7"));
    }

    @Test
    public void subscriptionQueriesReachTheSdk() {
        GameMainActivity.querySubscriptionStatus();
        GameMainActivity.querySubscriptionRecords();
        assertEquals(1, logged("HNUnionSDK", "querySubscriptionStatus"));
        assertEquals(1, logged("HNUnionSDK", "querySubscriptionRecords"));
    }

    @Test
    public void backKeyAsksAndCancelKeepsTheGame() {
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesTheSdk() {
        controller.newIntent(new Intent("again"));
        controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
        activity.onActivityResult(5, 6, null);
        activity.onRequestPermissionsResult(7, new String[]{"p"}, new int[]{0});
        controller.pause().saveInstanceState(new Bundle()).stop().restart().destroy();
        for (String call : new String[]{"onStart", "onResume", "onNewIntent", "onConfigurationChanged",
                "onActivityResult 5 6", "onRequestPermissionsResult 7 [p] [0]", "onPause", "onStop",
                "onRestart", "onDestroy"}) {
            assertTrue(call, logged("HNUnionSDK", call) > 0);
        }
    }

    @Test
    public void metaDataIsReadWithItsDefaults() {
        assertEquals("", GameMainActivity.getMetaDataFromApplication(null, "k", "d"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(activity, "", "d"));
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(activity, "k", "d"));
        Bundle meta = new Bundle();
        meta.putString("name", "game");
        meta.putString("empty", "");
        meta.putInt("number", 42);
        ApplicationInfo info = shadowOf(activity.getPackageManager())
                .getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo;
        info.metaData = meta;
        assertEquals("game", GameMainActivity.getMetaDataFromApplication(activity, "name", "d"));
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(activity, "empty", "d"));
        assertEquals("42", GameMainActivity.getMetaDataFromApplication(activity, "number", "d"));
        assertEquals("d", GameMainActivity.getMetaDataFromApplication(activity, "absent", "d"));
    }
}
