/*
 * Robolectric tests for AdManager's seven ad kinds. Before each test, setUp resets the singleton
 * and lastShowTime and builds a fresh activity that it also makes current. Each test loads one
 * kind and checks that the view is placed in its container, that the show is counted and whether
 * the time is recorded. Where relevant, a test also checks that a click is counted and removes the
 * view once the main looper runs. Other tests cover landscape sizes, moving containers to a new
 * activity and failed loads.
 */
package com.beltemex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private Activity activity;
    private AdManager ads;

    @Before
    public void setUp() {
        // Clearing the static instance gives every test a new AdManager, so containers and ads
        // from an earlier test are not reused.
        AdManager.instance = null;
        ads = (AdManager) AdManager.getInstance();
        // lastShowTime is static as well; resetting it to 0 lets each test tell whether a show
        // recorded its time.
        AdShowTimer.lastShowTime = 0;
        activity = newActivity();
    }

    private static Activity newActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Made current because shows and clicks are counted against ActivityHolder's activity,
        // which shows and clicks then read back.
        ActivityHolder.setCurrentActivity(activity);
        return activity;
    }

    /**
     * Counts are read for the test's own activity and ad id; clicks are compared against a value
     * taken earlier, not against 0.
     */
    private int shows(String id) {
        return DailyCounter.getDisplayCount(activity, id);
    }

    private int clicks(String id) {
        return DailyCounter.getClickCount(activity, id);
    }

    @Test
    public void splashShowsInItsContainerAndCountsAClick() {
        ads.loadSplash(activity, new AdConfig("s1", true), null);
        // The splash is expected inside splashContainer, which itself must sit directly in
        // rootContainer.
        assertSame(ads.rootContainer, ads.splashContainer.getParent());
        assertEquals(1, ads.splashContainer.getChildCount());
        assertEquals(1, shows("s1"));
        assertTrue(AdShowTimer.lastShowTime > 0);
        int before = clicks("s1");
        // There is no looper idle here, so the splash click is expected to count at once. Banner
        // and template need their posted work to run first.
        ads.splashContainer.getChildAt(0).performClick();
        assertEquals(before + 1, clicks("s1"));
    }

    @Test
    public void bannerShowsAndAClickRemovesIt() {
        ads.loadBannerAd(activity, new AdConfig("b1", true), null);
        assertTrue(ads.isViewAttached(activity, ads.bannerFrame));
        assertEquals(1, ads.bannerFrame.getChildCount());
        assertEquals(1, shows("b1"));
        assertTrue(AdShowTimer.lastShowTime > 0);
        int before = clicks("b1");
        ads.bannerFrame.getChildAt(0).performClick();
        // The removal after the click is posted to the main looper; idle runs it before the count
        // and child checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, clicks("b1"));
        assertEquals(0, ads.bannerFrame.getChildCount());
        // After the click, both the banner view and the bannerAd reference are expected to be
        // cleared.
        assertNull(ads.bannerAd);
    }

    @Test
    public void interstitialWithoutRecordTimeCountsItsShowOnly() {
        // With recordTime false, the show is still counted but lastShowTime must stay 0.
        ads.loadInterstitial(activity, new AdConfig("i1", false), null);
        assertEquals(1, shows("i1"));
        assertEquals(0, AdShowTimer.lastShowTime);
    }

    @Test
    public void fullVideoCountsItsShowAndRecordsTheTime() {
        ads.loadFullVideo(activity, new AdConfig("f1", true), null);
        assertEquals(1, shows("f1"));
        assertTrue(AdShowTimer.lastShowTime > 0);
    }

    @Test
    public void rewardVideoCountsItsShowAndRecordsTheTime() {
        ads.loadRewardVideo(activity, new AdConfig("r1", true), null);
        assertEquals(1, shows("r1"));
        assertTrue(AdShowTimer.lastShowTime > 0);
    }

    @Test
    public void templateShowsBelowTheTopAndAClickRemovesIt() {
        ads.loadTemplate(activity, new AdConfig("t1", true), null);
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ads.templateContainer.getLayoutParams();
        // In portrait the template is expected to be a twelfth of the screen height tall and
        // pushed down by the same amount: a 1920 px height gives height 160 and topMargin 160.
        assertEquals(height / 12, params.height);
        assertEquals(height / 12, params.topMargin);
        assertEquals(1, shows("t1"));
        int before = clicks("t1");
        ads.templateContainer.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, clicks("t1"));
        assertEquals(0, ads.templateContainer.getChildCount());
        assertNull(ads.templateAd);
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeHalvesTheWidthAndTheContainersMoveToTheNewActivity() {
        ads.loadBannerAd(activity, new AdConfig("b2", true), null);
        ads.loadTemplate(activity, new AdConfig("t2", true), null);
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        for (RelativeLayout.LayoutParams params : new RelativeLayout.LayoutParams[]{
                (RelativeLayout.LayoutParams) ads.bannerFrame.getLayoutParams(),
                (RelativeLayout.LayoutParams) ads.templateContainer.getLayoutParams()}) {
            // In landscape both banner and template are expected at half the screen width and a
            // sixth of its height: widthPixels 800 and heightPixels 480 give 400 by 80.
            assertEquals(dm.widthPixels / 2, params.width);
            assertEquals(dm.heightPixels / 6, params.height);
        }
        // A second activity becomes current; loading the banner again must attach the same frame
        // to it with exactly one child.
        Activity next = newActivity();
        ads.loadBannerAd(next, new AdConfig("b2", true), null);
        assertTrue(ads.isViewAttached(next, ads.bannerFrame));
        assertEquals(1, ads.bannerFrame.getChildCount());
    }

    @Test
    public void aFailedLoadShowsAndRecordsNothing() {
        // The ad id here is expected to make both loads fail, so neither container gets a child
        // and lastShowTime stays 0.
        ads.loadBannerAd(activity, new AdConfig("", true), null);
        ads.loadTemplate(activity, new AdConfig("", true), null);
        assertEquals(0, ads.bannerFrame.getChildCount());
        assertEquals(0, ads.templateContainer.getChildCount());
        assertEquals(0, AdShowTimer.lastShowTime);
    }
}
