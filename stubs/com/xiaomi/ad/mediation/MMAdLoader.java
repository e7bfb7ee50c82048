// Stand-in for the mediation ad SDK (an ad service, not rebuilt): what its loaders share. Work runs
// on the main thread; an empty ad id names no slot, so its load fails with an MMAdError. A shown
// splash, banner or template ad is a plain coloured box with a word; a click on it calls back.
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class MMAdLoader {
    public static final String TAG = "MMAdSdk";

    protected final Activity activity;
    protected final String adId;

    protected MMAdLoader(Activity activity, String adId) {
        this.activity = activity;
        this.adId = adId;
    }

    public void onCreate() {
    }

    /** Logs the load; for an empty ad id, gives the error the load fails with, else null. */
    protected MMAdError check(String kind) {
        Log.i(TAG, kind + " load " + adId);
        return TextUtils.isEmpty(adId) ? new MMAdError(-1, "no ad slot for an empty ad id") : null;
    }

    /** Runs the SDK's work on the main thread, posting it there when called from another one. */
    public static void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            new Handler(Looper.getMainLooper()).post(work);
        }
    }

    /** Puts the placeholder of a shown ad into the container; a click on it runs onClick. */
    public static TextView showPlaceholder(ViewGroup container, final String word, int color,
                                           final View.OnClickListener onClick) {
        TextView view = new TextView(container.getContext());
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setGravity(Gravity.CENTER);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i(TAG, word + " clicked");
                onClick.onClick(view);
            }
        });
        container.addView(view);
        Log.i(TAG, word + " shown");
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
