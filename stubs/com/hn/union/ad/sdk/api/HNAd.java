// Stand-in for the ad/pay/login SDK's ad slot (an ad service, not rebuilt). A load makes the slot
// ready at once; banner, feed and infeed ads then stand on the activity as a plain coloured box
// with their type's word (a click on the box closes it), the others play out at once. An empty tag names no slot and fails.
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    static final String TAG = "HNUnionSDK";

    private final Activity activity;
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready;
    private TextView placeholder;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.activity = activity;
        this.listener = listener;
        this.type = type;
    }

    /** Runs the SDK's work on the main thread, posting it there when called from another one. */
    public static void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            new Handler(Looper.getMainLooper()).post(work);
        }
    }

    public void loadAd(final String tag) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (fails("loadAd", tag)) {
                    return;
                }
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public void showAd(final String tag) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (fails("showAd", tag)) {
                    return;
                }
                boolean stays = type == HNAdType.BANNER || type == HNAdType.FEED || type == HNAdType.INFEED;
                if (stays) {
                    showPlaceholder(true);
                }
                if (!ready) {
                    ready = true;
                    listener.onAdReady();
                }
                listener.onAdShow();
                if (!stays) {
                    if (type == HNAdType.REWARDVIDEO) {
                        listener.onAdReward();
                    }
                    ready = false;
                    listener.onAdDismissed();
                }
            }
        });
    }

    /** Logs the call; an empty tag names no slot, so the call fails and this gives true. */
    private boolean fails(String call, String tag) {
        Log.i(TAG, type + " " + call + " " + tag);
        if (TextUtils.isEmpty(tag)) {
            listener.onAdFailed(new HNAdError(-1, "no ad slot for an empty tag"));
            return true;
        }
        return false;
    }

    public boolean isReady() {
        return ready;
    }

    public void setVisibility(final boolean visible) {
        onMain(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, type + " setVisibility " + visible);
                if (placeholder != null) {
                    showPlaceholder(visible);
                }
            }
        });
    }

    private void showPlaceholder(boolean visible) {
        if (placeholder == null) {
            placeholder = new TextView(activity);
            placeholder.setText(type.name());
            placeholder.setTextColor(Color.WHITE);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPlaceholder(false);
                    ready = false;
                    listener.onAdDismissed();
                }
            });
            int height;
            int gravity;
            if (type == HNAdType.BANNER) {
                placeholder.setBackgroundColor(Color.rgb(21, 101, 192));
                height = 150;
                gravity = Gravity.BOTTOM;
            } else if (type == HNAdType.FEED) {
                placeholder.setBackgroundColor(Color.rgb(230, 81, 0));
                height = 400;
                gravity = Gravity.CENTER;
            } else {
                placeholder.setBackgroundColor(Color.rgb(106, 27, 154));
                height = 200;
                gravity = Gravity.TOP;
            }
            activity.addContentView(placeholder, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, height, gravity));
        }
        placeholder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }
}
