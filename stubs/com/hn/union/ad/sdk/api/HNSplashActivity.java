// Stand-in for the ad/pay/login SDK (not rebuilt): the activity a splash ad shows on.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public class HNSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HNSplashMgr.getInstance().setSplashActivity(this);
    }
}
