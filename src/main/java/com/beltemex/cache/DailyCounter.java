/*
 * Keeps per-ad display and click tallies, plus per-ad integers, two per-ad booleans and a one-time
 * marker, in a single private SharedPreferences file whose name and key prefixes are built from
 * decoded strings at class load. Each key is a fixed prefix followed by the ad id. The increment
 * methods grow the tallies, the getters read them back with 0 or false as defaults, and
 * computeRatio turns them into a click percentage that exceedsCount compares against a caller's
 * threshold. recordDailyVisit should run before the tallies are read so that counts from an
 * earlier day are zeroed first.
 */
package com.beltemex.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class DailyCounter {

    /**
     * Prepended to most log messages together with the ad id.
     */
    public static final String LOG_PREFIX = StringDecoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the preferences file; the decoded text is itself Base64 and is decoded a second time
     * into bytes for the String.
     */
    public static final String PREFS_NAME = new String(Base64.decode(StringDecoder2.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT));
    public static final String DISPLAY_KEY_PREFIX = PREFS_NAME + StringDecoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Starts with DISPLAY_KEY_PREFIX, so every click key also contains the display prefix and
     * matches the display test in recordDailyVisit.
     */
    public static final String CLICK_KEY_PREFIX = DISPLAY_KEY_PREFIX + StringDecoder2.decode(new byte[]{}, new byte[]{});

    public static final String FLAG_KEY_PREFIX = PREFS_NAME + StringDecoder2.decode(new byte[]{}, new byte[]{});
    /**
     * TOGGLE_KEY_PREFIX extends FLAG_KEY_PREFIX, and COUNT_KEY_PREFIX in turn extends
     * TOGGLE_KEY_PREFIX, so the three key families share leading text.
     */
    public static final String TOGGLE_KEY_PREFIX = FLAG_KEY_PREFIX + StringDecoder2.decode(new byte[]{}, new byte[]{});
    public static final String LAST_DATE_KEY = PREFS_NAME + StringDecoder2.decode(new byte[]{}, new byte[]{});
    /**
     * Unlike the other keys, this one is not built on PREFS_NAME and is Base64-decoded like the
     * file name.
     */
    public static final String FIRST_RUN_KEY = new String(Base64.decode(StringDecoder2.decode(new byte[]{}, new byte[]{}), Base64.DEFAULT));
    public static final String COUNT_KEY_PREFIX = TOGGLE_KEY_PREFIX + StringDecoder2.decode(new byte[]{}, new byte[]{});

    /**
     * Serves as the default for missing counts, the reset value and the early-return result,
     * including as a float in computeRatio.
     */
    public static final int ZERO_VALUE = 0;

    // Once the stored day differs from today, resets the matching counters and stores the new day.
    public static void recordDailyVisit(Context context) {
        try {
            // A null result means no day has been stored yet, which takes the first branch and
            // only records today.
            String storedDate = PrefsReader.read(context, PREFS_NAME, LAST_DATE_KEY, null, Context.MODE_PRIVATE);
            Date currentDate = new Date();
            // Today is compared as formatted text, so what counts as a new day depends entirely on
            // the decoded pattern.
            SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            String currentDateFormatted = dateFormat.format(currentDate);
            if (TextUtils.isEmpty(storedDate)) {
                Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}) + currentDateFormatted);
                PrefsWriter.writeString(context, PREFS_NAME, LAST_DATE_KEY, currentDateFormatted, Context.MODE_PRIVATE);
            } else if (storedDate.equals(currentDateFormatted)) {
                Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}) + currentDateFormatted);
            } else {
                // Reads the whole file directly, so keys can be matched by substring rather than
                // looked up one ad at a time.
                Map<String, ?> allPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getAll();
                for (Map.Entry<String, ?> entry : allPrefs.entrySet()) {
                    String key = entry.getKey();
                    Object valueObj = entry.getValue();
                    if (!TextUtils.isEmpty(key) && (key.contains(DISPLAY_KEY_PREFIX) || key.contains(CLICK_KEY_PREFIX))) {
                        Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}) + key + StringDecoder2.decode(new byte[]{}, new byte[]{}) + valueObj);
                        // Zeroes the tally but keeps the key, so later reads see 0 instead of the
                        // default.
                        PrefsWriter.write(context, PREFS_NAME, key, ZERO_VALUE, Context.MODE_PRIVATE);
                    }
                }
                // Written only after the reset loop, so an exception during the loop leaves the
                // old day in place and the reset is tried again on the next call.
                PrefsWriter.writeString(context, PREFS_NAME, LAST_DATE_KEY, currentDateFormatted, Context.MODE_PRIVATE);
            }
        } catch (Exception e) {
            // Any failure is only printed, and the caller is never told whether the reset
            // happened.
            e.printStackTrace();
        }
    }

    public static float computeRatio(Context context, String adId) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return ZERO_VALUE;
        }
        int view = getDisplayCount(context, adId);
        int click = getClickCount(context, adId);
        // Guards the division below; with 0 views the float result would otherwise be Infinity or
        // NaN.
        if (view == ZERO_VALUE || click == ZERO_VALUE) return ZERO_VALUE;
        // Clicks as a percentage of displays; for example, 3 clicks over 12 displays gives 3.0 /
        // 12 = 0.25, then 25.0.
        float ratio = click * 1.0F / view * 1.0F * 100.0F;
        Logger.log(LOG_PREFIX + adId + StringDecoder2.decode(new byte[]{}, new byte[]{}) + ratio);
        return ratio;
    }

    public static int getDisplayCount(Context context, String adId) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return ZERO_VALUE;
        }
        int count = PrefsReader.read(context, PREFS_NAME, DISPLAY_KEY_PREFIX + adId, ZERO_VALUE, Context.MODE_PRIVATE);
        Logger.log(LOG_PREFIX + adId + StringDecoder2.decode(new byte[]{}, new byte[]{}) + count);
        return count;
    }

    public static int getClickCount(Context context, String adId) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return ZERO_VALUE;
        }
        int count = PrefsReader.read(context, PREFS_NAME, CLICK_KEY_PREFIX + adId, ZERO_VALUE, Context.MODE_PRIVATE);
        Logger.log(LOG_PREFIX + adId + StringDecoder2.decode(new byte[]{}, new byte[]{}) + count);
        return count;
    }

    public static boolean isFirstRun(Context context) {
        if (context == null) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // True only after markFirstRun has stored 1; a missing key reads as 0 and returns false.
        return PrefsReader.read(context, PREFS_NAME, FIRST_RUN_KEY, ZERO_VALUE, Context.MODE_PRIVATE) == 1;
    }

    public static void markFirstRun(Context context) {
        if (context == null) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }
        PrefsWriter.write(context, PREFS_NAME, FIRST_RUN_KEY, 1, Context.MODE_PRIVATE);
    }

    public static int getCount(Context context, String adId, int defaultValue) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            // The caller's default comes back both for bad input and for an ad with no stored
            // value.
            return defaultValue;
        }
        int count = PrefsReader.read(context, PREFS_NAME, COUNT_KEY_PREFIX + adId, defaultValue, Context.MODE_PRIVATE);
        Logger.log(LOG_PREFIX + adId + StringDecoder2.decode(new byte[]{}, new byte[]{}) + count);
        return count;
    }

    public static boolean exceedsCount(Context context, String adId, int ratioToCompare) {
        // A strict comparison against the percentage; with a threshold of 30 and a ratio of 25.0
        // this returns true. A null context, an empty id, or no views or clicks yields a ratio of
        // 0, so any positive threshold returns true.
        if (ratioToCompare > computeRatio(context, adId)) {
            Logger.log(LOG_PREFIX + adId + StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return true;
        } else {
            Logger.log(LOG_PREFIX + adId + StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    public static void saveCount(Context context, String adId, int count) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger.log(LOG_PREFIX + adId + StringDecoder2.decode(new byte[]{}, new byte[]{}) + count);
        PrefsWriter.write(context, PREFS_NAME, COUNT_KEY_PREFIX + adId, count, Context.MODE_PRIVATE);
    }

    public static void saveFlag(Context context, String adId, boolean value) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }
        PrefsWriter.write(context, PREFS_NAME, FLAG_KEY_PREFIX + adId, value, Context.MODE_PRIVATE);
    }

    public static void saveToggle(Context context, String adId, boolean value) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }
        PrefsWriter.write(context, PREFS_NAME, TOGGLE_KEY_PREFIX + adId, value, Context.MODE_PRIVATE);
    }

    public static boolean getFlag(Context context, String adId) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // Returns false when the key was never written.
        return PrefsReader.read(context, PREFS_NAME, FLAG_KEY_PREFIX + adId, false, Context.MODE_PRIVATE);
    }

    public static boolean getToggle(Context context, String adId) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        return PrefsReader.read(context, PREFS_NAME, TOGGLE_KEY_PREFIX + adId, false, Context.MODE_PRIVATE);
    }

    public static void incrementClickCount(Context context, String adId) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Reads the current tally, using 0 when absent, and stores it plus one, so the first call
        // for an ad leaves 1.
        int count = PrefsReader.read(context, PREFS_NAME, CLICK_KEY_PREFIX + adId, ZERO_VALUE, Context.MODE_PRIVATE);
        Logger.log(LOG_PREFIX + adId + StringDecoder2.decode(new byte[]{}, new byte[]{}) + count);
        PrefsWriter.write(context, PREFS_NAME, CLICK_KEY_PREFIX + adId, count + 1, Context.MODE_PRIVATE);
    }

    public static void incrementDisplayCount(Context context, String adId) {
        if (context == null || TextUtils.isEmpty(adId)) {
            Logger.log(StringDecoder2.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Same read-then-write pattern as incrementClickCount, on the display key that
        // recordDailyVisit later resets.
        int count = PrefsReader.read(context, PREFS_NAME, DISPLAY_KEY_PREFIX + adId, ZERO_VALUE, Context.MODE_PRIVATE);
        Logger.log(LOG_PREFIX + adId + StringDecoder2.decode(new byte[]{}, new byte[]{}) + count);
        PrefsWriter.write(context, PREFS_NAME, DISPLAY_KEY_PREFIX + adId, count + 1, Context.MODE_PRIVATE);
    }
}
