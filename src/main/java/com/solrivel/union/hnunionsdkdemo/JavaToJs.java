/*
 * Bridge object exposed to a WebView's JavaScript. onMessage parses '&'-separated commands from
 * the page and routes them to static ad controls on GameMainActivity. send and requestCustomData
 * return results by loading javascript: URLs into GameMainActivity.webview. All shared state lives
 * in GameMainActivity's static fields mGameMainActivity and webview, which must be set before any
 * message arrives.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.webkit.JavascriptInterface;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;

public class JavaToJs {
    @JavascriptInterface()
    public void onMessage(String str) {
        // The format is kind&index&flag. For example, "banner&1&1" splits to [banner, 1, 1] and
        // shows the first banner, while "banner&1&0" hides it. full, reward, config, dianzan and
        // yujiazai read only the first token. A message with fewer tokens than its kind reads
        // throws ArrayIndexOutOfBoundsException, and unknown kinds or indexes do nothing.
        String[] split = str.split("&");

        if (split[0].equals("banner")) {
            if (split[1].equals("1")) {
                // A flag of exactly "1" shows the banner, and any other value hides it.
                GameMainActivity.setBannerShow(split[2].equals("1"));
            } else if (split[1].equals("2")) {
                GameMainActivity.setBannerShow1(split[2].equals("1"));
            }
        } else if (split[0].equals("in")) {
            if (split[1].equals("1")) {
                GameMainActivity.showInterstitialAd();
            } else if (split[1].equals("2")) {
                GameMainActivity.showInterstitialAd2();
            } else if (split[1].equals("3")) {
                GameMainActivity.showInterstitialAd3();
            } else if (split[1].equals("4")) {
                GameMainActivity.showInterstitialAd4();
            }
        } else if (split[0].equals("full")) {
            GameMainActivity.showFullVideoAd();
        } else if (split[0].equals("reward")) {
            GameMainActivity.showRewardVideoAd();
        } else if (split[0].equals("feed")) {
            if (split[1].equals("1")) {
                GameMainActivity.setFeedShow(split[2].equals("1"));
            } else if (split[1].equals("2")) {
                GameMainActivity.setFeedShow2(split[2].equals("1"));
            } else if (split[1].equals("3")) {
                GameMainActivity.setFeedShow3(split[2].equals("1"));
            }
        } else if (split[0].equals("config")) {
            requestCustomData();
        } else if (split[0].equals("dianzan")) {
            HNCUnionSDK.jumpToComment(GameMainActivity.mGameMainActivity);
        } else if (split[0].equals("yujiazai")) {
            yujiazai();
        }
    }

    @JavascriptInterface()
    public void send(int code) {
        // Because code is an int, the URL is always a plain numeric call such as
        // javascript:onMessage(3). The load is posted to the UI thread because bridge calls arrive
        // on a WebView background thread.
        final String url = "javascript:onMessage(" + code + ")";
        GameMainActivity.mGameMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.webview.loadUrl(url);
            }
        });
    }

    public void requestCustomData() {
        HNCUnionSDK.requestCustomData(GameMainActivity.mGameMainActivity,new IHNCustomListener() {
            @Override
            public void onSuccess(String resultStr) {
                // resultStr is inserted unquoted, so the page evaluates it as a JavaScript
                // expression. Success and failure both call the same Listener function.
                String data = "javascript:Listener(" + resultStr + ")";
                GameMainActivity.webview.loadUrl(data);
            }

            @Override
            public void onFail(String resultStr) {
                String data = "javascript:Listener(" + resultStr + ")";
                GameMainActivity.webview.loadUrl(data);
            }
        });
    }

    /**
     * Each call starts a load on at most one interstitial: the first of slots 1 to 4, in that
     * order, that is not ready. If slot 1 is not ready, slots 2 to 4 wait for a later call, and if
     * all four are ready nothing happens.
     */
    public void yujiazai() {
        if (!GameMainActivity.mGameMainActivity.interstitialAd.isReady()) {
            GameMainActivity.mGameMainActivity.interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
        } else if (!GameMainActivity.mGameMainActivity.interstitialAd2.isReady()) {
            GameMainActivity.mGameMainActivity.interstitialAd2.loadAd(AdConstant.INTERSTITIAL_ID2);
        } else if (!GameMainActivity.mGameMainActivity.interstitialAd3.isReady()) {
            GameMainActivity.mGameMainActivity.interstitialAd3.loadAd(AdConstant.INTERSTITIAL_ID3);
        } else if (!GameMainActivity.mGameMainActivity.interstitialAd4.isReady()) {
            GameMainActivity.mGameMainActivity.interstitialAd4.loadAd(AdConstant.INTERSTITIAL_ID4);
        }
    }

}
