// Stand-in for the ad/pay/login SDK's splash (an ad service, not rebuilt): the splash ad plays out
// at once, then the activity named by setSplashEntryClsNm starts and the splash activity finishes.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNSplashMgr {
    private static final HNSplashMgr INSTANCE = new HNSplashMgr();

    private Activity splashActivity;
    private IHNAdListener listener;
    private String entryClsNm;
    private boolean dismissed;

    public static HNSplashMgr getInstance() {
        return INSTANCE;
    }

    void setSplashActivity(Activity activity) {
        splashActivity = activity;
        dismissed = false;
    }

    public void createSplash(IHNAdListener listener) {
        Log.i(HNAd.TAG, "createSplash");
        this.listener = listener;
    }

    public void showSplash(final String id) {
        HNAd.onMain(new Runnable() {
            @Override
            public void run() {
                Log.i(HNAd.TAG, "showSplash " + id);
                listener.onAdReady();
                listener.onAdShow();
                listener.onAdDismissed();
                dismissed = true;
                enterGame();
            }
        });
    }

    public void setSplashEntryClsNm(final String clsNm) {
        HNAd.onMain(new Runnable() {
            @Override
            public void run() {
                entryClsNm = clsNm;
                enterGame();
            }
        });
    }

    /** Once the splash is over and the entry is known, opens the entry and closes the splash. */
    private void enterGame() {
        if (!dismissed || entryClsNm == null || splashActivity == null) {
            return;
        }
        Log.i(HNAd.TAG, "start " + entryClsNm);
        splashActivity.startActivity(new Intent().setClassName(splashActivity, entryClsNm));
        splashActivity.finish();
        dismissed = false;
    }
}
