/*
 * Finds the launcher intent through the package manager and builds that activity. It then polls
 * the main looper for up to 10 s until the splash has started another activity, and builds that
 * one too; start does both builds.
 */
package com.solrivel.union.hnunionsdkdemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, with Robolectric as the host: the launcher activity from the
 * manifest, its 3 s splash timer, then the activity the SDK asks for. Prints the app's log.
 * Run: mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = start(launch);
        Intent next = null;
        // Each round idles the main looper so posted work runs, then asks the splash for an intent
        // it started. The loop stops at the first intent or after 10 s of wall time.
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash started no activity");
        }
        start(next);
        // Idling once more lets work the second activity posted during setup run before the test
        // ends.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The intent must name a component: a null launch intent, when there is no launcher activity,
     * throws here. setup() takes the activity through create, start, resume and visible.
     */
    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        System.out.println("start " + intent);
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
