/*
 * Single Robolectric test that runs the library end to end and prints the results instead of
 * asserting them. The activity must go into ActivityHolder before any load, because show and click
 * counts read it from there. After the two loads, the test finds the banner by its text and clicks
 * it. It then drains the main looper, searches again and prints each ad id's DailyCounter counts.
 */
package com.beltemex.cache;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

/**
 * The ad library as a host uses it, with Robolectric as the host: set the activity in front, load a
 * banner and a reward video, click the banner, print what showed and the day's counts.
 * Run: mvn -q test -Dtest=AdManagerExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AdManagerExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends android.util.Log output to stdout, so the library's log lines appear alongside the
        // printed results.
        ShadowLog.stream = System.out;
        ActivityHolder.setCurrentActivity(activity);
        AdListener listener = new AdListener() {
        };
        AdManager.getInstance().loadBannerAd(activity, new AdConfig("banner-1", true), listener);
        AdManager.getInstance().loadRewardVideo(activity, new AdConfig("reward-1", true), listener);

        ArrayList<View> shown = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(shown, "BANNER", View.FIND_VIEWS_WITH_TEXT);
        System.out.println("on screen: " + shown.size() + " banner");
        // shown.get(0) throws when no banner view was found, so the run stops here if the banner
        // did not show.
        shown.get(0).performClick();
        // idle runs the work that the click posted to the main looper, so the second search sees
        // its effect.
        shadowOf(Looper.getMainLooper()).idle();
        shown.clear();
        activity.getWindow().getDecorView().findViewsWithText(shown, "BANNER", View.FIND_VIEWS_WITH_TEXT);
        System.out.println("on screen after the click: " + shown.size() + " banner");

        for (String adId : new String[]{"banner-1", "reward-1"}) {
            System.out.println(adId + ": display count " + DailyCounter.getDisplayCount(activity, adId)
                    + ", click count " + DailyCounter.getClickCount(activity, adId));
        }
    }
}
