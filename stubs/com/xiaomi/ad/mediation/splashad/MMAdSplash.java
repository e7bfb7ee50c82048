// Stand-in for the mediation ad SDK (an ad service, not rebuilt): the splash ad. A load shows it at
// once as a placeholder in the config's splash container; a click on it clicks, then dismisses it.
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMAdSplash extends MMAdLoader {

    public interface SplashAdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onError(MMAdError error);

        void onAdSkip();

        void onAdDismissed();
    }

    public MMAdSplash(Activity activity, String adId) {
        super(activity, adId);
    }

    public void load(final MMAdConfig config, final SplashAdInteractionListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                MMAdError error = check("splash");
                if (error != null) {
                    listener.onError(error);
                    return;
                }
                // The placeholder stays until clicked: there is no countdown, so onAdSkip never
                // fires, while a real splash ad closes itself after a timer.
                showPlaceholder(config.splashContainer, "SPLASH", Color.rgb(46, 125, 50), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAdClicked();
                        remove(view);
                        listener.onAdDismissed();
                    }
                });
                listener.onAdShow();
            }
        });
    }
}
