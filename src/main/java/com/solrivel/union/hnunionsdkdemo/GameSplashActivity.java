/*
 * Launch screen that sets a full-screen layout and registers a splash listener with the ad
 * manager. After a three-second timer, it asks the manager to show the splash slot. The timer task
 * also gives the manager the class name of GameMainActivity as the splash entry class. onDestroy
 * cancels the timer so a delayed show that has not yet started does not fire after the activity is
 * gone.
 */
package com.solrivel.union.hnunionsdkdemo;

import android.os.Bundle;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

import java.util.Timer;
import java.util.TimerTask;

public class GameSplashActivity extends HNSplashActivity {
    private static final String TAG = GameSplashActivity.class.getSimpleName();
    private Timer timer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.first);

        Utils.changeFullScreen(this, true);

        // The listener is registered here, well before the timer calls showSplash, and each
        // callback only writes a log line.
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError adError) {
                Log.i(TAG, "splash onAdFailed: " + adError.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash onAdDismissed");
            }
            @Override
            public void onAdReward() {
                Log.i(TAG, "splash onAdReward");
            }
        });

        // The task runs on the Timer's own background thread, not the UI thread, 3000 ms after
        // onCreate. Inside it, showSplash is called before the entry class name is set.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                showSplash();
                HNSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());
            }
        }, 3000);
    }

    @Override
    protected void onDestroy() {
        // cancel discards a task that has not started yet. It does not stop a task that is already
        // running once the three seconds have passed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 显示广告
     */
    private void showSplash() {
        HNSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
    }

}
