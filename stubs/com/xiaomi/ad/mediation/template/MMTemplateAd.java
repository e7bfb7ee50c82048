// Stand-in for the mediation ad SDK (an ad service, not rebuilt): a loaded template ad. showAd() puts
// its placeholder in the template container, a click on it calls back, destroy() removes it.
package com.xiaomi.ad.mediation.template;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

public class MMTemplateAd {

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onError(MMAdError error);

        void onAdClicked();

        void onAdDismissed();

        void onAdLoaded();

        void onAdRenderFailed();
    }

    private final ViewGroup container;
    private View placeholder;

    MMTemplateAd(ViewGroup container) {
        this.container = container;
    }

    public void showAd(final TemplateAdInteractionListener listener) {
        MMAdLoader.onMain(new Runnable() {
            @Override
            public void run() {
                // Draws a plain coloured placeholder rather than rendered content, and reports
                // only show and clicks; onAdLoaded, render failure and dismissal never fire.
                placeholder = MMAdLoader.showPlaceholder(container, "TEMPLATE", Color.rgb(230, 81, 0), new View.OnClickListener() {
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
