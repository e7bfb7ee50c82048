// Stand-in for the mediation ad SDK (an ad service, not rebuilt): the reward video loader. A load
// hands over one reward video.
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdRewardVideo extends MMAdLoader {

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoadError(MMAdError error);

        void onRewardVideoAdLoaded(MMRewardVideoAd ad);
    }

    public MMAdRewardVideo(Activity activity, String adId) {
        super(activity, adId);
    }

    public void load(final MMAdConfig config, final RewardVideoAdListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                MMAdError error = check("reward video");
                if (error != null) {
                    listener.onRewardVideoAdLoadError(error);
                } else {
                    // Hands over one video at once, without the network request the real SDK makes
                    // to fetch it.
                    listener.onRewardVideoAdLoaded(new MMRewardVideoAd());
                }
            }
        });
    }
}
