// Stand-in for the mediation ad SDK (an ad service, not rebuilt): the interstitial and full video
// loader. A load hands over one ad.
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdFullScreenInterstitial extends MMAdLoader {

    public interface FullScreenInterstitialAdListener {
        void onFullScreenInterstitialAdLoadError(MMAdError error);

        void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad);
    }

    public MMAdFullScreenInterstitial(Activity activity, String adId) {
        super(activity, adId);
    }

    public void load(final MMAdConfig config, final FullScreenInterstitialAdListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                MMAdError error = check("interstitial");
                if (error != null) {
                    listener.onFullScreenInterstitialAdLoadError(error);
                } else {
                    // Hands over one ad at once with no network request, where the real SDK
                    // fetches it from its servers.
                    listener.onFullScreenInterstitialAdLoaded(new MMFullScreenInterstitialAd());
                }
            }
        });
    }
}
