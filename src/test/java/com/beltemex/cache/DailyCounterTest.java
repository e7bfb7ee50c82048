package com.beltemex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyCounterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void countsRatioStoredCountsFlagsTogglesAndFirstRun() {
        assertEquals(0, DailyCounter.computeRatio(context, "a1"), 0);
        assertTrue(DailyCounter.exceedsCount(context, "a1", 1));
        DailyCounter.incrementDisplayCount(context, "a1");
        DailyCounter.incrementClickCount(context, "a1");
        assertEquals(100, DailyCounter.computeRatio(context, "a1"), 0.001);
        assertTrue(DailyCounter.exceedsCount(context, "a1", 101));
        assertFalse(DailyCounter.exceedsCount(context, "a1", 100));
        assertEquals(0, DailyCounter.getDisplayCount(context, "a2"));
        assertEquals(0, DailyCounter.getClickCount(null, "a1"));

        assertEquals(7, DailyCounter.getCount(context, "c1", 7));
        DailyCounter.saveCount(context, "c1", 3);
        assertEquals(3, DailyCounter.getCount(context, "c1", 7));
        assertEquals(7, DailyCounter.getCount(context, "", 7));

        DailyCounter.saveFlag(context, "f1", true);
        DailyCounter.saveToggle(context, "g1", true);
        assertTrue(DailyCounter.getFlag(context, "f1"));
        assertTrue(DailyCounter.getToggle(context, "g1"));
        assertFalse(DailyCounter.getFlag(context, "f2"));

        assertFalse(DailyCounter.isFirstRun(context));
        DailyCounter.markFirstRun(context);
        assertTrue(DailyCounter.isFirstRun(context));
    }

    @Test
    public void aNewDayResetsTheCountsAndTheSameDayKeepsThem() {
        DailyCounter.incrementDisplayCount(context, "d1");
        DailyCounter.incrementClickCount(context, "d1");
        PrefsWriter.writeString(context, DailyCounter.PREFS_NAME, DailyCounter.LAST_DATE_KEY, "2000-01-01", 0);
        DailyCounter.recordDailyVisit(context);
        assertEquals(0, DailyCounter.getDisplayCount(context, "d1"));
        assertEquals(0, DailyCounter.getClickCount(context, "d1"));
        assertNotEquals("2000-01-01",
                PrefsReader.read(context, DailyCounter.PREFS_NAME, DailyCounter.LAST_DATE_KEY, null, 0));

        DailyCounter.incrementDisplayCount(context, "d1");
        int shows = DailyCounter.getDisplayCount(context, "d1");
        DailyCounter.recordDailyVisit(context);
        assertEquals(shows, DailyCounter.getDisplayCount(context, "d1"));
    }
}
