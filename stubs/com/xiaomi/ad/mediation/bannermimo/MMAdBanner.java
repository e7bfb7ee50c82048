// Stand-in for the mediation ad SDK (an ad service, not rebuilt): the banner loader. A load hands
// over one banner ad for the config's banner container.
package com.xiaomi.ad.mediation.bannermimo;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdBanner extends MMAdLoader {

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }

    public MMAdBanner(Activity activity, String adId) {
        super(activity, adId);
    }

    public void load(final MMAdConfig config, final BannerAdListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                MMAdError error = check("banner");
                if (error != null) {
                    listener.onBannerAdLoadError(error);
                } else {
                    // Delivers one banner right away with no network request, where the real SDK
                    // fetches ads from its servers.
                    listener.onBannerAdLoaded(Collections.singletonList(new MMBannerAd(config.bannerContainer)));
                }
            }
        });
    }
}
