// Stand-in for the mediation ad SDK (an ad service, not rebuilt): a loaded interstitial or full
// video. showAd() plays it out at once: shown, video complete, closed.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMFullScreenInterstitialAd {

    public interface FullScreenInterstitialAdInteractionListener {
        void onAdRenderFail(MMFullScreenInterstitialAd ad, int errCode, String errMsg);

        void onAdVideoComplete(MMFullScreenInterstitialAd ad);

        void onAdClosed(MMFullScreenInterstitialAd ad);

        void onAdShown(MMFullScreenInterstitialAd ad);

        void onAdClicked(MMFullScreenInterstitialAd ad);

        void onAdVideoSkipped(MMFullScreenInterstitialAd ad);
    }

    private FullScreenInterstitialAdInteractionListener listener;

    MMFullScreenInterstitialAd() {
    }

    public void setInteractionListener(FullScreenInterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity and fires shown, complete and closed back to back; a real ad is
     * displayed and reports events as they happen.
     */
    public void showAd(Activity activity) {
        final MMFullScreenInterstitialAd ad = this;
        MMAdLoader.onMain(new Runnable() {
            @Override
            public void run() {
                Log.i(MMAdLoader.TAG, "full-screen ad shown, video complete, closed");
                listener.onAdShown(ad);
                listener.onAdVideoComplete(ad);
                listener.onAdClosed(ad);
            }
        });
    }

    public void onDestroy() {
    }
}
