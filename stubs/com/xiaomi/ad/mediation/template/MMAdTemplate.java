// Stand-in for the mediation ad SDK (an ad service, not rebuilt): the template ad loader. A load
// hands over one template ad for the config's template container.
package com.xiaomi.ad.mediation.template;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.Collections;
import java.util.List;

public class MMAdTemplate extends MMAdLoader {

    public interface TemplateAdListener {
        void onTemplateAdLoadError(MMAdError error);

        void onTemplateAdLoaded(List<MMTemplateAd> ads);
    }

    public MMAdTemplate(Activity activity, String adId) {
        super(activity, adId);
    }

    public void load(final MMAdConfig config, final TemplateAdListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                MMAdError error = check("template");
                if (error != null) {
                    listener.onTemplateAdLoadError(error);
                } else {
                    // Hands over one template ad at once, without the network request the real SDK
                    // makes to fetch it.
                    listener.onTemplateAdLoaded(Collections.singletonList(new MMTemplateAd(config.templateContainer)));
                }
            }
        });
    }
}
