// Stand-in for the mediation ad SDK (an ad service, not rebuilt): an ad exchange entry, holding the
// one value the ad library prints, h().
package com.xiaomi.ad.mediation.sdk;

public class adx {
    public String h;

    public String h() {
        return h;
    }
}
