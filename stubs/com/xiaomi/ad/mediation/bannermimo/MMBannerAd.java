// Stand-in for the mediation ad SDK (an ad service, not rebuilt): a loaded banner ad. show() puts
// its placeholder in the banner container, a click on it calls back, destroy() removes it.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdLoader;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int errCode, String errMsg);

        void onAdShow();
    }

    private final ViewGroup container;
    private View placeholder;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(final AdBannerActionListener listener) {
        MMAdLoader.onMain(new Runnable() {
            @Override
            public void run() {
                // Draws a plain coloured placeholder rather than ad content, and reports only show
                // and clicks, never render failure or dismissal.
                placeholder = MMAdLoader.showPlaceholder(container, "BANNER", Color.rgb(21, 101, 192), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onAdClicked();
                    }
                });
                listener.onAdShow();
            }
        });
    }

    public void destroy() {
        MMAdLoader.remove(placeholder);
    }
}
