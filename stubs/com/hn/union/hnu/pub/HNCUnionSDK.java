// Stand-in for the ad/pay/login SDK's union entry (billing, sign-in and stats services, not rebuilt).
// Each call is logged under one tag and answered plainly on the main thread: custom data is what the
// stand-in knows of the asking app, login gives a local guest, billing answers unpaid, there are no
// subscriptions, the comment page and special area open the app's store page, and quit asks first.
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public class HNCUnionSDK {
    private static final String TAG = "HNUnionSDK";
    private static final String GUEST_ID = "guest-" + UUID.randomUUID();

    private static void log(String message) {
        Log.i(TAG, message);
    }

    public static void onMainActivityCreate(Activity activity) {
        log("onMainActivityCreate " + activity.getClass().getSimpleName());
    }

    public static void requestCustomData(final Activity activity, final IHNCustomListener listener) {
        HNAd.onMain(new Runnable() {
            @Override
            public void run() {
                log("requestCustomData");
                listener.onSuccess("{\"package\":" + JSONObject.quote(activity.getPackageName()) + "}");
            }
        });
    }

    public static void login(Activity activity, final IHNELoginResultListener listener) {
        HNAd.onMain(new Runnable() {
            @Override
            public void run() {
                log("login as local guest " + GUEST_ID);
                listener.onSuccess(new UserInfo(GUEST_ID, "Guest"));
            }
        });
    }

    public static void pay(Activity activity, final PayInfo payInfo, final IHNEPayResultListener listener) {
        HNAd.onMain(new Runnable() {
            @Override
            public void run() {
                log("pay " + payInfo.getPayCode() + " order " + payInfo.getCpOrderId());
                listener.onFailure("unpaid: no billing for pay code " + payInfo.getPayCode()
                        + ", order " + payInfo.getCpOrderId());
            }
        });
    }

    public static void checkMissingOrders(Activity activity, final IMissingRewardResultListener listener) {
        HNAd.onMain(new Runnable() {
            @Override
            public void run() {
                log("checkMissingOrders");
                listener.onFailure("no paid order");
            }
        });
    }

    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        answerNoSubscriptions("querySubscriptionStatus", listener);
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        answerNoSubscriptions("querySubscriptionRecords", listener);
    }

    private static void answerNoSubscriptions(final String call, final IHNQuerySubsResultListener listener) {
        HNAd.onMain(new Runnable() {
            @Override
            public void run() {
                log(call);
                listener.onSuccess(new ArrayList<EPSubscriptionInfo>());
            }
        });
    }

    public static void jumpToComment(Activity activity) {
        openStorePage("jumpToComment", activity);
    }

    public static void jumpSpecialArea(Activity activity) {
        openStorePage("jumpSpecialArea", activity);
    }

    private static void openStorePage(final String call, final Activity activity) {
        HNAd.onMain(new Runnable() {
            @Override
            public void run() {
                log(call);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    log(call + ": no store app: " + e.getMessage());
                }
            }
        });
    }

    public static void quit(final Activity activity, final IHNQuitResultListener listener) {
        HNAd.onMain(new Runnable() {
            @Override
            public void run() {
                log("quit");
                new AlertDialog.Builder(activity)
                        .setMessage("Quit the game?")
                        .setCancelable(false)
                        .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onQuit();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                listener.onCancel();
                            }
                        })
                        .show();
            }
        });
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent " + intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log("onConfigurationChanged " + newConfig);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions)
                + " " + Arrays.toString(grantResults));
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, Object> data) {
        log("reportUserGameInfoData " + data);
    }

    public static void onEvent(Activity activity, String eventId) {
        log("onEvent " + eventId);
    }

    public static void onEventObject(Activity activity, String eventId, Map<String, Object> data) {
        log("onEventObject " + eventId + " " + data);
    }

    public static void onEventValue(Activity activity, String eventId, Map<String, Object> data, int value) {
        log("onEventValue " + eventId + " " + data + " " + value);
    }
}
